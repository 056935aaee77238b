// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
