/*
 * Shows a dialog that cannot be cancelled and offers to exchange points, using a
 * PointDetailResponse that setData must supply before the view is created. In onViewCreated, the
 * available point count picks one of two states. Below 250, the error text shows and the exchange
 * button is disabled and greyed. Otherwise, the error text is hidden and the button is enabled in
 * the primary colour. Pressing the enabled exchange button hands the same data to the listener and
 * closes the dialog, while the dismiss button just closes it.
 */
package com.welsarix.bts.ui.alert

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.google.android.material.button.MaterialButton

class DialogShowExchangeMyPoint : DialogFragment() {
    private var onButtonListener: OnButtonListener? = null
    /**
     * This stays null unless setData is called, and in that case onViewCreated skips the styling
     * block, so the layout keeps its default state.
     */
    private var dataPoint: PointDetailResponse? = null

    interface OnButtonListener {
        fun onExchangeClick(data: PointDetailResponse)
        fun onClose()
    }

    fun setOnButtonListener(onButtonListener: OnButtonListener) {
        this.onButtonListener = onButtonListener
    }

    fun setData(dataPoint: PointDetailResponse){
        this.dataPoint = dataPoint
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.layout_dialog_exchange_my_point, container, false)
        val dialog = dialog
        // Back presses and taps outside won't close the dialog, so its two buttons are the only
        // way out.
        isCancelable = false
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dataPoint != null) {
            // Exchange is disabled while fewer than 250 points are available
            if (dataPoint?.point?.availablePoint!! < 250) {
                visible(requireView().findViewById(R.id.text_view_error))
                requireView().findViewById<AppCompatTextView>(R.id.text_view_title)
                    .text = "Belum Cukup"
                requireView().findViewById<AppCompatTextView>(R.id.text_view_message)
                    .text = resources.getString(R.string.my_not_enough)
                requireView().findViewById<MaterialButton>(R.id.button_exchange_my_point)
                    .apply {
                        this.isEnabled = false
                        backgroundTintList = ContextCompat.getColorStateList(
                            this.context,
                            android.R.color.darker_gray
                        )
                        setTextColor(resources.getColor(R.color.colorPrimaryDark))
                    }
            }else {
                gone(requireView().findViewById(R.id.text_view_error))
                requireView().findViewById<AppCompatTextView>(R.id.text_view_title)
                    .text = "Tukar Poin"
                requireView().findViewById<MaterialButton>(R.id.button_exchange_my_point)
                    .apply {
                        this.isEnabled = true
                        backgroundTintList = ContextCompat.getColorStateList(
                            this.context,
                            R.color.colorPrimaryDark
                        )
                        setTextColor(resources.getColor(R.color.white))
                    }
            }

        }
        
        // The isEnabled check means the listener only receives the data when the button was left
        // enabled.
        requireView().findViewById<MaterialButton>(R.id.button_exchange_my_point).setOnClickListener {
            if (it.isEnabled) {
                onButtonListener?.onExchangeClick(dataPoint!!)
                dismiss()
            }
        }

        // This closes the dialog without calling either listener method.
        requireView().findViewById<MaterialButton>(R.id.button_dismiss).setOnClickListener {
            dismiss()
        }
    }
}
