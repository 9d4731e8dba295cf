// Replacement for nabinbhandari Permissions (not served by any registry): told whether the asked permissions were granted.
package com.nabinbhandari.android.permissions

import android.content.Context

abstract class PermissionHandler {
    abstract fun onGranted()

    abstract fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?)
}
