// Stand-in for the Facebook login SDK: a button that starts the login with its read permissions and login behaviour.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import java.util.ArrayList;
import java.util.List;

public class LoginButton extends AppCompatButton {
    private List<String> permissions = new ArrayList<>();
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    /**
     * Always starts a new login, even with a current token; the SDK's button offers to log out in
     * that case instead.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        LoginManager.getInstance().logIn((Activity) context, permissions, loginBehavior);
        return handled;
    }
}
