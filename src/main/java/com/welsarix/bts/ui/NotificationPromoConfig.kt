/*
 * Sets a notification's click action to a PendingIntent that starts the target activity, using the
 * TemanBus context, request code 0 and the caller's flags.
 */
package com.welsarix.bts.ui

import android.app.PendingIntent
import android.content.Intent
import com.welsarix.bts.app.TemanBus
import io.karn.notify.entities.Payload

class NotificationPromoConfig(private val target: Intent, private val flags: Int)
    : (Payload.Meta) -> Unit {
        override fun invoke(meta: Payload.Meta) {
    meta.clickIntent = PendingIntent.getActivity(
        TemanBus.context,
        0,
        target,
        flags
    )
        }
}
