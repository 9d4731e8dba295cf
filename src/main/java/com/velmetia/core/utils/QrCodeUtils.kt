package com.velmetia.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws this text as a black-on-white QR code of about width x height pixels, at the screen's
 * density.
 */
fun String.createQrCode(context: Context, width: Int, height: Int): Bitmap {
    val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height)
    val pixels = IntArray(matrix.width * matrix.height) {
        if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(
        context.resources.displayMetrics, pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888
    )
}
