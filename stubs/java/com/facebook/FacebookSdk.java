// Stand-in for the Facebook SDK: reads the client token from the app's meta-data.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FacebookSdk {
    private static String clientToken;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            clientToken = metaData == null ? null : metaData.getString("com.facebook.sdk.ClientToken");
        } catch (PackageManager.NameNotFoundException e) {
            throw new FacebookException(e.getMessage());
        }
    }

    /**
     * Gives null before sdkInitialize, where the real SDK throws because it is not initialized.
     */
    public static String getClientToken() {
        return clientToken;
    }
}
