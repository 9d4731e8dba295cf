/*
 * Handles the activation dialog's buttons. Activate registers the user's id with the activity's
 * point view model under the given token, and skip dismisses the dialog.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.ui.alert.DialogShowActivatePoinTeman

class PoinTemanListener(
    private val activity: MainActivity,
    private val token: String?,
    private val userResponse: User,
    private val dialogActivatePoinTeman: DialogShowActivatePoinTeman
) : DialogShowActivatePoinTeman.OnButtonListener {
    override fun onActivateClick() {
        // A null token throws here, and the dialog stays open.
        activity.pointViewModel.register(token!!, userResponse.id.toString())
    }

    override fun onSkipClick() {
        dialogActivatePoinTeman.dismiss()
    }
}
