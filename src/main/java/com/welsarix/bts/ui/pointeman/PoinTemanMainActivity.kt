/*
 * Shows the user's point balance, its expiry, the point program and a level list. onResume asks
 * the view model for point detail, and onLoadDetail stores the available point in myPoint before
 * requesting the program and the levels. The program callback fills one of two panels, and the
 * level callback builds the rating list. myPoint is shared between callbacks: levels are requested
 * only after a detail response, so onLevelLoaded reads the balance that response set.
 */
package com.welsarix.bts.ui.pointeman

import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.RatingAdapter
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.point.PointDetailListener
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.data.remote.point.PointLevelListener
import com.welsarix.bts.data.remote.point.PointLevelResponse
import com.welsarix.bts.data.remote.point.PointProgramResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.ActivityPoinTemanMainBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class PoinTemanMainActivity : BaseActivity(),
    KodeinAware,
    PointDetailListener,
    PointLevelListener {

    override val kodein by kodein()
    private val pointViewModelFactory: PointViewModelFactory by instance()
    private lateinit var pointViewModel: PointViewModel
    private var myPoint: Int = 0

    /**
     * Inflated on first access in onCreate, with no locking, since the binding is used from
     * activity callbacks.
     */
    private val binding: ActivityPoinTemanMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPoinTemanMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set content
        setContentView(binding.root)

        // init view
        initViews()
    }

    /**
     * Fetching here rather than in onCreate refreshes the balance every time the screen comes
     * back, for example after the exchange screen.
     */
    override fun onResume() {
        super.onResume()

        // fetch data
        fetchMyPoint()
    }

    override fun onStartProgress() {
        visible(binding.cardViewLoading)
    }

    override fun onStopProgress() {
        gone(binding.cardViewLoading)
    }

    /**
     * Order matters: myPoint is stored before the level request starts, so the later level
     * callback sees this balance.
     */
    override fun onLoadDetail(response: PointDetailResponse) {
        myPoint = response.point?.availablePoint ?: 0
        Log.d("DEBUG", "my point $myPoint")

        // fetch level point
        fetchLevelPoint()

        // setup ui
        setupUI(response = response)
    }

    override fun onPointProgramLoaded(response: PointProgramResponse) {
        setupPointProgram(response = response)
    }

    override fun onLevelLoaded(response: PointLevelResponse) {
        setupPointLevel(myPoint = myPoint, response = response)
    }

    /**
     * Resets the shown balance to "0" so an earlier value is not left on screen; the alert's
     * callback does nothing.
     */
    override fun onFailure(message: String) {
        binding.textViewAmountPoint.text = "0"

        showAlert(type = "failed", message = message) {}
    }

    /**
     * Initialize all views
     */
    private fun initViews() {
        // button back
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        // init view model
        pointViewModel = ViewModelProvider(this, pointViewModelFactory).get(PointViewModel::class.java)
        // Both listeners are set during onCreate, so the requests started in onResume report back
        // to this activity.
        pointViewModel.pointDetailListener = this
        pointViewModel.pointLevelListener = this

        // button info fitur pointeman
        binding.imageViewInfo.setOnClickListener {
            // open page pointeman level
            startActivity<PoinTemanLevelActivity>()
        }

        binding.layoutChangePoin.setOnClickListener {
            // The exchange screen gets the extra "point_type" with the value "my_point".
            startActivity<ExchangePoinActivity>(
                "point_type" to "my_point"
            )
        }

        binding.layoutMyReward.setOnClickListener {
            // My reward has no screen yet and only shows a warning alert.
            showAlert(type = "warning", message = "Coming Soon !") {}
        }
    }

    /**
     * Fetching user point
     */
    private fun fetchMyPoint() {
        // Both the token and the cached user JSON come from preferences; the user id sent with the
        // request is read from that JSON.
        val token = getPrefs().getString("token", "")
        val privateUser = getPrefs().getString("user_response", "")
        val jsonObj = Gson().fromJson<User>(privateUser, User::class.java)
        // With an empty token no request is sent, so no detail, program or level callback follows.
        if (!token.isNullOrEmpty()) {
            pointViewModel.myPoint(
                token = token,
                userId = "${jsonObj.id}"
            )
        }

        // fade in animation
        binding.imageViewHeader.fadeIn(3)
        // The fade-ins run on every resume, whether or not a request was sent.
        binding.recyclerViewRating.fadeIn(3)
        binding.imageViewBackgroundPoint.fadeIn(3)
    }

    private fun fetchLevelPoint() {
        val token = getPrefs().getString("token", "")
        pointViewModel.getPointProgram()
        // Only the level request takes the token; the program request is sent without it.
        pointViewModel.getLevels(token = token!!)
    }

    /**
     * Setup ui
     */
    private fun setupUI(response: PointDetailResponse) {
        // point
        val point = response.point
        binding.textViewAmountPoint.text = (point?.availablePoint ?: 0).toString()

        // expired point
        val data = response.data
        // "---" stays when the response has no expiry value.
        var expiredDate = "---"
        if (data?.expiredAt != null) {
            // Keeps only the text before the first space, so a date-time value is shown as its
            // date part.
            expiredDate = data.expiredAt?.split(" ")?.get(0)!!
        }
        // The format string receives the available point count first and the expiry text second.
        binding.textViewPointExpired.text = String.format(
            resources.getString(R.string._125_poin_kamu_akan_hangus_pada_3_agustus_2021),
            point?.availablePoint ?: 0,
            expiredDate
        )
    }

    /**
     * Setup point program
     */
    private fun setupPointProgram(response: PointProgramResponse) {
        val status = response.status!!
        // A true status shows the title and the HTML content; a false status hides that panel and
        // shows the server message instead.
        if (status) {
            visible(binding.layoutPointProgram)
            gone(binding.layoutPointProgramNone)

            binding.textViewPointProgramTitle.text = response.data?.title
            binding.textViewPointProgramContent.text = Html.fromHtml(response.data?.content)
        } else {
            gone(binding.layoutPointProgram)
            visible(binding.layoutPointProgramNone)

            binding.textViewPointProgramNone.text = "${response.message}"
        }
    }

    /**
     * Setup point level
     */
    private fun setupPointLevel(myPoint: Int, response: PointLevelResponse) {
        // A null level list becomes an empty list, and the adapter compares the levels against the
        // balance passed in.
        binding.recyclerViewRating.adapter = RatingAdapter(myPoint, response.data ?: emptyList())
    }
}
