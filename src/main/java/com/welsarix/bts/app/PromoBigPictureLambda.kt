/*
 * Fills a Notify big-picture content payload with the given title and body, a fixed expanded text
 * and a bundled banner image.
 */
package com.welsarix.bts.app

import android.graphics.BitmapFactory
import com.welsarix.bts.R
import io.karn.notify.entities.Payload

internal class PromoBigPictureLambda(
    private val titleNotification: String,
    private val bodyNotification: String,
) : Function1<Payload.Content.BigPicture, Unit> {
    /**
     * Mutates the payload in place and returns Unit, so Notify applies it as a builder block.
     */
    override fun invoke(asBigPicture: Payload.Content.BigPicture) {
        asBigPicture.title = titleNotification
        asBigPicture.text = bodyNotification
        asBigPicture.expandedText = "Ada promo terbaru tersedia buat kamu, cek sekarang !"
        // Decodes the drawable through TemanBus.context resources on each invocation, so that
        // context must be set before use.
        asBigPicture.image =
            BitmapFactory.decodeResource(
                TemanBus.context.resources,
                R.drawable.promo_banner_alfamart
            )
    }
}
