/*
 * Bottom sheet that collects feedback text and reports it through OnGetMessage. Send passes
 * non-empty text to onWrite and closes the sheet. Empty text calls onEmpty and keeps the sheet
 * open. The close icon dismisses it without notifying anyone.
 */
package com.welsarix.bts.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.welsarix.bts.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class BottomSheetSendFeedback : BottomSheetDialogFragment() {

    /**
     * Optional; without it, sends and empty submits are dropped with no feedback.
     */
    private var onGetMessage: OnGetMessage? = null

    fun setOnGetMessage(onGetMessage : OnGetMessage){
        this.onGetMessage = onGetMessage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_send_feedback, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<MaterialButton>(R.id.button_send_feedback).setOnClickListener {
            val feedback = view!!.findViewById<AppCompatEditText>(R.id.edit_text_feedback).text.toString()
            // Whitespace counts as content, so a text of only spaces still goes to onWrite.
            if (feedback.isNotEmpty()){
                onGetMessage?.onWrite(feedback)
                dismiss()
            }else{
                onGetMessage?.onEmpty()
            }
        }

        view!!.findViewById<AppCompatImageView>(R.id.button_close_bottom_sheet).setOnClickListener {
            dismiss()
        }

    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    interface OnGetMessage {
        fun onWrite(message: String)
        fun onEmpty()
    }

}
