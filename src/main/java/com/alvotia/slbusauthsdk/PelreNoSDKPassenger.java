/*
 * Passenger side of boarding: sendTicket checks that a ticket is 1 to 48 bytes, then on a
 * background thread registers its hex form through registerTicket and sends the returned token,
 * prefixed with 'm', over the acoustic modem. On the calling thread it also advertises the raw
 * ticket over BLE, split between the advertise data and the scan response. A one-shot Timer stops
 * advertising and clears sending after 2000 ms, which is what lets the next sendTicket through.
 * getInstance shares one instance until close clears it, and registration failures reach the
 * listener on its Activity's UI thread.
 */
package com.alvotia.slbusauthsdk;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.welsarix.bts.config.ServerUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.pelreno.AcousticModem;
import app.pelreno.AdvertiseResultCallback;
import app.pelreno.BleManager;
import app.pelreno.DecodeException;
import app.pelreno.HexCodec;
import app.pelreno.SdkErrorNotifier;
import app.pelreno.SessionException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PelreNoSDKPassenger {

    public String sdkToken;
    public AcousticModem audioChannel;
    public BleManager bleAdvertiser;
    public OkHttpClient httpClient;
    /**
     * While true, sendTicket returns BOARDING_IN_PROCESSING; set by sendTicket, cleared by its
     * timer task and by close.
     */
    public boolean sending;
    public OnPassengerEventListener eventListener;

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile PelreNoSDKPassenger instance;
    public PelreNoSDKPassenger(Context context, String SDKToken) {
        this.sdkToken = SDKToken;
        this.audioChannel = new AcousticModem(context, 44100, 18000, 20000, 40, 6, 0.7f, true);
        // BLE advertising needs API 21; below it bleAdvertiser stays null and every BLE branch is
        // skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.bleAdvertiser = new BleManager(Constants.bleUuid1, Constants.bleUuid2, true);
        } else {
            this.bleAdvertiser = null;
        }
        this.sending = false;
        this.httpClient = new OkHttpClient();
    }

    public static PelreNoSDKPassenger getInstance(Context context, String SDKToken) {

        // Once an instance exists, later calls return it and ignore their context and token until
        // close resets it.
        if (instance != null) {
            return instance;
        }

        synchronized (PelreNoSDKPassenger.class) {
            if (instance == null) {
                instance = new PelreNoSDKPassenger(context, SDKToken);
            }
            return instance;
        }
    }

    public void setOnPassengerEventListener(OnPassengerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void close() {
        // Clearing instance makes the next getInstance build a fresh object with the new context
        // and token.
        stopAdvertising();
        sending = false;
        instance = null;
    }

    /**
     * @brief Send the ticket
     *
     * The ticket is registered with the server and the returned token is sent over audio,
     * while the ticket itself is advertised over BLE. Registration errors are reported
     * through OnPassengerEventListener.onSDKError(int code) on the UI thread.
     *
     * @param ticket
     * @return 1 if we are sending ticket, 0 if not and will start, 5 if the ticket is invalid
     */
    public int sendTicket(byte[] ticket) {

        // For example, 0 or 49 bytes return 5 at once; nothing is sent and sending is not touched.
        if (ticket.length > 48 || ticket.length == 0) {
            return SDKConstants.INVALID_TICKET_LENGTH;
        }

        if (sending) {
            return SDKConstants.BOARDING_IN_PROCESSING;
        }

        // Set before any work starts, so a second call made before the timer fires is refused.
        sending = true;

        final byte[] plainTicket = ticket;

        // Send the ticket to SaaS
        new Thread() {
            // Runs off the calling thread because registerTicket blocks on the HTTP call.
            public void run() {
                try {
                    // Register ticket to get the token
                    byte[] token = registerTicket(PelreNoSDKPassenger.this, HexCodec.encode(plainTicket));

                    // Send the token to the driver over audio, prefixed with 'm'
                    byte[] data = new byte[1 + token.length];
                    // A 4-byte token becomes 5 bytes: 'm' followed by the token bytes.
                    data[0] = 'm';
                    System.arraycopy(token, 0, data, 1, token.length);
                    // The field is read into a local once, so the null check and the send use the
                    // same object.
                    AcousticModem channel = audioChannel;
                    if (channel != null) {
                        channel.send(data);
                    }
                } catch (IOException e) {
                    // Network failures and non-200 responses both map to NETWORK_ERROR, while a
                    // 401 maps to INVALID_SDK_TOKEN.
                    OnPassengerEventListener listener = eventListener;
                    if (listener != null) {
                        listener.activity.runOnUiThread(
                                new SdkErrorNotifier(listener, SDKConstants.NETWORK_ERROR));
                    }
                } catch (DecodeException e) {
                    // Non-200 responses are reported as network errors
                    OnPassengerEventListener listener = eventListener;
                    if (listener != null) {
                        listener.activity.runOnUiThread(
                                new SdkErrorNotifier(listener, SDKConstants.NETWORK_ERROR));
                    }
                } catch (SessionException e) {
                    OnPassengerEventListener listener = eventListener;
                    if (listener != null) {
                        listener.activity.runOnUiThread(
                                new SdkErrorNotifier(listener, SDKConstants.INVALID_SDK_TOKEN));
                    }
                }
            }
        }.start();


        // Advertise ticket (for devices with BLE support)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP &&
                this.bleAdvertiser != null) {

            // Advertising starts only when enableLegacy is true and scanning is false; here
            // scanning marks an advertisement in progress.
            if (!this.bleAdvertiser.enableLegacy || this.bleAdvertiser.scanning) {
                // no-op
            } else {
                // Marked before starting, so stopAdvertising knows there is something to stop.
                bleAdvertiser.scanning = true;
                bleAdvertiser.enableAdapter();
                bleAdvertiser.advertiser = bleAdvertiser.adapter.getBluetoothLeAdvertiser();
                bleAdvertiser.advertiseSettings = new AdvertiseSettings.Builder()
                        .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                        .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                        .setConnectable(false)
                        .build();
                bleAdvertiser.advertiseCallback = new AdvertiseResultCallback(bleAdvertiser);

                // A 48-byte ticket splits into 23 bytes for the primary service data and 25 for
                // the secondary; a ticket of 23 bytes or fewer goes whole in the primary, with an
                // empty secondary.
                byte[] part1 = new byte[23];
                byte[] part2 = new byte[0];
                if (ticket.length > 23) {
                    part2 = new byte[ticket.length - 23];
                    System.arraycopy(ticket, 0, part1, 0, 23);
                    System.arraycopy(ticket, 23, part2, 0, ticket.length - 23);
                    // Reassigning the parameter leaves plainTicket, captured earlier for the
                    // network thread, pointing at the full array.
                    ticket = part1;
                }

                /* First 23 bytes go in the advertise data, the rest in the scan response */
                AdvertiseData primaryAdvertiseData = new AdvertiseData.Builder()
                        .setIncludeDeviceName(false)
                        .setIncludeTxPowerLevel(false)
                        .addServiceData(bleAdvertiser.primaryServiceUuid, ticket)
                        .build();

                // Passed as the scan response to startAdvertising, so scanners get it only when
                // they request it.
                AdvertiseData secondaryAdvertiseData = new AdvertiseData.Builder()
                        .setIncludeDeviceName(false)
                        .setIncludeTxPowerLevel(false)
                        .addServiceData(bleAdvertiser.secondaryServiceUuid, part2)
                        .build();

                BluetoothLeAdvertiser advertiser = bleAdvertiser.advertiser;
                if (advertiser != null) {
                    advertiser.startAdvertising(bleAdvertiser.advertiseSettings,
                            primaryAdvertiseData,
                            secondaryAdvertiseData,
                            bleAdvertiser.advertiseCallback);
                }
            }
        }

        // The task fires after 2000 ms whether or not the network thread has finished, so a new
        // send can begin while a registration is still in flight.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stopAdvertising();
                sending = false;
                // Cancelling ends the Timer's own thread once the single task has run.
                timer.cancel();
            }
        },2000);

        // Returns 0 before registration completes; later failures arrive only through the
        // listener.
        return SDKConstants.SUCCESS;
    }

    public final void stopAdvertising() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP &&
                this.bleAdvertiser != null) {

            // Mirrors the start condition: it acts only when advertising was started with
            // enableLegacy on.
            if (!this.bleAdvertiser.enableLegacy || !this.bleAdvertiser.scanning) {
                // no-op
            } else {
                this.bleAdvertiser.scanning = false;
                if (this.bleAdvertiser.advertiser != null) {
                    this.bleAdvertiser.advertiser.stopAdvertising(this.bleAdvertiser.advertiseCallback);
                }

                // Turns the Bluetooth adapter off after advertising stops.
                if (this.bleAdvertiser.adapter.isEnabled()) {
                    this.bleAdvertiser.adapter.disable();
                }
            }
        }
    }

    /**
     * @brief Client-side registration
     *
     * @param passenger
     * @param ticket encoded ticket
     * @return decoded token returned by the server
     */
    public static byte[] registerTicket(PelreNoSDKPassenger passenger, String ticket)
            throws IOException, SessionException, DecodeException {

        // Register a new ticket to the SaaS
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // Posts {"ticket": <hex>} as JSON with the SDK token as the raw Authorization header, and
        // blocks in execute until the server replies.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("ticket", ticket);

        RequestBody body = RequestBody.create(JSON, new JSONObject(jsonMap).toString());

        Request request = new Request.Builder()
                .url(ServerUrl.of(Constants.HOST + Constants.REGISTER))
                .addHeader("Authorization", passenger.sdkToken)
                .post(body)
                .build();

        Call call = passenger.httpClient.newCall(request);
        Response response = call.execute();

        // A 401 throws SessionException and any other non-200 code throws DecodeException; the
        // body is closed first so the connection is released.
        if (response.code() == 401) {
            response.body().close();
            throw new SessionException();
        }

        if (response.code() != 200) {
            response.body().close();
            throw new DecodeException();
        }

        // Parse JSON response
        String jsonData = response.body().string();
        Gson gson = new Gson();
        RegisterResult result = gson.fromJson(jsonData, RegisterResult.class);

        // Gson fills RegisterResult from the sl_token field, and that hex text is decoded to the
        // raw token bytes.
        return HexCodec.decode(result.getSlToken());
    }
}
