/*
 * Hosts a two-page history screen: a ViewPager2 holds a trip-history fragment and a
 * transaction-history fragment, and TabLayoutMediator links it to the tab layout. Each page
 * selection swaps the tab layout's background between the left-corner and right-corner drawables.
 */
package com.welsarix.bts.ui.history

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.bts.R
import com.welsarix.bts.adapter.VPHistoryAdapter
import com.welsarix.bts.databinding.ActivityHistoryBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.fragments.HistoryTicketFragment
import com.welsarix.bts.ui.fragments.HistoryTripFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.LazyThreadSafetyMode

class HistoryActivity : BaseActivity() {

    private val binding: ActivityHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        binding.viewPagerHistory.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setBackgroundTab(position)
            }
        })

        // The adapter must be set before attach(), since TabLayoutMediator needs an adapter when
        // it attaches; fragments are added in page order.
        binding.viewPagerHistory.adapter = VPHistoryAdapter(this).apply {
            addFragment(HistoryTripFragment(), "Riwayat Perjalanan")
            addFragment(HistoryTicketFragment(), "Riwayat Transaksi")
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPagerHistory) { tab, position ->
            setBackgroundTab(position)
            // Titles come from the adapter's title list, so position 0 reads Riwayat Perjalanan
            // and position 1 reads Riwayat Transaksi.
            tab.text = (binding.viewPagerHistory.adapter as VPHistoryAdapter).title[position]
        }.attach()
    }

    /**
     * Only positions 0 and 1 change the background; any other position leaves it unchanged.
     */
    private fun setBackgroundTab(position: Int) {
        when (position) {
            0 -> binding.tabLayout.setBackgroundResource(R.drawable.tab_bg_history_corner_left)
            1 -> binding.tabLayout.setBackgroundResource(R.drawable.tab_bg_history_corner_right)
        }
    }
}
