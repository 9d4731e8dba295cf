/*
 * Works as a no-argument function that inflates a new ActivityMapRouteBinding from the given
 * activity's layout inflater and returns it as a ViewBinding.
 */
package com.welsarix.bts.ui.findplace

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsarix.bts.databinding.ActivityMapRouteBinding

class MapRouteViewBinding(private val activity: AppCompatActivity): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityMapRouteBinding.inflate(activity.layoutInflater)
    }
}
