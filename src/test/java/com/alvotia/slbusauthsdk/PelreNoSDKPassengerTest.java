/*
 * Robolectric tests of the passenger SDK singleton, run against a loopback TicketServer that setUp
 * starts and tearDown stops. The passenger helper fetches the singleton with a fixed auth string
 * and installs a listener that collects error codes into a shared list, which awaitError polls
 * while draining the main looper. The main test follows one ticket through several stages:
 * registration, audio playback of the returned token, decoding that audio with a receiving modem,
 * and the timed Bluetooth advertising. The other tests check the ticket length limits and how
 * failed HTTP calls come back as error codes.
 */
package com.alvotia.slbusauthsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import app.pelreno.AcousticModem;
import app.pelreno.HexCodec;
import app.pelreno.ModemAudio;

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
public class PelreNoSDKPassengerTest {

    private TicketServer server;
    private Activity activity;
    /**
     * Filled from onSDKError callbacks and cleared by hand between the phases of the error test,
     * so each phase's assertion sees only its own code.
     */
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TicketServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RECORD_AUDIO is granted up front because the receiving modem in the first test reads
        // samples through ShadowAudioRecord.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // The SDK is a process-wide singleton, so it is closed after each test to keep one test's
        // state out of the next; clearSource drops the audio fed to the shadow microphone for the
        // same reason.
        PelreNoSDKPassenger.instance.close();
        server.close();
        ShadowAudioRecord.clearSource();
    }

    private PelreNoSDKPassenger passenger() {
        // The second argument must reach the server as the Authorization header of the register
        // call, as the first test asserts.
        PelreNoSDKPassenger passenger = PelreNoSDKPassenger.getInstance(activity, "SLPelreNoPassenger:TEST");
        passenger.setOnPassengerEventListener(new OnPassengerEventListener(activity) {
            @Override
            public void onSDKError(int errorCode) {
                errors.add(errorCode);
            }
        });
        return passenger;
    }

    private void awaitError() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, and stops as soon as any error arrives;
        // idling the main looper runs callbacks posted to the UI thread, and without it errors
        // would stay empty.
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendTicketRegistersItThenPlaysTokenAndAdvertisesTicket() throws Exception {
        // Reply for the register path; the sl_token it carries is what the receiving modem later
        // has to decode from the played audio.
        server.replies.put("/pelreno/api/ticket/register/", "{\"sl_token\":\"3132333435\"}");
        PelreNoSDKPassenger passenger = passenger();
        // Built on the passenger's audio channel before sending, so awaitPlayed can capture the
        // samples the SDK plays.
        ModemAudio speaker = new ModemAudio(passenger.audioChannel);
        byte[] ticket = TronTicketHandler.encode("PPP12#7#signature-of-the-ticket");

        assertEquals(SDKConstants.SUCCESS, passenger.sendTicket(ticket));
        // A second send while the first is still running is refused with BOARDING_IN_PROCESSING
        // and is not queued.
        assertEquals(SDKConstants.BOARDING_IN_PROCESSING, passenger.sendTicket(ticket));
        // advertising (ticket split over advertise data and scan response) is on for 2 s
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue(adapter.isEnabled());
        assertEquals(1, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());

        TicketServer.Call register = server.next("/pelreno/api/ticket/register/");
        assertEquals("SLPelreNoPassenger:TEST", register.auth);
        // The register body holds the raw ticket bytes as hex text under the key ticket.
        assertEquals(HexCodec.encode(ticket), new JSONObject(register.body).getString("ticket"));

        // the driver side hears 'm' followed by the 5-byte token
        ModemAudio.feedMicrophone(speaker.awaitPlayed(), 0);
        AcousticModem driverEar = new AcousticModem(activity, 44100, 18000, 20000, 40, 6, 0.7f, true);
        // run is called directly on the test thread instead of starting a thread, so decoding has
        // returned before stats is checked.
        driverEar.thread = Thread.currentThread();
        driverEar.run();
        assertTrue(driverEar.stats, driverEar.stats.endsWith(", m12345"));

        // Waits up to 100 × 50 ms = 5 s for sending to clear, which is longer than the 2 s
        // advertising window; after that no advertising request remains and Bluetooth is off
        // again.
        for (int i = 0; i < 100 && passenger.sending; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, shadowOf(passenger.bleAdvertiser.advertiser).getAdvertisementRequestCount());
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void rejectsEmptyAndOversizedTickets() {
        PelreNoSDKPassenger passenger = passenger();
        assertEquals(SDKConstants.INVALID_TICKET_LENGTH, passenger.sendTicket(new byte[0]));
        // An empty ticket and a 49-byte one both fail the length check; the 3-byte tickets in the
        // error test pass it.
        assertEquals(SDKConstants.INVALID_TICKET_LENGTH, passenger.sendTicket(new byte[49]));
    }

    @Test
    public void reportsRejectedTokenFailedRequestAndUnreachableServerOnUiThread() throws Exception {
        // sendTicket returns SUCCESS at once; the server's answer arrives later through
        // onSDKError, which is why each phase waits with awaitError.
        server.status = 401;
        assertEquals(SDKConstants.SUCCESS, passenger().sendTicket(new byte[] {1, 2, 3}));
        awaitError();
        assertEquals(Arrays.asList(SDKConstants.INVALID_SDK_TOKEN), errors);

        errors.clear();
        // Closed between phases so the next passenger() call builds a fresh SDK and installs the
        // listener again.
        PelreNoSDKPassenger.instance.close();
        server.status = 500;
        assertEquals(SDKConstants.SUCCESS, passenger().sendTicket(new byte[] {1, 2, 3}));
        awaitError();
        assertEquals(Arrays.asList(SDKConstants.NETWORK_ERROR), errors);

        errors.clear();
        PelreNoSDKPassenger.instance.close();
        // Nothing listens on loopback port 1, so the connection fails and is reported as the same
        // NETWORK_ERROR as a 500 reply; server.close in tearDown clears this property.
        System.setProperty("bts.server", "http://127.0.0.1:1");
        assertEquals(SDKConstants.SUCCESS, passenger().sendTicket(new byte[] {1, 2, 3}));
        awaitError();
        assertEquals(Arrays.asList(SDKConstants.NETWORK_ERROR), errors);
    }
}
