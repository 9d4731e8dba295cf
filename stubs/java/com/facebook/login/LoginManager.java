// Stand-in for the Facebook login SDK: starts a plain login Intent for a result; the result Intent's "access_token", "expires_at" (ms) and "profile" (/me JSON) extras make the token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Starts an Intent with a custom action carrying the permissions and behaviour, not the SDK's
     * own login activity; the result is read from plain extras instead of a server reply.
     */
    public void logIn(Activity activity, List<String> permissions, LoginBehavior behavior) {
        Intent intent = new Intent("com.facebook.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("login_behavior", behavior.name());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data == null || data.getStringExtra("access_token") == null) {
            callback.onError(new FacebookException("Login result has no access token"));
        } else {
            AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                    data.getStringExtra("profile"), new Date(data.getLongExtra("expires_at", Long.MAX_VALUE)));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
