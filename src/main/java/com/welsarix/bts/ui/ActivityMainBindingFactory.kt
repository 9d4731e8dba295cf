/*
 * Wraps inflation of the main screen binding from an activity's layout inflater as a function that
 * takes no arguments.
 */
package com.welsarix.bts.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.welsarix.bts.databinding.ActivityMainBinding

class ActivityMainBindingFactory(private val activity: AppCompatActivity) :
    () -> ViewBinding {

    override fun invoke(): ViewBinding = ActivityMainBinding.inflate(activity.layoutInflater)

}
