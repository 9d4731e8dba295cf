/*
 * Package-private shorthand that forwards debug and info messages to Android's Log.
 */
package com.obnono.cubeacon;

import android.util.Log;

final class Logger {

    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
