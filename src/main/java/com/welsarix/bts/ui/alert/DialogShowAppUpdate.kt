/*
 * Non-cancelable dialog showing the version text from data with update and skip buttons that
 * forward to onButtonUpdateListener.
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
import com.welsarix.bts.databinding.LayoutDialogAppUpdateBinding

/**
 * Offers the newer version named in data; the listener decides what each button does, dismissing
 * included.
 */
class DialogShowAppUpdate : DialogFragment() {

    /**
     * Read once in onCreateView, so it must be set before the dialog is shown; later changes do
     * not reach the text.
     */
    var data: String = ""
    var onButtonUpdateListener: OnButtonUpdateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and touches outside do not close it, and the buttons never call dismiss, so
        // without a listener the dialog stays up.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return LayoutDialogAppUpdateBinding.inflate(inflater, container, false).apply {
            textViewUpdateAppVersionName.text = data
            buttonUpdateApp.setOnClickListener { onButtonUpdateListener?.onUpdate() }
            buttonSkip.setOnClickListener { onButtonUpdateListener?.onCancel() }
        }.root
    }

    interface OnButtonUpdateListener {
        fun onUpdate()
        fun onCancel()
    }
}
