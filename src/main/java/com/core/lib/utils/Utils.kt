/*
 * Gives any Activity its runtime class's simple name, for use as a log tag.
 */
package com.core.lib.utils

import android.app.Activity

@get:JvmName("getTag")
val Activity.getTag: String get() = this::class.java.simpleName
