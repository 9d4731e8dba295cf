/*
 * Holds one process-wide SharedPreferences in a lateinit top-level property, which setPrefs
 * assigns once and getPrefs or prefs read back, plus helpers that write or remove single keys.
 */
package com.welsarix.bts.data.local.sharedpreferences

import android.content.SharedPreferences

/**
 * Reading it before setPrefs runs throws UninitializedPropertyAccessException.
 */
lateinit var Prefs: SharedPreferences

// The JVM names below keep clear of Prefs's own getPrefs/setPrefs accessors.
@JvmName("initPrefs")
fun SharedPreferences.setPrefs() {
    Prefs = this
}

@JvmName("readPrefs")
fun getPrefs(): SharedPreferences = Prefs

val prefs: SharedPreferences
    @JvmName("prefs") get() = Prefs

fun SharedPreferences.putAny(key: String, data: Any) {
    // A value of any other type matches no branch, so nothing is stored.
    when (data) {
        is String -> {
            edit().putString(key, data).apply()
        }
        is Int -> {
            edit().putInt(key, data).apply()
        }
        is Boolean -> {
            edit().putBoolean(key, data).apply()
        }
        is Float -> {
            edit().putFloat(key, data).apply()
        }
        is Long -> {
            edit().putLong(key, data).apply()
        }
    }
}

fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}
