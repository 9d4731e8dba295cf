/*
 * Holds Bluetooth LE state in public, mutable fields: the default adapter, scanner and advertiser
 * handles, their settings and callbacks, and the two service UUIDs that scan callbacks read
 * directly. The constructor picks up the default adapter and parses both UUID strings.
 * enableAdapter turns the radio on and polls until it reports enabled.
 */
package app.pelreno;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager {

    /**
     * Marker type with no methods; the scan callback casts the stored listener to the driver's
     * scan handler to reach the driver.
     */
    public interface ScanListener {

    }

    public BluetoothAdapter adapter = null;
    public boolean advertising = false;
    public AdvertiseCallback advertiseCallback;
    public BluetoothLeAdvertiser advertiser;
    public boolean enableLegacy;
    public boolean scanning = false;
    public ScanCallback scanCallback;
    public BluetoothLeScanner leScanner = null;
    public List<ScanFilter> scanFilters;
    public ScanListener scanListener;
    public ScanSettings scanSettings;
    public AdvertiseSettings advertiseSettings;
    public ParcelUuid primaryServiceUuid;
    public ParcelUuid secondaryServiceUuid;

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, so a bad UUID makes
     * construction fail.
     */
    public BleManager(String serviceUuid, String secondaryServiceUuid, boolean enableLegacy) {
        new ArrayList<>();
        this.enableLegacy = enableLegacy;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.primaryServiceUuid = new ParcelUuid(UUID.fromString(serviceUuid));
        this.secondaryServiceUuid = new ParcelUuid(UUID.fromString(secondaryServiceUuid));
    }

    public final void enableAdapter() {
        // Returns early once the adapter reports enabled. If it never does, the method still
        // returns without error, so a caller cannot tell a timeout from success.
        if (!adapter.isEnabled()) {
            adapter.enable();
            // Wait up to about 3 seconds for the adapter to come up
            for (int i = 0; i < 30; i++) {
                if (adapter.isEnabled()) {
                    return;
                }
                // An interrupt is swallowed and polling simply continues until the loop ends.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
