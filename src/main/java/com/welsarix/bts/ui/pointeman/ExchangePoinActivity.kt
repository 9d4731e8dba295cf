/*
 * Loads the signed-in user's point detail each time the screen resumes, then shows one of two
 * cards chosen by the POINT_TYPE extra. initViews builds PointViewModel from the Kodein-injected
 * factory and registers this activity as its PointDetailListener. onResume then calls
 * fetchMyPoint, which hides both cards and asks the view model for points using the token and user
 * id stored in shared preferences. Results come back through the progress callbacks, onLoadDetail
 * and onFailure, and onLoadDetail rebuilds the visible card. initViews must run in onCreate before
 * onResume, because fetchMyPoint uses the lateinit pointViewModel.
 */
package com.welsarix.bts.ui.pointeman

import android.os.Bundle
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.point.PointDetailListener
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.ActivityExchangePoinBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import androidx.lifecycle.ViewModelProvider

class ExchangePoinActivity : BaseActivity(), KodeinAware, PointDetailListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityExchangePoinBinding.inflate(layoutInflater) }

    override val kodein by kodein()

    private val pointViewModelFactory: PointViewModelFactory by instance()

    private lateinit var pointViewModel: PointViewModel

    private val pointType: String? by lazy { intent.getStringExtra(POINT_TYPE) }

    /**
     * Holds the most recent detail delivered by onLoadDetail; it stays null until the first
     * successful load.
     */
    private var pointResponse: PointDetailResponse? = null

    companion object {
        const val POINT_TYPE = "point_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        fetchMyPoint()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onLoadDetail(response: PointDetailResponse) {
        pointResponse = response
        setupPointUI(response)
    }

    override fun onFailure(message: String) {
        showAlert("failed", message) {}
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener { onBackPressed() }

        // ViewModelProvider returns the same PointViewModel across configuration changes, so the
        // listener is reassigned to each new activity instance.
        pointViewModel = ViewModelProvider(this, pointViewModelFactory)[PointViewModel::class.java]
        pointViewModel.pointDetailListener = this
    }

    private fun setupPointUI(response: PointDetailResponse) {
        // A null or unmatched pointType matches neither branch, so both cards stay hidden after
        // fetchMyPoint.
        when (pointType) {
            "my_point" -> {
                binding.cardViewMyPoint.visible()
                binding.cardViewMyPoint.fadeIn(3)
                binding.cardViewMyPointReward.gone()

                // The string resource is formatted with the available points, falling back to 0
                // when point or availablePoint is null; for example, 125 fills the placeholder
                // with 125.
                binding.textViewMyPoinBalance.text = String.format(resources.getString(R.string.kamu_punya_125_poin), response.point?.availablePoint ?: 0)
                binding.textViewMyPoin.text = "${response.point?.availablePoint ?: 0}"

                binding.buttonExchangeMyPoin.setOnClickListener {
                    // The response goes in as an intent extra, which ExchangeMyPointActivity reads
                    // back with getParcelableExtra.
                    startActivity<ExchangeMyPointActivity>(ExchangeMyPointActivity.DATA_POINT to response)
                }
            }
            "point_reward" -> {
                binding.cardViewMyPoint.gone()
                binding.cardViewMyPointReward.visible()
                binding.cardViewMyPointReward.fadeIn(3)

                binding.buttonExchangePoinReward.setOnClickListener {}
            }
        }
    }

    private fun fetchMyPoint() {
        // Both cards are hidden first so that stale content is not shown while reloading; only
        // setupPointUI makes one visible again.
        binding.cardViewMyPoint.gone()
        binding.cardViewMyPointReward.gone()

        val token = getPrefs().getString("token", "")
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
        // With no stored token, no request is made, no callback arrives, and the screen shows
        // neither card.
        if (!token.isNullOrEmpty()) {
            pointViewModel.myPoint(token, user.id.toString())
        }
    }
}
