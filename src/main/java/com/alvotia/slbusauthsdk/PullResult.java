package com.alvotia.slbusauthsdk;

/**
 * Holds a pull result's ticket and two flags; only ticket has a getter.
 */
public class PullResult {
    private String ticket;
    private boolean already_verified;
    private boolean expired;

    public String getTicket() {
        return ticket;
    }
}
