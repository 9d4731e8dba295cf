/*
 * Update opens the store page for this app's own package name. Cancel does nothing, so this
 * listener never dismisses the dialog.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.ui.alert.DialogShowAppUpdate
import com.welsarix.bts.utils.openPlayStore

class UpdateClickListener(private val activity: MainActivity) : DialogShowAppUpdate.OnButtonUpdateListener {
        override fun onUpdate() {
            activity.openPlayStore(activity.packageName)
        }

        override fun onCancel() {
            
        }
}
