/*
 * Sets up Firebase Remote Config and reports the app version name and code back to the caller
 * through a callback. getFirebaseRemoteConfig applies a one-hour minimum fetch interval and the
 * caller's defaults, then fetches and activates. On success the callback gets a new map holding
 * only the two version entries. On failure it gets the caller's default map as passed in.
 */
package com.welsarix.bts.config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object AppConfig {
    /**
     * Firebase RemoteConfig
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    const val APP_VERSION_NAME = "com_welsarix_bts_version_name"
    const val APP_VERSION_CODE = "com_welsarix_bts_version_code"
    const val TAG = "AppConfig"

    fun getFirebaseRemoteConfig(
        context: Context,
        defaultConfigValues: HashMap<String, Any>,
        listener: (isSuccessful: Boolean, remoteConfigValues: HashMap<String, Any>) -> Unit
    ) {
        // With a 3600-second minimum interval, Remote Config serves its cached values instead of
        // going to the network when the last fetch is less than an hour old.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L).build()

        remoteConfig.run {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(defaultConfigValues)
            fetchAndActivate().addOnCompleteListener {
                // The listener runs with the fetched values when the fetch succeeds, and with the
                // default values when it fails.
                if (it.isSuccessful) {
                    val getRemoteConfigValues = hashMapOf<String, Any>()

                    // Both entries are read with getString, so a numeric default for the version
                    // code comes back as text in this map.
                    getRemoteConfigValues[APP_VERSION_NAME] = remoteConfig.getString(APP_VERSION_NAME)

                    getRemoteConfigValues[APP_VERSION_CODE] = remoteConfig.getString(APP_VERSION_CODE)

                    listener.invoke(it.isSuccessful, getRemoteConfigValues)
                } else {
                    listener.invoke(false, defaultConfigValues)
                }
            }
        }
    }
}
