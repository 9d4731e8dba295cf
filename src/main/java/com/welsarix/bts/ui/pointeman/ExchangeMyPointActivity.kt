/*
 * Shows the point balance and expiry from a PointDetailResponse passed in through the intent, and
 * opens the exchange dialog for it. The extra is read lazily the first time initViews touches it.
 * The exchange button hands that same object to DialogShowExchangeMyPoint, whose button callbacks
 * here do nothing.
 */
package com.welsarix.bts.ui.pointeman

import android.os.Bundle
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.databinding.ActivityExchangeMyPointBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.alert.DialogShowExchangeMyPoint
import com.welsarix.bts.utils.fadeIn
import kotlin.LazyThreadSafetyMode

class ExchangeMyPointActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityExchangeMyPointBinding.inflate(layoutInflater) }

    /**
     * Read lazily from the launching intent under DATA_POINT, so it is null when the caller passed
     * no extra.
     */
    private val dataPoint: PointDetailResponse? by lazy { intent.getParcelableExtra(DATA_POINT) }

    companion object {
        const val DATA_POINT = "data_point"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.apply {
            imageViewBack.setOnClickListener { onBackPressed() }
            layoutExchangePoint.fadeIn(3)

            // With no extra, this block is skipped and both text views keep their layout text; a
            // missing availablePoint shows as "0 Poin".
            dataPoint?.let { pointResponse ->
                textViewMyPointBalance.text = "${pointResponse.point?.availablePoint ?: 0} Poin"
                // Only the date part before the first space is shown
                textViewMyPointExpired.text = pointResponse.data?.expiredAt?.split(" ")?.get(0) ?: "---"
            }

            buttonExchangeMyPoint.setOnClickListener {
                val dialog = DialogShowExchangeMyPoint().apply {
                    setData(dataPoint!!)
                    setOnButtonListener(object : DialogShowExchangeMyPoint.OnButtonListener {

                        override fun onExchangeClick(data: PointDetailResponse) {}

                        override fun onClose() {}

                    })
                }
                // The dialog's simple class name serves as its fragment tag.
                dialog.show(supportFragmentManager, dialog::class.java.simpleName)
            }
        }
    }
}
