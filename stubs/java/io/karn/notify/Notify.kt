// Replacement for io.karn Notify (not served by any registry): builds a big-picture notification and posts it through NotificationManager.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import io.karn.notify.entities.Payload

class Notify private constructor(private val context: Context) {
    private val meta = Payload.Meta()
    private val bigPicture = Payload.Content.BigPicture()

    fun meta(init: Payload.Meta.() -> Unit) = apply { meta.init() }

    fun asBigPicture(init: Payload.Content.BigPicture.() -> Unit) = apply { bigPicture.init() }

    fun show(): Int {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(bigPicture.title)
            .setContentText(bigPicture.text)
            .setLargeIcon(bigPicture.image)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigPicture.image).setSummaryText(bigPicture.expandedText))
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
            .build()
        val id = nextId++
        manager.notify(id, notification)
        return id
    }

    companion object {
        private const val CHANNEL_ID = "default"
        private var nextId = 1

        fun with(context: Context) = Notify(context)
    }
}
