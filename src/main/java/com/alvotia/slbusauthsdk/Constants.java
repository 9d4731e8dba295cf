/*
 * Shared string constants: the log tag and version, the server base URL and endpoint paths, and
 * two BLE service UUIDs.
 */
package com.alvotia.slbusauthsdk;

public interface Constants {
    // Global settings
    String TAG = "SLPelreNoSDK";
    String SDK_VERSION = "v1.0";

    // SaaS server settings
    String HOST = "https://api.ticketing.example/pelreno/api/";
    /**
     * Each path is appended to HOST, as registerTicket does with REGISTER.
     */
    String REGISTER = "ticket/register/";
    String PULL = "ticket/pull/";
    String LOG = "ticket/log/";
    String PING = "ping/";

    // For BLE
    String bleUuid1 = "00001337-0000-1000-8000-00805f9b34fb";
    String bleUuid2 = "00003117-0000-1000-8000-00805f9b34fb";
}
