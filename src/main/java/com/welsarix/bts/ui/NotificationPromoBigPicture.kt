/*
 * Fills a big-picture notification payload with the given title and body, a fixed expanded text
 * and an app drawable as its image.
 */
package com.welsarix.bts.ui

import android.graphics.BitmapFactory

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus

import io.karn.notify.entities.Payload

class NotificationPromoBigPicture(
    private val titleNotification: String,
    private val bodyNotification: String
) : (Payload.Content.BigPicture) -> Unit {

    override fun invoke(bigPicture: Payload.Content.BigPicture) {
        bigPicture.title = titleNotification
        bigPicture.text = bodyNotification
        bigPicture.expandedText = "Ada promo terbaru tersedia buat kamu, cek sekarang !"
        // Decodes the bitmap through TemanBus.context, so no activity is needed.
        bigPicture.image = BitmapFactory.decodeResource(
            TemanBus.context.resources,
            R.drawable.promo_banner_alfamart
        )
    }

}
