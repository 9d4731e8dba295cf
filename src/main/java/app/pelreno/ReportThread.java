/*
 * Posts a scanned payload as a ticket log with its signal strength on a background thread, then
 * hands the raw payload to the driver's listener if the address is allowed. When posting fails
 * with an I/O error, the entry goes to appendLocation instead and the listener is still notified.
 */
package app.pelreno;

import com.alvotia.slbusauthsdk.PelreNoSDKDriver;
import com.alvotia.slbusauthsdk.OnDriverEventListener;
import com.alvotia.slbusauthsdk.SDKConstants;

import java.io.IOException;

public class ReportThread extends Thread {
    public final PelreNoSDKDriver.BleScanner.ScanHandler listener;
    public final String address;
    public final int rssi;
    public final byte[] payload;

    public ReportThread(PelreNoSDKDriver.BleScanner.ScanHandler listener, byte[] payload, int rssi, String address) {
        this.listener = listener;
        this.payload = payload;
        this.rssi = rssi;
        this.address = address;
    }

    @Override
    public void run() {
        try {
            listener.scanner.driver.postTicketLog(HexCodec.encode(payload), rssi);
            // The permission check runs only when a listener exists, because && stops at the null
            // test.
            if (listener.scanner.driver.eventListener != null && PelreNoSDKDriver.allowTicket(listener.scanner.driver, address)) {
                listener.scanner.driver.eventListener.notifyTicket(payload);
            }
        } catch (IOException e) {
            PelreNoSDKDriver.appendLocation(listener.scanner.driver, HexCodec.encode(payload), rssi);
            if (listener.scanner.driver.eventListener != null && PelreNoSDKDriver.allowTicket(listener.scanner.driver, address)) {
                listener.scanner.driver.eventListener.notifyTicket(payload);
            }
        } catch (DecodeException e) {
            // ignored
        } catch (SessionException e) {
            // A session failure is mapped to the invalid-token error; decode errors produce no
            // notification at all.
            OnDriverEventListener eventListener = listener.scanner.driver.eventListener;
            if (eventListener != null) {
                eventListener.notifyError(SDKConstants.INVALID_SDK_TOKEN);
            }
        } finally {
            // Releases the boarding flag claimed in the scan callback on every exit path.
            PelreNoSDKDriver.boarding.set(false);
        }
    }
}
