package com.alvotia.slbusauthsdk;

/**
 * sendTicket returns 0, 1 or 5. Codes 3 and 4 are passed to onSDKError.
 */
public interface SDKConstants {
    int SUCCESS = 0; /* action finished successfully */

    /* error conditions */
    int BOARDING_IN_PROCESSING = 1; /* sending in process */
    int BOARDING_ALREADY_STARTED = 2;
    int NETWORK_ERROR = 3; /* network request failed */
    int INVALID_SDK_TOKEN = 4; /* network error: 401 */
    int INVALID_TICKET_LENGTH = 5; /* ticket is empty or longer than 48 bytes */
}
