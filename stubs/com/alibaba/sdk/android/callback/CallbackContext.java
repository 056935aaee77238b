// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
// The results of the SDK's own screens come back here; the sign-in screen's finishes the sign-in.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LoginService.REQUEST_CODE) {
            AlibabaSDK.getService(LoginService.class).finishLogin(resultCode, data);
        }
    }
}
