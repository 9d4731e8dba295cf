package com.alvotia.slbusauthsdk;

import android.app.Activity;

/**
 * Passenger callback base; sendTicket posts error notifiers through activity, and onSDKError is an
 * empty hook.
 */
public class OnPassengerEventListener {
    public Activity activity = null;

    public OnPassengerEventListener(Activity activity) {
        this.activity = activity;
    }

    public void onSDKError(int errorCode) {
    }
}
