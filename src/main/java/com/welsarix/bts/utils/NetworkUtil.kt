package com.welsarix.bts.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * One shared instance, reached as NetworkUtil.instance or NetworkUtil.getInstance().
 */
class NetworkUtil {

    /**
     * True only when there is an active network that is connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    companion object {
        // A field, not a property, so its name does not take getInstance's JVM name.
        @JvmField val instance: NetworkUtil? = NetworkUtil()

        fun getInstance() = instance
    }
}
