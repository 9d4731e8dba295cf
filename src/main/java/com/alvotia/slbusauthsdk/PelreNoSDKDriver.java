/*
 * Drives the vehicle side of a boarding flow: it listens for nearby passengers through an acoustic
 * modem and a BLE scan, and talks to a server over HTTP. getInstance keeps one shared driver.
 * startBoarding resets the per-key timestamp maps, pings the server and starts the audio thread
 * and BLE scan, and stopBoarding undoes each of these. shouldHandle and allowTicket throttle
 * repeated keys, pullTicket and postTicketLog call the server, and appendLocation queues token and
 * rssi lines in a cache file. A connectivity receiver, registered in the constructor, flushes that
 * file whenever the device comes online. HTTP calls are made while holding the driver's monitor,
 * so calls on one driver run one at a time.
 */
package com.alvotia.slbusauthsdk;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.welsarix.bts.config.ServerUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.pelreno.AcousticModem;
import app.pelreno.BleManager;
import app.pelreno.DecodeException;
import app.pelreno.DriverRef;
import app.pelreno.ScanResultCallback;
import app.pelreno.SessionException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PelreNoSDKDriver {
  /**
   * Volatile so the unlocked read in getInstance sees a fully constructed driver.
   */
  public static volatile PelreNoSDKDriver instance = null;

  public OkHttpClient httpClient;
  public Context context;
  public IntentFilter connectivityFilter;

  /**
   * Map each key to the time in ms of its last accepted sighting. Both are created by
   * startBoarding and replaced by stopBoarding.
   */
  public HashMap<String, Long> lastBroadcastTimes;
  public HashMap<String, Long> lastTicketTimes;

  public AcousticModem audioMonitor;
  public BleManager bleScanner;

  public OnDriverEventListener eventListener;

  public String authToken;
  public FileOutputStream logStream;
  public static final AtomicBoolean boarding = new AtomicBoolean(false);

  /**
   * Holds one "token,rssi" line per queued entry, in the app's cache directory.
   */
  public File locationCacheFile = null;

  // keep track of network state
  public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context c, Intent i) {
      ConnectivityManager mgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      NetworkInfo mobileInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

      Log.d("PelreNoSDKDriver", "Flag No 2");

      if (!isOnline(c)) {
        return;
      }

      // If connected, local cache can be flushed. This is initiated in a separate thread.
      Thread logThread = new Thread() {
        @Override
        public void run() {
          try {
            flushLocationCache(PelreNoSDKDriver.this);
          } catch (IOException e) {
            // ignored
          } catch (DecodeException e) {
            // ignored
          } catch (SessionException e) {
            // The listener is read once into a local, so a concurrent change to eventListener
            // cannot slip in between the null check and the call.
            OnDriverEventListener listener = eventListener;
            if (listener != null) {
              // The server rejected the session token.
              listener.notifyError(SDKConstants.INVALID_SDK_TOKEN);
            }
          }
        }
      };
      logThread.start();
    }
  };


  /**
   * Registers networkReceiver, so each driver built here needs a matching close to unregister it.
   * bleScanner stays null before Lollipop.
   */
  public PelreNoSDKDriver(Context activity_context, String sessionToken) {
    context = activity_context;
    authToken = sessionToken;
    audioMonitor = new AcousticModem(activity_context,
        44100, 18000, 20000,
        40, 6, 0.7f, true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      bleScanner = new BleManager("00001337-0000-1000-8000-00805f9b34fb",
          "00003117-0000-1000-8000-00805f9b34fb", false);
    }else{
      // BLE scanning is unavailable before Lollipop
      bleScanner = null;
    }

    // get WifiManager
    WifiManager wifi = (WifiManager) activity_context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    // filter for network state changes
    connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    this.httpClient = new OkHttpClient();

    // Begin local file caching
    locationCacheFile = new File(context.getCacheDir(), "loc_data");

    Log.d("PelreNoSDKDriver", "register receiver");
    context.registerReceiver(networkReceiver, connectivityFilter);

  }

  /**
   * @param activity_context - Android context from parent activity
   * @return instance - PelreNoSDKDriver singleton var
   */
  public static PelreNoSDKDriver getInstance(Context activity_context, String sessionToken) {
    // The fast path skips the lock once a driver exists. A later call therefore returns that
    // driver and ignores its context and sessionToken arguments.
    final PelreNoSDKDriver tmp = instance;
    if (tmp != null) {
      return tmp;
    }
    synchronized (PelreNoSDKPassenger.class) {
      // Checked again under the lock, so two threads racing past the fast path create only one
      // driver.
      if (instance == null) {
        instance = new PelreNoSDKDriver(activity_context, sessionToken);
      }
      return instance;
    }
  }

  /**
   * Unbinds PelreNoSDKDriver singleton
   */
  public void close() {
    // Clearing instance lets the next getInstance build a new driver. This does not stop boarding.
    context.unregisterReceiver(networkReceiver);
    instance = null;
  }

  /**
   * Regular check on internet connection
   * @param context - Android context from parent activity
   * @return boolean - whether network is connected and available
   */
  public boolean isOnline(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo gives null when there is no default network, which counts as offline.
    return netInfo != null && netInfo.isConnected();
  }

  public void setOnDriverEventListener(OnDriverEventListener listener) {
    eventListener = listener;
  }

  public int startBoarding() {

    // New maps forget earlier sightings, so every key is accepted once more after a restart.
    lastBroadcastTimes = new HashMap<>();
    lastTicketTimes = new HashMap<>();

    // The ping runs in the background and its failures are dropped, so they never change the value
    // returned.
    new Thread(){
      public void run(){
        try {
          ping(PelreNoSDKDriver.this);
        } catch (IOException e) {
          // ignored
        } catch (DecodeException e) {
          // ignored
        }
      }
    }.start();

    boarding.set(false);

    if (audioMonitor != null) {
      // set modem callback to how it should respond to decoded transmissions
      audioMonitor.listener = new PayloadHandler(this);
      // start the audio thread if it is not running yet
      if (!audioMonitor.running) {
        // running is set before the thread starts, so the loop sees true when it begins, and
        // stopBoarding can end it by clearing the flag.
        audioMonitor.running = true;
        audioMonitor.stats = "Stats:";
        audioMonitor.startTimeMillis = System.currentTimeMillis();
        Thread audioThread = new Thread(audioMonitor, "Audio");
        audioMonitor.thread = audioThread;
        audioThread.start();
      }
    }

    // begin listening for nearby BLE advertisers
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      new Thread() {
        @Override
        public void run() {
          BleManager scanner = bleScanner;
          scanner.scanListener = new BleScanner.ScanHandler(new BleScanner(PelreNoSDKDriver.this));
          // A scan starts only in non-legacy mode and when none is active. scanning is set first
          // so a second call cannot start another scan.
          if (!scanner.enableLegacy && !scanner.scanning) {
            scanner.scanning = true;
            scanner.enableAdapter();
            scanner.leScanner = scanner.adapter.getBluetoothLeScanner();
            scanner.scanFilters = new ArrayList<>();
            // A filter with no criteria matches every advertisement.
            ScanFilter filter = new ScanFilter.Builder().build();
            scanner.scanFilters.add(filter);
            scanner.scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
            ScanResultCallback callback = new ScanResultCallback(scanner);
            scanner.scanCallback = callback;
            BluetoothLeScanner leScanner = scanner.leScanner;
            if (leScanner != null) {
              leScanner.startScan(scanner.scanFilters, scanner.scanSettings, callback);
            } else {
              // getBluetoothLeScanner can give null, for example while the adapter is off. The
              // flag is reset so a later startBoarding can try again.
              scanner.scanning = false;
            }
          }
        }
      }.start();
    }
    // Success is returned at once, before the ping or the BLE scan thread has finished.
    return SDKConstants.SUCCESS;
  }

  public void stopBoarding() {

    // stop BLE scanner
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      BleManager scanner = bleScanner;
      if (scanner != null && !scanner.enableLegacy && scanner.scanning) {
        scanner.scanning = false;
        BluetoothLeScanner leScanner = scanner.leScanner;
        if (leScanner != null) {
          leScanner.stopScan(scanner.scanCallback);
        }
        // The Bluetooth adapter is switched off after the scan stops, if it is on.
        if (scanner.adapter.isEnabled()) {
          scanner.adapter.disable();
        }
      }
    }

    AcousticModem modem = audioMonitor;
    if (modem != null && modem.running) {
      modem.running = false;
      Thread audioThread = modem.thread;
      modem.thread = null;
      // wait for the audio thread to finish
      while (audioThread != null && audioThread.isAlive()) {
        Thread.yield();
      }
    }

    lastBroadcastTimes = new HashMap<>();
    lastTicketTimes = new HashMap<>();
  }

  /**
   * Sends a GET to the ping endpoint while holding the driver's monitor. Any status other than 200
   * raises DecodeException.
   */
  public static void ping(PelreNoSDKDriver driver) throws IOException, DecodeException {
    Request request = new Request.Builder()
        .url(ServerUrl.of("https://server.example/pelreno/api/ping/"))
        .get()
        .build();

    OkHttpClient client = driver.httpClient;
    Response response = null;
    synchronized (driver) {
      response = client.newCall(request).execute();
    }
    // The response is closed before its status is read. code() comes from the status line already
    // received, so it stays readable.
    response.close();

    if (response.code() != 200) {
      throw new DecodeException();
    }
  }

  /**
   * The first sighting of a uuid is accepted. After that, a sighting is accepted only if more than
   * 2500 ms have passed since the last accepted one, and rejected sightings do not move the
   * timestamp. For example, with an acceptance at 1000, a sighting at 3000 is rejected and one at
   * 3600 is accepted.
   */
  public static boolean shouldHandle(PelreNoSDKDriver driver, String uuid) {
    long ms = System.currentTimeMillis();
    if (!driver.lastBroadcastTimes.containsKey(uuid)) {
      driver.lastBroadcastTimes.put(uuid, ms);
      return true;
    } else {
      Long last_ms = driver.lastBroadcastTimes.get(uuid);
      if (last_ms != null && ms > last_ms + 2500) {
        driver.lastBroadcastTimes.put(uuid, ms);
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Same rule as shouldHandle with a 3500 ms window, checked under the driver lock.
   */
  public static boolean allowTicket(PelreNoSDKDriver driver, String slToken) {
    synchronized (driver) {
      long ms = System.currentTimeMillis();
      if (!driver.lastTicketTimes.containsKey(slToken)) {
        driver.lastTicketTimes.put(slToken, ms);
        return true;
      } else {
        Long last_ms = driver.lastTicketTimes.get(slToken);
        // The check is strictly greater than 3500 ms. With an acceptance at 0, a token is rejected
        // at 3500 and accepted at 3501.
        if (last_ms != null && ms > last_ms + 3500) {
          driver.lastTicketTimes.put(slToken, ms);
          return true;
        } else {
          return false;
        }
      }
    }
  }

  public static void appendLocation(PelreNoSDKDriver driver, String slToken, int rssi) {
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    // Each entry is one "token,rssi" line, which flushLocationCache splits on the comma.
    String locEntry = slToken + "," + rssi + "\n";
    try {
      // The file opens in append mode on each call, so earlier entries stay. Failures are printed
      // and not rethrown, which drops the entry.
      driver.logStream = new FileOutputStream(driver.locationCacheFile, true);
      driver.logStream.write(locEntry.getBytes());
      driver.logStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts the token, the two channel flags and the rssi as JSON string values. A 401 raises
   * SessionException, any status other than 200 raises DecodeException, and a 200 body is parsed
   * by Gson into a PullResult.
   */
  public static PullResult pullTicket(PelreNoSDKDriver driver, String slToken, boolean viaAudio, boolean viaBle, int rssi) throws IOException, SessionException, DecodeException {
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    HashMap<String, String> payload = new HashMap<String, String>();
    payload.put("sl_token", slToken);
    payload.put("via_audio", Boolean.toString(viaAudio));
    payload.put("via_ble", Boolean.toString(viaBle));
    payload.put("rssi", "" + rssi);

    JSONObject jsonBody = new JSONObject(payload);

    RequestBody body = RequestBody.create(JSON, jsonBody.toString());
    Request request = new Request.Builder()
        .url(ServerUrl.of("https://server.example/pelreno/api/ticket/pull/"))
        .addHeader("Authorization", driver.authToken)
        .post(body)
        .build();

    Response response = null;
    synchronized (driver) {
      response = driver.httpClient.newCall(request).execute();
    }

    if (response.code() == 401) {
      response.close();
      throw new SessionException();
    } else if (response.code() == 200) {
      // string() reads the whole body, and OkHttp closes the response once it has been read.
      String ticketResponse = response.body().string();
      Gson gson = new Gson();
      return gson.fromJson(ticketResponse, PullResult.class);
    } else {
      response.close();
      throw new DecodeException();
    }
  }

  /**
   * Sends one cached entry to the log endpoint under the key "ticket". It keeps the same status
   * mapping as pullTicket, but reads no body.
   */
  public final void postTicketLog(String slToken, int rssi) throws IOException, SessionException, DecodeException {
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    HashMap<String, String> payload = new HashMap<String, String>();
    payload.put("ticket", slToken);
    payload.put("rssi", "" + rssi);

    JSONObject jsonBody = new JSONObject(payload);

    RequestBody body = RequestBody.create(JSON, jsonBody.toString());
    Log.d("PelreNoSDKDriver", String.valueOf(jsonBody));
    Request request = new Request.Builder()
        .url(ServerUrl.of("https://server.example/pelreno/api/ticket/log/"))
        .addHeader("Authorization", authToken)
        .post(body)
        .build();

    Response response = null;
    synchronized (this) {
      response = httpClient.newCall(request).execute();
    }
    Log.d("PelreNoSDKDriver", String.valueOf(response.code()));
    response.close();
    if (response.code() == 401) {
      throw new SessionException();
    } else if (response.code() != 200) {
      throw new DecodeException();
    }

  }

  public static void flushLocationCache(final PelreNoSDKDriver driver) throws IOException, SessionException, DecodeException {

    // File.length is 0 for a missing file, so a missing cache is skipped like an empty one.
    if (driver.locationCacheFile.length() <= 0) {
      // do nothing
    } else {

      // define JSON
      MediaType JSON = MediaType.parse("application/json; charset=utf-8");

      try {
        // flush it
        driver.locationCacheFile = new File(driver.context.getCacheDir(), "loc_data");

        FileInputStream logFile = new FileInputStream(driver.locationCacheFile);
        BufferedReader br = new BufferedReader(new InputStreamReader(logFile));
        try {
          String currentLocationLine;
          String[] locTuple;
          while ((currentLocationLine = br.readLine()) != null) {
            Log.d("PelreNoSDKDriver", currentLocationLine);
            locTuple = currentLocationLine.split(",");
            // Field 0 is the token and field 1 the rssi. A SessionException, DecodeException or
            // IOException leaves this method before truncation, so the file keeps its lines.
            driver.postTicketLog(locTuple[0], Integer.parseInt(locTuple[1]));
          }
        } finally {
          // The reader and the stream close in finally, so a failed post does not leave the file
          // open.
          br.close();
          logFile.close();
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }

      // delete contents
      try {
        // A FileOutputStream opened without append cuts the file to zero length. This runs only
        // when every line was posted or the file could not be opened.
        FileOutputStream fOut = new FileOutputStream(driver.locationCacheFile);
        fOut.write("".getBytes());
        fOut.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Modem listener that hands decoded audio messages to this driver.
   */
  public static class PayloadHandler implements DriverRef {
    public final PelreNoSDKDriver driver;

    public PayloadHandler(PelreNoSDKDriver driver) {
      this.driver = driver;
    }
  }

  /**
   * Pairs a driver with the ScanHandler that startBoarding installs on the BLE manager.
   */
  public static class BleScanner {
    public final PelreNoSDKDriver driver;

    public BleScanner(PelreNoSDKDriver driver) {
      this.driver = driver;
    }

    /**
     * Scan listener that hands BLE sightings to the scanner's driver.
     */
    public static class ScanHandler implements BleManager.ScanListener {
      public final BleScanner scanner;

      public ScanHandler(BleScanner scanner) {
        this.scanner = scanner;
      }
    }
  }
}
