// Replacement for saschpe customtabs (not served by any registry): a service the browser binds to so the app stays alive behind the tab.
package saschpe.android.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder

class KeepAliveService : Service() {
    override fun onBind(intent: Intent?) = Binder()
}
