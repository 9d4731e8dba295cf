/*
 * Receives BLE scan results and turns those carrying primary service data into ticket reports. The
 * primary and optional secondary service data are joined into one payload, whose hex form serves
 * as its address. A result that is close enough, that the driver accepts, and that wins the shared
 * boarding flag spawns a ReportThread. While that flag is held, no further report starts.
 */
package app.pelreno;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.alvotia.slbusauthsdk.PelreNoSDKDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ScanResultCallback extends ScanCallback {
    public final BleManager manager;

    public ScanResultCallback(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        // Only results that include service data under the primary UUID are handled; all others
        // are ignored.
        if (result.getScanRecord().getServiceData().containsKey(this.manager.primaryServiceUuid)) {
            byte[] serviceData = result.getScanRecord().getServiceData(this.manager.primaryServiceUuid);
            // The secondary block is optional; when it is absent, the payload is just the primary
            // data.
            byte[] serviceData2 = result.getScanRecord().getServiceData(this.manager.secondaryServiceUuid);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Primary bytes come first, so 4 primary and 2 secondary bytes give a 6-byte
                // payload with the secondary bytes at the end.
                byteArrayOutputStream.write(serviceData);
                if (serviceData2 != null) {
                    byteArrayOutputStream.write(serviceData2);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            int rssi = result.getRssi();
            BleManager.ScanListener scanListener = this.manager.scanListener;
            byte[] payload = byteArrayOutputStream.toByteArray();
            // The manager's listener must be the driver's scan handler; the cast gives access to
            // the driver.
            PelreNoSDKDriver.BleScanner.ScanHandler handler = (PelreNoSDKDriver.BleScanner.ScanHandler) scanListener;
            String address = HexCodec.encode(payload);
            // Only handle close advertisers (RSSI above -65 dBm), one at a time
            if (rssi > -65 && PelreNoSDKDriver.shouldHandle(handler.scanner.driver, address) && PelreNoSDKDriver.boarding.compareAndSet(false, true)) {
                new ReportThread(handler, payload, rssi, address).start();
            }
        }
    }
}
