/*
 * Dialog that cannot be cancelled, asking the user to activate the points program, with activate
 * and skip buttons. Each button notifies the optional listener and then dismisses, so back presses
 * and outside taps cannot close it.
 */
package com.welsarix.bts.ui.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.welsarix.bts.R
import com.google.android.material.button.MaterialButton

class DialogShowActivatePoinTeman : DialogFragment() {

    private var onButtonListener : OnButtonListener? = null

    fun setOnButtonListener(onButtonListener: OnButtonListener){
        this.onButtonListener = onButtonListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_activate_poin_teman, container, false)
        val dialog: Dialog? = dialog
        // Set while the view is being created, before the dialog is shown.
        isCancelable = false
        if (dialog != null) {
            // A transparent window background and no title let the layout's own shape show; the
            // feature is requested before the dialog's content is set.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs before dismiss, so it still sees the dialog attached.
        this.view!!.findViewById<MaterialButton>(R.id.button_activate_poin_teman).setOnClickListener {
            onButtonListener?.onActivateClick()
            dismiss()
        }

        this.view!!.findViewById<MaterialButton>(R.id.button_skip).setOnClickListener {
            onButtonListener?.onSkipClick()
            dismiss()
        }
    }

    interface OnButtonListener{
        fun onActivateClick()
        fun onSkipClick()
    }

}
