/*
 * Builds a tinted map-marker bitmap by decoding a drawable resource, scaling it, and painting it
 * back through a color filter.
 */
package com.core.lib.extensions.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

fun generateSmallIconMarker(context: Context, resourceId: Int, tintColor: Int): Bitmap {
    // SRC_IN keeps only the icon's opaque pixels and fills them with tintColor, so transparent
    // areas stay transparent and the shape is kept.
    val filter: PorterDuffColorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    val paint = Paint()
    paint.colorFilter = filter

    val src = BitmapFactory.decodeResource(context.resources, resourceId)

    // Scale the icon to marker size and redraw it onto itself with the tint applied
    val dest = Bitmap.createScaledBitmap(src, 65, 65, true)
    val canvas = Canvas(dest)
    canvas.drawBitmap(dest, 0f, 0f, paint)

    return dest
}
