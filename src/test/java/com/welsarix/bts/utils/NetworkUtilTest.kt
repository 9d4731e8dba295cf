/*
 * Robolectric tests of NetworkUtil's two singleton accessors and its network check, which reports
 * available until the connectivity shadow's active network info is cleared.
 */
package com.welsarix.bts.utils

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkUtilTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bothFormsReachOneInstance() {
        assertSame(NetworkUtil.instance, NetworkUtil.getInstance())
    }

    @Test
    fun availableOnlyWhileANetworkIsConnected() {
        assertTrue(NetworkUtil.instance!!.isNetworkAvailable(context))
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info stands for having no connection, which must turn the check
        // false.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(NetworkUtil.getInstance()!!.isNetworkAvailable(context))
    }
}
