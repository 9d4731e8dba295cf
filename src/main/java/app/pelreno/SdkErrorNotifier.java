/*
 * Runnable that delivers one fixed SDK error code to a passenger event listener when run, so the
 * call can be scheduled separately.
 */
package app.pelreno;

import com.alvotia.slbusauthsdk.OnPassengerEventListener;

public class SdkErrorNotifier implements Runnable {
    public final int errorCode;

    public final OnPassengerEventListener listener;

    public SdkErrorNotifier(OnPassengerEventListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onSDKError(errorCode);
    }
}
