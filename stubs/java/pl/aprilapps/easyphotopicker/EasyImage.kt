// Replacement for EasyImage (not served by any registry): starts the camera or gallery and hands back the picked image as a file in the cache folder.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

class EasyImage private constructor() {
    private var cameraFile: MediaFile? = null

    fun openCameraForImage(activity: Activity) {
        val file = newFile(activity)
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        cameraFile = MediaFile(uri, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    fun openGallery(activity: Activity) =
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callback: DefaultCallback) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> cameraFile?.let { callback.onMediaFilesPicked(arrayOf(it), MediaSource.CAMERA_IMAGE) }
            REQUEST_GALLERY -> data?.data?.let { callback.onMediaFilesPicked(arrayOf(MediaFile(it, copy(activity, it))), MediaSource.GALLERY) }
        }
    }

    private fun newFile(context: Context) = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")

    private fun copy(context: Context, uri: Uri): File {
        val file = newFile(context)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun build() = EasyImage()
    }

    private companion object {
        const val REQUEST_CAMERA = 4701
        const val REQUEST_GALLERY = 4702
    }
}
