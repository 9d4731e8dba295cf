/*
 * Dialog offering camera, gallery or cancel; the host registers a listener through
 * setOnPickerListener before showing it, and each of the first two buttons calls its listener
 * method before closing.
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
import com.welsarix.bts.databinding.LayoutDialogSelectImagePickBinding

/**
 * Asks where a new photo comes from; each choice notifies the listener, then dismisses.
 */
class DialogSelectPickImage : DialogFragment() {

    /**
     * Null until set; the camera and gallery buttons then only close the dialog.
     */
    private var onPickerListener: OnPickerListener? = null

    fun setOnPickerListener(onPickerListener: OnPickerListener) {
        this.onPickerListener = onPickerListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background and no title bar leave only the layout's own content
        // visible; requestFeature must come before the window's content is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return LayoutDialogSelectImagePickBinding.inflate(inflater, container, false).apply {
            buttonPickImageFromCamera.setOnClickListener {
                onPickerListener?.onFromCamera()
                dismiss()
            }
            buttonPickImageFromGallery.setOnClickListener {
                onPickerListener?.onFromGallery()
                dismiss()
            }
            buttonCancel.setOnClickListener { dismiss() }
        }.root
    }

    interface OnPickerListener {
        fun onFromCamera()
        fun onFromGallery()
    }
}
