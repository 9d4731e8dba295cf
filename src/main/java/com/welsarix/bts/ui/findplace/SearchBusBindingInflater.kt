/*
 * When invoked, inflates the search bus layout's binding with the given activity's layout inflater
 * and returns it as a ViewBinding.
 */
package com.welsarix.bts.ui.findplace

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsarix.bts.databinding.ActivitySearchBusBinding

class SearchBusBindingInflater (
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke() : ViewBinding = ActivitySearchBusBinding.inflate(activity.layoutInflater)
}
