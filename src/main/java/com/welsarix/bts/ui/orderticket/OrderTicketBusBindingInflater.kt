/*
 * Provides a function that inflates ActivityOrderTicketBusBinding through an activity's layout
 * inflater and returns it as a ViewBinding.
 */
package com.welsarix.bts.ui.orderticket

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsarix.bts.databinding.ActivityOrderTicketBusBinding

val orderTicketBindingInflater: (AppCompatActivity) -> ViewBinding = { activity: AppCompatActivity ->
    ActivityOrderTicketBusBinding.inflate(activity.layoutInflater)
}
