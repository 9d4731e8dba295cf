/*
 * Inflates the select-route layout binding from the activity's layout inflater on each call,
 * returning the concrete binding type.
 */
package com.welsarix.bts.ui.schedule

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsarix.bts.databinding.ActivitySelectRouteBinding

class SelectRouteBindingFactory(private val activity: AppCompatActivity) :
    () -> ViewBinding
{
        override operator fun invoke(): ActivitySelectRouteBinding =
            ActivitySelectRouteBinding.inflate(activity.layoutInflater)
    }
