/*
 * Background task that checks a received payload for a fixed six-byte frame. When it can claim the
 * shared boarding flag, it hex-encodes the five code bytes and starts a PullThread for them.
 */
package app.pelreno;

import com.alvotia.slbusauthsdk.PelreNoSDKDriver;

public class MessageDispatchThread extends Thread {
    public final DriverRef driver;

    public final float distance;

    public final byte[] payload;

    public MessageDispatchThread(DriverRef driver, byte[] payload, float distance) {
        this.driver = driver;
        this.payload = payload;
        this.distance = distance;
    }

    @Override
    public void run() {
        PelreNoSDKDriver.PayloadHandler handler = (PelreNoSDKDriver.PayloadHandler) driver;
        // Expected frame: marker byte 'm' (109) followed by a 5-byte code
        if (payload.length == 6 && payload[0] == 109 && PelreNoSDKDriver.boarding.compareAndSet(false, true)) {
            byte[] code = new byte[5];
            System.arraycopy(payload, 1, code, 0, 5);
            String address = HexCodec.encode(code);
            new PullThread(handler, address, distance).start();
        }
    }
}
