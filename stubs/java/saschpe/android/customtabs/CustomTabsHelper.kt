// Replacement for saschpe customtabs (not served by any registry): opens a URL in a Custom Tabs browser, or in the fallback when none is installed.
package saschpe.android.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabsHelper {
    fun addKeepAliveExtra(context: Context, intent: Intent) {
        intent.putExtra("android.support.customtabs.extra.KEEP_ALIVE", Intent().setClassName(context.packageName, KeepAliveService::class.java.name))
    }

    fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: WebViewFallback) {
        val packageName = CustomTabsClient.getPackageName(context, null)
        if (packageName == null) {
            fallback.openUri(context, uri)
        } else {
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, uri)
        }
    }
}
