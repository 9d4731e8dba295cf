package com.alvotia.slbusauthsdk;

public class RegisterResult {
    /**
     * Gson fills this from the response field of the same name.
     */
    private String sl_token;

    public String getSlToken() {
        return sl_token;
    }
}
