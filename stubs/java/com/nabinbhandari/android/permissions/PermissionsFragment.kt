// Replacement for nabinbhandari Permissions (not served by any registry): a view-less fragment that requests permissions and reports the answer.
package com.nabinbhandari.android.permissions

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionsFragment : Fragment() {
    private var handler: PermissionHandler? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val context = requireContext()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (denied.isEmpty()) handler?.onGranted() else handler?.onDenied(context, ArrayList(denied))
    }

    companion object {
        private const val REQUEST_CODE = 4711

        fun request(activity: FragmentActivity, permissions: Array<String>, handler: PermissionHandler) {
            val fragment = PermissionsFragment().also { it.handler = handler }
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissions, REQUEST_CODE)
        }
    }
}
