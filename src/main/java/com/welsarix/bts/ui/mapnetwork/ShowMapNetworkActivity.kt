/*
 * Shows one remote image in a zoomable view, with a shimmer placeholder while it loads. The image
 * address arrives as a string extra on the launching intent under MAP_NETWORK_IMG_URL. initViews
 * passes it to the big image view, and a loader callback swaps the shimmer for the image when
 * loading ends, or shows a snackbar when loading fails. If the extra is missing, the image view is
 * never set up and only the back button does anything.
 */
package com.welsarix.bts.ui.mapnetwork

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.welsarix.bts.R
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.GlideImageViewFactory
import java.io.File

class ShowMapNetworkActivity : BaseActivity() {

    /**
     * Read lazily on first use, which is in initViews after setContentView; null when the
     * launching intent did not put this extra.
     */
    private val imageUrl: String? by lazy {
        intent.getStringExtra(
            MAP_NETWORK_IMG_URL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on entry here and again after super.onBackPressed, so opening and closing the
        // screen go through the same transition helper.
        fadeAnimationTransition()
        setContentView(R.layout.activity_show_map_network)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    private fun initViews() {
        // The toolbar back icon routes through onBackPressed, so it gets the same closing
        // transition as the system back button.
        findViewById<AppCompatImageView>(R.id.image_view_back)
            .setOnClickListener { onBackPressed() }

        //Big Image View
        if (imageUrl != null) {
            findViewById<BigImageView>(R.id.image_view_map_network).apply {
                setImageViewFactory(GlideImageViewFactory())
                showImage(Uri.parse(imageUrl))
                setImageLoaderCallback(object : ImageLoader.Callback {
                    override fun onStart() {
                        this@ShowMapNetworkActivity.findViewById<ShimmerFrameLayout>(
                            R.id.shimmer_show_map_network
                        ).startShimmer()
                    }

                    // onFinish and onSuccess run the same three steps: stop the shimmer animation,
                    // hide it, and make the image view visible. If both fire, the screen ends in
                    // the same state.
                    override fun onFinish() {
                        this@ShowMapNetworkActivity.findViewById<ShimmerFrameLayout>(
                            R.id.shimmer_show_map_network
                        ).stopShimmer()

                        this@ShowMapNetworkActivity.findViewById<ShimmerFrameLayout>(
                            R.id.shimmer_show_map_network
                        ).gone()

                        this@ShowMapNetworkActivity.findViewById<BigImageView>(R.id.image_view_map_network).visible()
                    }

                    override fun onSuccess(image: File?) {
                        this@ShowMapNetworkActivity.findViewById<ShimmerFrameLayout>(
                            R.id.shimmer_show_map_network
                        ).stopShimmer()

                        this@ShowMapNetworkActivity.findViewById<ShimmerFrameLayout>(
                            R.id.shimmer_show_map_network
                        ).gone()

                        this@ShowMapNetworkActivity.findViewById<BigImageView>(R.id.image_view_map_network).visible()
                    }

                    override fun onFail(error: Exception) {
                        // On failure the shimmer is not stopped or hidden. The snackbar is
                        // anchored on the image view, and its trailing lambda is empty.
                        showSnackBar(
                            this@ShowMapNetworkActivity.findViewById<BigImageView>(R.id.image_view_map_network),
                            "failed", "Tidak dapat memuat gambar !"
                        ) {

                        }
                    }

                    override fun onCacheHit(imageType: Int, image: File?) {

                    }

                    override fun onCacheMiss(imageType: Int, image: File?) {

                    }

                    override fun onProgress(progress: Int) {

                    }

                })
            }
        }
    }

    companion object {
        /**
         * Intent extra key that callers must use for the image address.
         */
        const val MAP_NETWORK_IMG_URL = "map_network_img_url"
    }
}
