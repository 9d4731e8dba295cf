/*
 * Shows one banner, whose image URL and HTML description arrive as intent extras. Glide loads the
 * image into the full-width view with disk caching, and Html.fromHtml renders the description,
 * passing tags it does not know to UlTagHandler. Entry and back navigation both play the fade
 * transition.
 */
package com.welsarix.bts.ui.banner

import android.os.Bundle
import android.text.Editable
import android.text.Html
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.databinding.ActivityBannerViewBinding
import com.welsarix.bts.ui.BaseActivity
import org.xml.sax.XMLReader

class BannerViewActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys that callers must use when starting this screen; a missing extra leaves the
         * matching value null.
         */
        const val BANNER_IMAGE_URL = "banner_image_url"
        const val BANNER_DESCRIPTION = "banner_description"
    }

    private val bannerImageUrl by lazy { intent.getStringExtra(BANNER_IMAGE_URL) }
    private val bannerDescription by lazy { intent.getStringExtra(
        BANNER_DESCRIPTION
    ) }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBannerViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the fade after finishing, so the exit matches the entry animation.
        fadeAnimationTransition()
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        Glide.with(binding.imageViewBannerView).asBitmap().load(bannerImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageViewBannerView)

        // A null description becomes empty text instead of being handed to fromHtml.
        binding.textViewBannerDescription.text = Html.fromHtml(bannerDescription ?: "", null, UlTagHandler())
    }

    /**
     * Handles only "customtag2": the opening tag starts a new line with a tab, a bullet and a tab,
     * and the closing tag ends the line. Every other unknown tag is ignored, so its text appears
     * with no formatting.
     */
    class UlTagHandler : Html.TagHandler {
        override fun handleTag(
            opening: Boolean,
            tag: String,
            output: Editable,
            xmlReader: XMLReader
        ) {
            if (tag == "customtag2" && opening) {
                output.append("\n\t\u25CF\t")
            }
            if (tag == "customtag2" && !opening) {
                output.append("\n")
            }
        }
    }
}
