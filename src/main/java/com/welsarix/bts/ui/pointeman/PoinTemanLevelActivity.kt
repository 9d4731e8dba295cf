/*
 * Shows a list of point levels fetched through a remote view model. onCreate inflates the layout
 * and registers this activity as the view model's level listener. Each onResume then asks for
 * levels using a stored token. Results come back through the listener callbacks: progress toggles
 * a loading card, loaded levels fill the recycler view, and failures open an alert. initViews must
 * run before any fetch because pointViewModel is lateinit.
 */
package com.welsarix.bts.ui.pointeman

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.adapter.PointLevelAdapter
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.point.PointLevelListener
import com.welsarix.bts.data.remote.point.PointLevelResponse
import com.welsarix.bts.data.remote.point.PointProgramResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.databinding.ActivityPoinTemanLevelBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import kotlin.LazyThreadSafetyMode
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class PoinTemanLevelActivity : BaseActivity(), KodeinAware, PointLevelListener {
    override val kodein: Kodein by closestKodein()
    private val pointViewModelFactory: PointViewModelFactory by instance()

    private lateinit var pointViewModel: PointViewModel
    /**
     * Inflated on first use in onCreate; NONE skips locking, so it assumes single-thread access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPoinTemanLevelBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the levels each time the screen returns to
        // the foreground.
        fetchPointLevels()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onLevelLoaded(response: PointLevelResponse) { initRecyclerViewPointLevels(response) }
    /**
     * Program responses are not used on this screen; the empty body only satisfies the listener.
     */
    override fun onPointProgramLoaded(response: PointProgramResponse) {}

    override fun onFailure(message: String) { this@PoinTemanLevelActivity.showAlert("failed", message) {} }

    private fun initViews() {
        pointViewModel = ViewModelProvider(this, pointViewModelFactory).get(PointViewModel::class.java)
        pointViewModel.pointLevelListener = this
    }

    private fun fetchPointLevels() {
        val token: String? = prefs.getString("token", "")
        // With a missing or empty token no request is made, so the loading card and list stay
        // unchanged.
        if(!token.isNullOrEmpty()) { pointViewModel.getLevels(token) }
    }

    private fun initRecyclerViewPointLevels(response: PointLevelResponse) {
        binding.textViewLevelPoinTeman.fadeIn(3L)
        binding.recyclerViewPointLevels.fadeIn(3L)
        // A null data list gives an empty adapter instead of leaving the previous one in place.
        binding.recyclerViewPointLevels.adapter = PointLevelAdapter(response.data ?: listOf())
    }
}
