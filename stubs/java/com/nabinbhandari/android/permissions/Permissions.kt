// Replacement for nabinbhandari Permissions (not served by any registry): checks permissions and asks for the missing ones through a headless fragment.
package com.nabinbhandari.android.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object Permissions {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun check(context: Context, permissions: Array<String>, rationale: String?, options: Options?, handler: PermissionHandler) {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        when {
            denied.isEmpty() -> handler.onGranted()
            context is FragmentActivity -> PermissionsFragment.request(context, denied.toTypedArray(), handler)
            else -> handler.onDenied(context, ArrayList(denied))
        }
    }

    class Options {
        @Suppress("UNUSED_PARAMETER")
        fun setSettingsDialogTitle(title: String) = this
    }
}
