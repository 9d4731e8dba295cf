/*
 * Shows the privacy policy text fetched through MenuViewModel. onCreate inflates the binding, sets
 * it as content and calls initViews, which builds the view model from the injected factory,
 * registers this activity as its menuListener and requests the policy. The result arrives in
 * onPolicyLoaded, which renders the description as HTML. The fade transition runs both on create
 * and on back press.
 */
package com.welsarix.bts.ui.privacypolicy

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
import com.welsarix.bts.databinding.ActivityPrivacyPolicyBinding
import com.welsarix.bts.ui.BaseActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class PrivacyPolicyActivity : BaseActivity(), MenuListener, KodeinAware {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode skips locking, so
     * the binding must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }
    override val kodein by kodein()
    /**
     * Resolved lazily from the container given by kodein() and used only in initViews to build the
     * view model.
     */
    private val menuViewModelFactory: MenuViewModelFactory by instance()
    private lateinit var menuViewModel: MenuViewModel

    companion object {
        const val CONTENT_PRIVACY_POLICY = "content_privacy_policy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    override fun onStartProgress() {
    }

    override fun onStopProgress() {
    }

    override fun onFailure(message: String) {
    }

    override fun onFollowUsLoaded(response: FollowUsResponse) {
    }

    override fun onTermsLoaded(response: TermsOfServiceResponse) {
    }

    override fun onPolicyLoaded(response: PolicyResponse) {
        // The description is parsed as HTML so its markup shows as styled text rather than raw
        // tags.
        binding.textViewPrivacyPolicy.text = Html.fromHtml(response.description)
    }

    override fun onFeedbackMessageSent(response: FeedbackMessageResponse) {
    }

    private fun initViews() {
        menuViewModel =
            ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        // The listener is set before the request so the loaded policy is delivered to
        // onPolicyLoaded.
        menuViewModel.menuListener = this

        menuViewModel.getPolicy()

        // The back arrow reuses onBackPressed so the fade transition also runs here.
        binding.imageViewBack.setOnClickListener { onBackPressed() }
    }
}
