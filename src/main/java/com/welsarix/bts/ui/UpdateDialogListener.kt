/*
 * Update opens the store page for this app's package. Cancel dismisses the stored dialog, which
 * should be the same instance this listener is attached to.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.ui.alert.DialogShowAppUpdate
import com.welsarix.bts.utils.openPlayStore

class UpdateDialogListener(
    private val activity: MainActivity,
    private val dialogUpdate: DialogShowAppUpdate
) : DialogShowAppUpdate.OnButtonUpdateListener {

    override fun onUpdate() {
        activity.openPlayStore(activity.packageName)
    }

    override fun onCancel() {
        dialogUpdate.dismiss()
    }
}
