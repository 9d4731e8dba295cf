/*
 * Shows one stop's name, address and photo, all read from intent extras, and lets the user add it
 * to or remove it from favorites. onCreate sets the layout, runs the fade transition, then calls
 * initViews. initViews gets the FavoriteViewModel, fills the labels, sets up the favorite toggle,
 * loads the photo with Glide, and opens PhotoZoomActivity with the same URL when the zoom icon is
 * tapped. The extras are read lazily, each on first use.
 */
package com.welsarix.bts.ui.findplace

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welsarix.bts.R
import com.welsarix.bts.data.local.db.model.Favorites
import com.welsarix.bts.databinding.ActivityPhotoStopViewBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.invisible
import com.welsarix.bts.utils.visible
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class PhotoStopViewActivity : BaseActivity() {
    private lateinit var favoriteViewModel: FavoriteViewModel
    private val typeStop: String? by lazy { intent.getStringExtra(TYPE_STOP) }
    /**
     * Callers must supply STOP_NAME, because initViews uses it with !! and a missing extra throws
     * there.
     */
    private val stopName: String? by lazy { intent.getStringExtra(STOP_NAME) }
    private val stopAddress: String? by lazy { intent.getStringExtra(STOP_ADDRESS) }
    private val picUrl: String? by lazy { intent.getStringExtra(PIC_URL) }

    /**
     * The binding is inflated on first access in onCreate. NONE skips the locking that lazy uses
     * by default.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoStopViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        fadeAnimationTransition()

        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Repeats the transition call from onCreate after the base back handling runs.
        fadeAnimationTransition()
    }

    private fun initViews() {
        favoriteViewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)

        binding.imageViewBack.setOnClickListener { onBackPressed() }

        // Only "departure" and "destination" set the label text. Any other value, including a
        // missing extra, hides the label.
        when (typeStop) {
            "departure" -> {
                binding.textViewStartOrDestinationHalte.text = "Berangkat Dari"
            }
            "destination" -> {
                binding.textViewStartOrDestinationHalte.text = "Tujuan Kamu"
            }
            else -> {
                binding.textViewStartOrDestinationHalte.invisible()
            }
        }

        binding.textViewHalteName.text = stopName
        binding.textViewAddress.text = stopAddress

        binding.buttonSaveAsFavorite.apply {
            // The starting label depends on whether the name is already saved. From then on, the
            // label text itself is the toggle state.
            text = if (favoriteViewModel.exists(stopName!!)) {
                resources.getString(R.string.text_button_delete_halte_from_favorite)
            } else {
                resources.getString(R.string.text_button_save_halte_to_favorite)
            }

            setOnClickListener {
                // The tap compares the current text with the save string to choose an action. A
                // first tap on an unsaved stop inserts it and switches to the delete label; the
                // next tap deletes it by name and switches back.
                if (text == resources.getString(R.string.text_button_save_halte_to_favorite)) {
                    favoriteViewModel.insertFavorite(Favorites(namePlace = stopName!!))
                    text = resources.getString(R.string.text_button_delete_halte_from_favorite)

                    toast("Berhasil ditambahkan ke Favorit")
                } else {
                    favoriteViewModel.delete(stopName!!)
                    text = resources.getString(R.string.text_button_save_halte_to_favorite)

                    toast("dihapus dari Favorit")
                }
            }
        }

        // The photo loads as a Bitmap with no animation, and DiskCacheStrategy.ALL caches both the
        // source and the decoded result.
        Glide.with(this)
            .asBitmap()
            .dontAnimate()
            .load(picUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // After a 1000 ms delay, the photo and zoom icon are hidden and the blank
                    // placeholder is shown.
                    Handler().postDelayed({
                        binding.imageViewPhotoStop.gone()
                        binding.imageViewZoomPhoto.gone()

                        binding.imageViewBlank.visible()
                    }, 1000)

                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // After the same 1000 ms delay, the photo and zoom icon are shown and the
                    // placeholder is hidden.
                    Handler().postDelayed({
                        binding.imageViewZoomPhoto.visible()
                        binding.imageViewPhotoStop.visible()

                        binding.imageViewBlank.gone()
                    }, 1000)

                    // Returning false lets Glide still put the bitmap into imageViewPhotoStop.
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageViewPhotoStop)

        binding.imageViewZoomPhoto.setOnClickListener {
            startActivity<PhotoZoomActivity>(PIC_URL to picUrl)
        }
    }

    companion object {
        /**
         * These are the extra keys read by the lazy properties above; PIC_URL is also passed on to
         * PhotoZoomActivity.
         */
        const val TYPE_STOP = "type_stop"
        const val STOP_NAME = "stop_name"
        const val STOP_ADDRESS = "stop_address"
        const val PIC_URL = "pic_url"
    }
}
