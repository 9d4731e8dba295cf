/*
 * Sets a Notify payload's click action to a PendingIntent that launches the given activity Intent.
 */
package com.welsarix.bts.app

import android.app.PendingIntent
import android.content.Intent
import io.karn.notify.entities.Payload

internal class PromoMetaClickLambda(private val target: Intent, private val pendingIntent: Int) :
    Function1<Payload.Meta, Unit> {
    override fun invoke(meta: Payload.Meta) {
        // The Int named pendingIntent is passed as the PendingIntent flags, with request code 0.
        meta.clickIntent =
            PendingIntent.getActivity(
                TemanBus.context,
                0,
                target,
                pendingIntent,
            )
    }
}
