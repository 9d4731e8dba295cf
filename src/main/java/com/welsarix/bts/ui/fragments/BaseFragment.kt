/*
 * Shared base for fragments that need a confirm-style bottom-sheet alert: the title follows the
 * alert type, and the OK button runs a caller-supplied action.
 */
package com.welsarix.bts.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsarix.bts.ui.alert.BottomSheetAlert

open class BaseFragment : Fragment() {

    protected fun showAlert(fragmentManager: FragmentManager, type: String, message: String, listener: () -> Unit) {
        // The "failed" and "warning" types share a title, and any other type string falls through
        // to the shorter fallback title.
        val title = when (type) {
            "success" -> "OK.. TemanKu"
            "failed" -> "Oops.. TemanKu"
            "warning" -> "Oops.. TemanKu"
            else -> "Oops.."
        }
        val alert = BottomSheetAlert()
        alert.setType(type, title, message)
        alert.setOnButtonOkCallback(object : BottomSheetAlert.OnButtonOkClick {
            override fun onOkClick() {
                // The caller's action runs first, and then the sheet closes itself.
                listener.invoke()
                alert.dismiss()
            }
        })
        alert.show(fragmentManager, alert.javaClass.simpleName)
    }

}
