/*
 * Shows a bottom-sheet alert with an icon, a title, a message and an OK button. Callers set the
 * type, texts and callback before showing it. onActivityCreated reads those fields once to fill
 * the view, so later changes do not reach a sheet already shown.
 */
package com.welsarix.bts.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welsarix.bts.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class BottomSheetAlert : BottomSheetDialogFragment() {

    private var type: String = "success"
    private var title: String = ""
    private var message: String = ""
    private var callback: OnButtonOkClick? = null

    fun setType(
        type : String,
        title : String,
        message: String,
    ){
        this.type = type
        this.title = title
        this.message = message
    }

    fun setOnButtonOkCallback(onButtonOkClick: OnButtonOkClick){
        this.callback = onButtonOkClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_alert, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only success, failed and warning map to icons; any other type leaves the title without
        // an icon.
        val icon = when(this.type){
            "success" -> resources.getDrawable(R.drawable.ic_round_check_circle_24)
            "failed" -> resources.getDrawable(R.drawable.ic_round_error_24)
            "warning" -> resources.getDrawable(R.drawable.ic_round_warning_24)
            else -> null
        }

        view!!.findViewById<AppCompatTextView>(R.id.text_view_alert_title).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        view!!.findViewById<AppCompatTextView>(R.id.text_view_alert_title).text = title
        view!!.findViewById<AppCompatTextView>(R.id.text_view_alert_message).text = message
        // The OK button only notifies the callback and does not dismiss the sheet, so closing it
        // is up to the callback.
        view!!.findViewById<MaterialButton>(R.id.button_ok).setOnClickListener {
            callback?.onOkClick()
        }

    }

    /**
     * Applies the app's bottom-sheet theme to this dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    interface OnButtonOkClick {
        fun onOkClick()
    }
}
