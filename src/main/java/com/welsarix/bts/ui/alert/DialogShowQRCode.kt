/*
 * Dialog that rebuilds the stored user from the saved JSON, turns its qr value into a square
 * bitmap and shows it with a close button.
 */
package com.welsarix.bts.ui.alert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.LayoutDialogQrCodeScanBinding
import com.google.gson.Gson
import com.velmetia.core.utils.createQrCode

/**
 * Shows the signed-in user's QR code, read from the cached "user_response".
 */
class DialogShowQRCode : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With no saved JSON the default empty string makes Gson return null, and the safe calls
        // then give setImageBitmap null, leaving the image empty.
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
        // The same pixel size is used for width and height.
        val size = resources.getDimensionPixelSize(R.dimen._210sdp)
        return LayoutDialogQrCodeScanBinding.inflate(inflater, container, false).apply {
            imageViewQrCode.setImageBitmap(user?.qr?.createQrCode(requireContext(), size, size))
            imageViewClose.setOnClickListener { dismiss() }
        }.root
    }
}
