package com.welsarix.bts.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object ImageCompressor {

    /**
     * Writes a JPEG copy at quality 70 into the cache folder and returns it; the original stays.
     */
    fun compress(context: Context, file: File): File {
        val compressed = File(context.cacheDir, "compressed_${file.nameWithoutExtension}.jpg")
        FileOutputStream(compressed).use {
            BitmapFactory.decodeFile(file.path).compress(Bitmap.CompressFormat.JPEG, 70, it)
        }
        return compressed
    }
}
