// Stand-in for Google Sign-In: the signed-in account's details, carried back in the sign-in result Intent under "googleSignInAccount".
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import java.io.Serializable;

/**
 * Serializable with a public constructor here, whereas Google's account class is Parcelable.
 */
public final class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
