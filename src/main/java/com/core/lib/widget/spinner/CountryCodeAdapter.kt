/*
 * Spinner adapter over a list of Country. The closed view shows only the dial code, and each
 * drop-down row shows the name and dial code. Both views go through one shared binder that
 * inflates a fresh row layout on every call.
 */
package com.core.lib.widget.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.core.lib.widget.spinner.model.Country
import com.velmetia.core.databinding.ItemSpinnerCountryCodeNumberBinding

/**
 * Spinner of dial codes: the closed spinner shows the code, the open list the country name too.
 */
class CountryCodeAdapter(context: Context, countries: List<Country>) :
    ArrayAdapter<Country>(context, 0, countries) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItem(position, parent) { it.dial_code }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItem(position, parent) { "${it.name} (${it.dial_code})" }

    /**
     * convertView is never passed in here, so rows are always inflated anew rather than reused.
     */
    private fun bindItem(position: Int, parent: ViewGroup, text: (Country) -> String): View {
        val binding = ItemSpinnerCountryCodeNumberBinding.inflate(LayoutInflater.from(context), parent, false)
        // The !! asserts that the list holds no null Country at this position.
        binding.itemSpinnerCode.text = text(getItem(position)!!)
        return binding.root
    }
}
