/*
 * Callback for the outcome of starting BLE advertising; success and failure both just defer to the
 * platform base class, and the manager argument is not stored.
 */
package app.pelreno;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

public class AdvertiseResultCallback extends AdvertiseCallback {

    public AdvertiseResultCallback(BleManager bleManager) {
        super();
    }

    @Override
    public void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
    }
}
