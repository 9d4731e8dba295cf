// Replacement for io.karn Notify (not served by any registry): the notification settings filled by the caller's blocks.
package io.karn.notify.entities

import android.app.PendingIntent
import android.graphics.Bitmap

object Payload {
    class Meta {
        var clickIntent: PendingIntent? = null
    }

    object Content {
        class BigPicture {
            var title: CharSequence? = null
            var text: CharSequence? = null
            var expandedText: CharSequence? = null
            var image: Bitmap? = null
        }
    }
}
