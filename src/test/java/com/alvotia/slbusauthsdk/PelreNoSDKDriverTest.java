/*
 * Exercises the driver side of boarding against a local TicketServer. One test plays a passenger
 * token through a modem into the shadow microphone and expects startBoarding to pull the ticket,
 * with the driver session as auth, and report it. It then expects the same ticket from a BLE
 * advertisement, with a log call carrying its RSSI. Another test makes the server unreachable: the
 * ticket is still reported and kept in the loc_data cache until a flush succeeds. A third expects
 * a 401 reply to surface as INVALID_SDK_TOKEN.
 */
package com.alvotia.slbusauthsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import app.pelreno.AcousticModem;
import app.pelreno.HexCodec;
import app.pelreno.ModemAudio;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PelreNoSDKDriverTest {

    private final byte[] ticket = new byte[40];
    private TicketServer server;
    private Activity activity;
    private PelreNoSDKDriver driver;
    private final List<byte[]> tickets = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < ticket.length; i++) {
            // Byte values wrap: index 39 gives 273, which is stored as 17.
            ticket[i] = (byte) (i * 7);
        }
        server = new TicketServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // This session string comes back as the auth of the pull call.
        driver = PelreNoSDKDriver.getInstance(activity, "driver-session");
        driver.setOnDriverEventListener(new OnDriverEventListener(activity) {
            @Override
            public void onReceivedTicket(byte[] signature) {
                tickets.add(signature);
            }

            @Override
            public void onReceivedError(int errorCode) {
                errors.add(errorCode);
            }
        });
    }

    @After
    public void tearDown() {
        driver.stopBoarding();
        driver.close();
        server.close();
        ShadowAudioRecord.clearSource();
    }

    private void awaitEvent() throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 s, idling the main looper each round; it returns at
        // the first ticket or error.
        for (int i = 0; i < 400 && tickets.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A passenger's advertisement (23 ticket bytes under 0x1337, the rest under 0x3117), seen once scanning starts. */
    private void advertise(int rssi) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Each entry is a length byte, 0x16 for service data, the UUID with its low byte first,
        // then the ticket bytes. The lengths 26 and 20 cover 3+23 and 3+17, and 4+23+4+17 fill all
        // 48 bytes.
        byte[] record = ByteBuffer.allocate(48).put(new byte[] {3 + 23, 0x16, 0x37, 0x13}).put(ticket, 0, 23)
                .put(new byte[] {3 + 17, 0x16, 0x17, 0x31}).put(ticket, 23, 17).array();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(
                adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record), rssi, 0));
    }

    @Test
    public void boardingReceivesTokenBySoundAndTicketByBle() throws Exception {
        server.replies.put("/pelreno/api/ticket/pull/",
                "{\"ticket\":\"" + HexCodec.encode(ticket) + "\",\"already_verified\":false,\"expired\":false}");
        AcousticModem passengerSpeaker = new AcousticModem(activity, 44100, 18000, 20000, 40, 6, 0.7f, true);
        ModemAudio speaker = new ModemAudio(passengerSpeaker);
        // The token is 'm' then ASCII 1 to 5; the pull body below carries only the five bytes
        // after 'm', as 3132333435.
        passengerSpeaker.send(new byte[] {'m', 0x31, 0x32, 0x33, 0x34, 0x35});
        ModemAudio.feedMicrophone(speaker.awaitPlayed(), 3000);

        assertEquals(0, driver.startBoarding());
        TicketServer.Call pull = server.next("/pelreno/api/ticket/pull/");
        assertEquals("driver-session", pull.auth);
        JSONObject body = new JSONObject(pull.body);
        assertEquals("3132333435", body.getString("sl_token"));
        assertEquals("true", body.getString("via_audio"));
        awaitEvent();
        assertArrayEquals(ticket, tickets.get(0));

        // Waits up to 5 s for the shared boarding flag to drop before starting again.
        for (int i = 0; i < 100 && PelreNoSDKDriver.boarding.get(); i++) {
            Thread.sleep(50);
        }
        driver.stopBoarding();
        // Cleared so awaitEvent waits for the BLE ticket instead of returning at once on the sound
        // one.
        tickets.clear();
        advertise(-50);
        driver.startBoarding();
        TicketServer.Call log = server.next("/pelreno/api/ticket/log/");
        assertEquals(HexCodec.encode(ticket), new JSONObject(log.body).getString("ticket"));
        assertEquals("-50", new JSONObject(log.body).getString("rssi"));
        awaitEvent();
        assertArrayEquals(ticket, tickets.get(0));
    }

    @Test
    public void offlineBleTicketIsCachedStillAcceptedAndFlushedLater() throws Exception {
        String base = System.getProperty("bts.server");
        // Requests to loopback port 1 fail, which the flush below shows as an IOException.
        System.setProperty("bts.server", "http://127.0.0.1:1");
        advertise(-60);
        driver.startBoarding();
        awaitEvent();
        assertArrayEquals(ticket, tickets.get(0));
        File cache = new File(activity.getCacheDir(), "loc_data");
        // The cache holds one line per ticket: its hex, a comma, then the RSSI.
        assertEquals(HexCodec.encode(ticket) + ",-60\n", new String(Files.readAllBytes(cache.toPath())));
        assertThrows(IOException.class, () -> PelreNoSDKDriver.flushLocationCache(driver));
        // A failed flush leaves the cache as it was.
        assertEquals(HexCodec.encode(ticket) + ",-60\n", new String(Files.readAllBytes(cache.toPath())));

        System.setProperty("bts.server", base);
        PelreNoSDKDriver.flushLocationCache(driver);
        assertEquals(HexCodec.encode(ticket), new JSONObject(server.next("/pelreno/api/ticket/log/").body).getString("ticket"));
        // After a successful flush the file is empty.
        assertEquals(0, cache.length());
    }

    @Test
    public void rejectedSessionIsReported() throws Exception {
        // Sets the server's reply status to 401.
        server.status = 401;
        advertise(-50);
        driver.startBoarding();
        awaitEvent();
        // Expects exactly one error event and no ticket.
        assertEquals(Arrays.asList(SDKConstants.INVALID_SDK_TOKEN), errors);
        assertTrue(tickets.isEmpty());
    }
}
