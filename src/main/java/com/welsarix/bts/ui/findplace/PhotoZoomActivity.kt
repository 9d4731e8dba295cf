/*
 * Shows one image full screen with zoom, loading it from a URL passed in the launching intent.
 * onCreate runs a fade transition, sets the layout and then wires the views. Both the back arrow
 * and system back leave with that same fade. The image view gets a Glide-backed factory before
 * showImage is called. A loader callback makes the view visible on success or shows a snackbar on
 * failure, and ignores the other loader events.
 */
package com.welsarix.bts.ui.findplace

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.welsarix.bts.R
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.visible
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.GlideImageViewFactory
import java.io.File

class PhotoZoomActivity : BaseActivity() {
    companion object {
        const val PIC_URL = "pic_url"
    }

    /**
     * Read lazily from the intent extra keyed by PIC_URL, on its first use in initViews.
     */
    private val picUrl by lazy { intent.getStringExtra(PIC_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(R.layout.activity_photo_zoom)
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    private fun initViews() {
        findViewById<AppCompatImageView>(R.id.image_view_back).setOnClickListener { onBackPressed() }
        findViewById<BigImageView>(R.id.image_view_zoomed_photo).run {
            setImageViewFactory(GlideImageViewFactory())
            showImage(Uri.parse(picUrl))
            setImageLoaderCallback(object : ImageLoader.Callback {
                // Here visible() resolves to the BigImageView that receives run, because the
                // callback object is not a view.
                override fun onSuccess(image: File?) { visible() }
                override fun onFail(error: Exception) {
                    this@PhotoZoomActivity.showSnackBar (
                        this@PhotoZoomActivity.findViewById<BigImageView>(R.id.image_view_zoomed_photo),
                        "failed",
                        "Tidak dapat memuat gambar !"
                    ) {}
                }
                override fun onCacheHit(imageType: Int, image: File?) {}
                override fun onCacheMiss(imageType: Int, image: File?) {}
                override fun onStart() {}
                override fun onFinish() {}
                override fun onProgress(progress: Int) {}
            })
        }
    }

}
