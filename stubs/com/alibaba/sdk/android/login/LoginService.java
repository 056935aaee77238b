// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
// The sign-in screen is the service's own and is not rebuilt: showLogin asks for it with the action
// SHOW_LOGIN, and whoever plays it answers RESULT_OK with the account in the extras (nick,
// avatarUrl, authCode, otherInfo, userId), or anything else to cancel.
package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

public class LoginService {
    public static final String SHOW_LOGIN = "com.alibaba.sdk.android.login.SHOW_LOGIN";
    public static final int REQUEST_CODE = 0xA11;

    private static final Session SIGNED_OUT = new Session(null, null, null, null, null, false);

    private Session session = SIGNED_OUT;
    private LoginCallback waiting;

    public Session getSession() {
        return session;
    }

    public void showLogin(Activity activity, LoginCallback callback) {
        waiting = callback;
        activity.startActivityForResult(new Intent(SHOW_LOGIN), REQUEST_CODE);
    }

    /** The sign-in screen's result, handed on by CallbackContext. */
    public void finishLogin(int resultCode, Intent data) {
        LoginCallback callback = waiting;
        waiting = null;
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("userId")) {
            User user = new User(data.getStringExtra("nick"), data.getStringExtra("avatarUrl"));
            session = new Session(user, data.getStringExtra("authCode"), System.currentTimeMillis(),
                    data.getStringExtra("otherInfo"), data.getStringExtra("userId"), true);
            callback.onSuccess(session);
        } else {
            callback.onFailure(ResultCode.USER_CANCEL.code, ResultCode.USER_CANCEL.message);
        }
    }

    public void logout(Activity activity, LogoutCallback callback) {
        session = SIGNED_OUT;
        callback.onSuccess();
    }
}
