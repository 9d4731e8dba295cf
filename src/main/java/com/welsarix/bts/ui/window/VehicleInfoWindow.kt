package com.welsarix.bts.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.welsarix.bts.databinding.LayoutInfoWindowVehicleMarkerBinding
import com.welsarix.bts.utils.gone
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Info window of a bus marker: its registration number; a "-" in it marks a disability-friendly
 * bus, as in the schedule rows.
 */
class VehicleInfoWindow(private val context: Context, private val title: String) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        val binding = LayoutInfoWindowVehicleMarkerBinding.inflate(LayoutInflater.from(context))
        binding.textViewVehicleRegNo.text = title
        if (!title.contains("-")) binding.imageViewDisability.gone()
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? = null
}
