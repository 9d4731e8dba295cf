/*
 * Shows the terms of service as formatted text loaded through MenuViewModel, with this activity
 * acting as the view model's MenuListener. onCreate inflates the binding, sets the content view
 * and then calls initViews, which registers this activity as the listener and requests the terms.
 * The result comes back through onTermsLoaded, and failures come back through onFailure, which
 * shows a snackbar.
 */
package com.welsarix.bts.ui.terms

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.data.remote.menu.FeedbackMessageResponse
import com.welsarix.bts.data.remote.menu.FollowUsResponse
import com.welsarix.bts.data.remote.menu.MenuListener
import com.welsarix.bts.data.remote.menu.MenuViewModel
import com.welsarix.bts.data.remote.menu.MenuViewModelFactory
import com.welsarix.bts.data.remote.menu.PolicyResponse
import com.welsarix.bts.data.remote.menu.TermsOfServiceResponse
import com.welsarix.bts.databinding.ActivityTermsOfServiceBinding
import com.welsarix.bts.ui.BaseActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class TermsOfServiceActivity : BaseActivity(), KodeinAware, MenuListener {

    companion object {

        const val CONTENT_TERM_OF_SERVICE: String = "content_term_of_service"
    }


    override val kodein: Kodein by closestKodein()
    private val menuViewModelFactory: MenuViewModelFactory by instance()
    private lateinit var menuViewModel: MenuViewModel

    /**
     * The binding is inflated on first access, which happens in onCreate. Lazy initialisation
     * without locking assumes access from the main thread only.
     */
    private val binding: ActivityTermsOfServiceBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTermsOfServiceBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the fade transition when leaving, matching the one applied on entry in onCreate.
        fadeAnimationTransition()
    }

    override fun onTermsLoaded(response: TermsOfServiceResponse) {
        // The description is HTML, so it is converted to styled text before display.
        binding.textViewPrivacyTermsOfService.text = Html.fromHtml(response.description)
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root, "failed", "something wrong") {}
    }

    private fun initViews() {
        menuViewModel =
            ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        // The listener is set before getTerms so that the terms or a failure are delivered to this
        // activity.
        menuViewModel.menuListener = this

        menuViewModel.getTerms()

        with(binding) {
            imageViewBack.setOnClickListener { onBackPressed() }
        }
    }

    override fun onStartProgress() {

    }

    override fun onStopProgress() {

    }

    /**
     * The policy, follow-us and feedback callbacks are not used by this screen, so they do
     * nothing.
     */
    override fun onPolicyLoaded(response: PolicyResponse) {}

    override fun onFollowUsLoaded(response: FollowUsResponse) {}

    override fun onFeedbackMessageSent(response: FeedbackMessageResponse) {}
}
