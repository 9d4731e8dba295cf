// Stand-in for the Facebook SDK: the logged-in token, its expiry and the profile (/me JSON) the login result carried.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    private static AccessToken current;

    public final String token;
    final String profile;
    private final Date expires;

    public AccessToken(String token, String profile, Date expires) {
        this.token = token;
        this.profile = profile;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
