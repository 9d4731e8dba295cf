/*
 * Driver-side callback base class: onReceivedTicket and onReceivedError are empty hooks for
 * subclasses, and the notify methods call them through runOnUiThread on the held Activity.
 */
package com.alvotia.slbusauthsdk;

import android.app.Activity;

public class OnDriverEventListener {
    public Activity activity = null;

    public OnDriverEventListener(Activity activity) {
        this.activity = activity;
    }

    public void onReceivedTicket(byte[] signature) {
    }

    public void onReceivedError(int errorCode) {}

    public void notifyTicket(final byte[] signature) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onReceivedTicket(signature);
            }
        });
    }

    public void notifyError(int errorCode) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final int errorCode1 = errorCode;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onReceivedError(errorCode1);
            }
        });
    }
}
