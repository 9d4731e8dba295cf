// Replacement for saschpe customtabs (not served by any registry): opens the URL in the in-app WebViewActivity.
package saschpe.android.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

class WebViewFallback {
    fun openUri(context: Context, uri: Uri) = context.startActivity(
        Intent(context, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, uri.toString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
