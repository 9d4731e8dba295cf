/*
 * Settings screen that shows the signed-in user from the JSON stored under "user_response", and
 * asks MenuViewModel for follow-us links, the privacy policy and the terms of service. Results
 * come back through the MenuListener callbacks on this activity, so the listener is assigned
 * before those requests start. The loaded policy and terms are kept in two fields and read only
 * when their cards are tapped. The remaining cards open feedback, sharing, rating and profile
 * editing, or log out by clearing stored session keys and both social sign-ins before returning to
 * sign-in.
 */
package com.welsarix.bts.ui.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.FollowUsAdapter
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.local.sharedpreferences.remove
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.menu.FeedbackMessageRequest
import com.welsarix.bts.data.remote.menu.FeedbackMessageResponse
import com.welsarix.bts.data.remote.menu.FollowUsData
import com.welsarix.bts.data.remote.menu.FollowUsResponse
import com.welsarix.bts.data.remote.menu.MenuListener
import com.welsarix.bts.data.remote.menu.MenuViewModel
import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import com.welsarix.bts.data.remote.menu.PolicyResponse
import com.welsarix.bts.data.remote.menu.TermsOfServiceResponse
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.ActivitySettingsBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.alert.BottomSheetSendFeedback
import com.welsarix.bts.ui.alert.DialogShowQRCode
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.privacypolicy.PrivacyPolicyActivity
import com.welsarix.bts.ui.profile.EditProfileActivity
import com.welsarix.bts.ui.terms.TermsOfServiceActivity
import com.welsarix.bts.utils.AuthUtil
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.loadProfile
import com.welsarix.bts.utils.openGooglePlay
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SettingsActivity : BaseActivity(), KodeinAware, MenuListener {

    override val kodein: Kodein by kodein()

    /**
     * Built on first access in onCreate on the main thread, which is why the lazy runs without
     * locking; the same instance is set as content and used by every later view lookup.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    private lateinit var menuViewModel: MenuViewModel
    private lateinit var authViewModel: AuthViewModel
    private val menuViewModelFactory: MenuViewModelFactory by instance()
    private val authViewModelFactory: AuthViewModelFactory by instance()
    /**
     * Both stay null until their load callback arrives, so a tap before then passes a null
     * description to the next screen.
     */
    private var policyResponse: PolicyResponse? = null
    private var termsResponse: TermsOfServiceResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the fade replays also when coming back from EditProfileActivity
        // or another opened screen.
        binding.imageViewProfile.fadeIn(3)
        binding.recyclerViewFollowUs.fadeIn(3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 112 is the request code used by both update-profile click handlers; only RESULT_OK
        // re-reads the stored user, so a cancelled edit leaves the shown profile as it was.
        if (requestCode == 112 && resultCode== Activity.RESULT_OK){
            setProfile()
        }
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    override fun onFollowUsLoaded(response: FollowUsResponse) {
        // A missing follow_us list becomes an empty list, so the adapter is still set and simply
        // shows no items.
        initRecyclerViewFollowUs(listFollowUs = response.follow_us ?: listOf())
    }

    override fun onFeedbackMessageSent(response: FeedbackMessageResponse) {
        // The !! throws if a success response arrives without a message.
        showSnackBar(
            view = binding.root,
            type = "success",
            message = response.message!!,
            listener = {}
        )
    }

    override fun onPolicyLoaded(response: PolicyResponse) {
        policyResponse = response
    }

    override fun onTermsLoaded(response: TermsOfServiceResponse) {
        termsResponse = response
    }

    override fun onFailure(message: String) {
        showSnackBar(
            view = binding.root,
            type = "failed",
            message = message,
            listener = {}
        )
    }

    private fun initViews() {
        initProgressDialog()
        setProfile()
        // Both view models come from factories injected through Kodein and are scoped to this
        // activity.
        menuViewModel = ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        authViewModel = ViewModelProvider(this,authViewModelFactory).get(AuthViewModel::class.java)
        // Set before the three requests below so that their callbacks, including progress start
        // and stop, reach this activity.
        menuViewModel.menuListener = this
        menuViewModel.getFollowUs()
        menuViewModel.getPolicy()
        menuViewModel.getTerms()
        with(binding){
            // Goes through the overridden onBackPressed, so the fade transition also runs for the
            // toolbar back icon.
            imageViewBack.setOnClickListener { onBackPressed() }
            imageViewUpdateProfile.setOnClickListener {
                startActivityForResult<EditProfileActivity>(112)
            }
            cardViewQrCode.setOnClickListener {
                showDialogAlertAccount()
            }
            textViewUpdateProfile.setOnClickListener {
                startActivityForResult<EditProfileActivity>(112)
            }
            cardViewCriticismAndSuggestion.setOnClickListener {
                val sheet = BottomSheetSendFeedback()
                sheet.setOnGetMessage(object : BottomSheetSendFeedback.OnGetMessage {
                    // Called by the sheet for a blank entry; nothing is sent in that case.
                    override fun onEmpty() {
                        showSnackBar(
                            view = binding.root,
                            type = "warning",
                            message = "Masukan kritik dan saran Anda !",
                            listener = {}
                        )
                    }
                    override fun onWrite(message: String) {
                        // The request is passed on as the string its toString produces, together
                        // with the token saved at sign-in.
                        val request = FeedbackMessageRequest(message).toString()
                        val token = prefs.getString("token", "")!!
                        menuViewModel.sendFeedbackMessage(token, request)
                    }
                })
                sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
            }
            textViewAppVersion.text = "v2.1.091122"
            cardViewShareToFriends.setOnClickListener {
                shareThisApp(
                    message = "Download Teman Bus untuk nikmati layanan menarik dari kami",
                    packageName = packageName
                )
            }
            cardViewGiveRatting.setOnClickListener {
                this@SettingsActivity.openGooglePlay(packageName)
            }
            cardViewPrivacyPolicy.setOnClickListener {
                // Sends whatever description is loaded at tap time; see the field note for the
                // not-yet-loaded case.
                startActivity<PrivacyPolicyActivity>(
                    "content_privacy_policy" to policyResponse?.description
                )
            }
            cardViewTermsOfService.setOnClickListener {
                startActivity<TermsOfServiceActivity>(
                    "content_term_of_service" to termsResponse?.description
                )
            }
            // Removes the three session keys, then signs out of Facebook and of Google through a
            // client built by AuthUtil for this activity.
            cardViewLogout.setOnClickListener {
                prefs.remove("token")
                prefs.remove("user_response")
                prefs.remove("user_point_id")
                authViewModel.signOutFacebook()
                val authUtil = AuthUtil()
                val mGoogleSignInClient = authUtil.getGoogleClient(this@SettingsActivity)
                authViewModel.signOutGoogle(mGoogleSignInClient)
                // finishAffinity closes this task's activities first, so back from SignInActivity
                // cannot return to a logged-out settings screen.
                finishAffinity()
                startActivity<SignInActivity>()
            }
        }
    }

    private fun initViewProfile(response: User) {
        with(binding){
            imageViewProfile.loadProfile(response.photo.toString())
            // Kotlin string templates print a null name part as the text "null"; the same holds
            // for photo and email through toString, while a null phone shows "---".
            textViewName.text = "${response.firstname} ${response.lastname}"
            textViewPhone.text = response.phone ?: "---"
            textViewEmail.text = response.email.toString()
        }
    }

    private fun initRecyclerViewFollowUs(listFollowUs: List<FollowUsData>) {
        with(binding){
            // Each item's click hands its value to Anko's browse with newTask set to true, so the
            // link opens in a new task.
            recyclerViewFollowUs.adapter = FollowUsAdapter(listFollowUs){
                browse(it, true)
            }
        }
    }

    private fun setProfile() {
        // Reads the user saved as JSON under "user_response" and parses it with Gson into User;
        // the screen relies on that entry being present, and logout removes it.
        val json = prefs.getString("user_response", "")
        val response = Gson().fromJson(json, User::class.java)
        initViewProfile(response = response)
    }

    private fun showDialogQRCode() {
        // A new dialog fragment is created on each call, tagged with its class name.
        val dialog = DialogShowQRCode()
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    private fun showDialogAlertAccount(){
        val builder = AlertDialog.Builder(this)
        // Not cancellable, so neither back nor an outside tap closes it; only the close icon set
        // up below does.
        builder.setCancelable(false)
        val layoutView = layoutInflater.inflate(R.layout.layout_dialog_alert_account, null)
        val imageViewClose = layoutView.findViewById<AppCompatImageView>(R.id.image_view_close)
        builder.setView(layoutView)
        val alertDialog = builder.create()
        // The window background is cleared to transparent so only the inflated layout's own
        // background shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        imageViewClose.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
