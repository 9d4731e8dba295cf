/*
 * Runs one ticket pull for a hex address on its own thread and passes a permitted ticket to the
 * driver's event listener as bytes. It always releases the shared boarding flag taken by the
 * dispatcher.
 */
package app.pelreno;

import com.alvotia.slbusauthsdk.PelreNoSDKDriver;
import com.alvotia.slbusauthsdk.OnDriverEventListener;
import com.alvotia.slbusauthsdk.SDKConstants;
import com.alvotia.slbusauthsdk.PullResult;

import java.io.IOException;

public class PullThread extends Thread {
    public final String address;

    public final float maxDistance;

    public final PelreNoSDKDriver.PayloadHandler listener;

    public PullThread(PelreNoSDKDriver.PayloadHandler listener, String address, float maxDistance) {
        this.listener = listener;
        this.address = address;
        this.maxDistance = maxDistance;
    }

    @Override
    public void run() {
        try {
            // maxDistance is rounded to whole units for the pull; the two boolean arguments are
            // fixed values.
            PullResult res = PelreNoSDKDriver.pullTicket(listener.driver, address, true, false, Math.round(maxDistance));
            // With no listener registered, the pulled ticket is dropped.
            if (listener.driver.eventListener != null) {
                String tck = res.getTicket();
                if (PelreNoSDKDriver.allowTicket(listener.driver, tck)) {
                    listener.driver.eventListener.notifyTicket(HexCodec.decode(tck));
                }
            }
        } catch (IOException | DecodeException e) {
            // ignored
        } catch (SessionException e) {
            // A session failure is reported as an invalid-token error, while I/O and decode
            // failures end the pull without notice.
            OnDriverEventListener eventListener = listener.driver.eventListener;
            if (eventListener != null) {
                eventListener.notifyError(SDKConstants.INVALID_SDK_TOKEN);
            }
        } finally {
            // Clearing the flag in finally lets the next frame start a pull even after an
            // exception.
            PelreNoSDKDriver.boarding.set(false);
        }
    }
}
