/*
 * Builds the info window of a stop marker from the title, snippet and type given at construction,
 * with the photo URL looked up by marker id. The Maps SDK draws the returned view once as an
 * image, so a photo that Glide finishes loading later stays unseen until the window is rebuilt.
 * The Glide target therefore asks the marker to show its window again, which calls getInfoWindow
 * anew.
 */
package com.welsarix.bts.ui.window

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welsarix.bts.databinding.LayoutInfoWindowHalteMarkerBinding
import com.welsarix.bts.utils.gone
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import java.util.Hashtable

/**
 * Info window of a stop marker: name, address and the stop photo, looked up in markersPhoto by
 * marker id. The own-location marker (typeStop "me") shows no photo.
 */
class HalteInfoWindow(
    private val context: Context,
    private val markersPhoto: Hashtable<String, String>,
    private val title: String?,
    private val snippet: String?,
    private val typeStop: String
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        val binding = LayoutInfoWindowHalteMarkerBinding.inflate(LayoutInflater.from(context))
        binding.textViewHalteName.text = title
        binding.textViewAddress.text = snippet
        if (typeStop == "me") {
            binding.imageViewInfoWindowIcon.gone()
        } else {
            binding.imageViewIcPlace.gone()
            // Stays false while into() runs, so a load that completes inside that call does not
            // re-show the window from within getInfoWindow.
            var windowReturned = false
            Glide.with(context)
                .load(markersPhoto[marker.id])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : DrawableImageViewTarget(binding.imageViewInfoWindowIcon) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        // Re-shows only while the window is still open; the rebuilt view starts
                        // its own load.
                        if (windowReturned && marker.isInfoWindowShown) marker.showInfoWindow()
                    }
                })
            windowReturned = true
        }
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? = null
}
