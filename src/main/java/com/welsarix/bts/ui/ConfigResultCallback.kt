/*
 * Reads a remote config result, saves the advertised version code and name to shared preferences,
 * and shows DialogShowAppUpdate when that code is higher than the app's own. The dialog is hosted
 * by the activity's fragment manager, and its buttons are handled by UpdateDialogListener.
 */
package com.welsarix.bts.ui

import android.util.Log
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.ui.alert.DialogShowAppUpdate
import kotlin.jvm.internal.Ref

class ConfigResultCallback(
    private val appVersionCode: Ref.IntRef,
    private val activity: MainActivity
) : (Boolean, HashMap<String, Any>) -> Unit {
    override fun invoke(
        isSuccessful: Boolean,
        config: HashMap<String, Any>
    ) {
        Log.d("DEBUG", "CONFIG ${isSuccessful}")
        Log.d("DEBUG", "CONFIG ${config}")
        // The code arrives as a String, so a missing or non-numeric value throws here, before any
        // preference is written. isSuccessful is only logged.
        val availableVersionCode = (config["com_welsarix_bts_version_code"] as String).toInt()
        Log.d("DEBUG", "available version code ${availableVersionCode}")
        Log.d("DEBUG", "version code ${appVersionCode.element}")
        getPrefs().putAny("app_version_code", availableVersionCode)
        getPrefs().putAny("app_version_name", config["com_welsarix_bts_version_name"] as String)
        // A stored code of 12 against an available code of 13 shows the dialog. Equal codes do
        // not.
        if (availableVersionCode > appVersionCode.element) {
            val dialogUpdate = DialogShowAppUpdate()
            val fragmentManager = activity.supportFragmentManager

            dialogUpdate.data = config["com_welsarix_bts_version_name"] as String
            dialogUpdate.onButtonUpdateListener = UpdateDialogListener(activity, dialogUpdate)
            dialogUpdate.show(fragmentManager, dialogUpdate::class.java.simpleName)
        }
    }
}
