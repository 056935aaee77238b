/*
 * Hosts the SDK login screen as a title-less activity that the module starts for a result.
 * onCreate calls login(), whose callback packs either the session fields or an error JSON into the
 * result and closes the activity. A touch on the activity itself ends it as "Login Cancel" with
 * code 90000. Results of screens opened from here are forwarded to CallbackContext when they carry
 * data.
 */
package com.dorrobex.moduleAlibaichuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APICloud Module
 */
public class aliBaiChuanActivity extends Activity {
    private aliErrorCode alicode = new aliErrorCode();

    /**
     * Always reports RESULT_OK; whether it succeeded is carried in the type extra. finish()
     * closes this screen so control returns to the module's onActivityResult.
     */
    private void callbackLogin(String type, JSONObject result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", result.toString());
        resultIntent.putExtra("type", type);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void login() {
        LoginService loginService=AlibabaSDK.getService(LoginService.class);
        // The callback runs after the SDK's own screen returns, and both outcomes close this
        // activity through callbackLogin.
        loginService.showLogin(this, new LoginCallback() {
            @Override
            public void onSuccess(Session session) {
                JSONObject json = new JSONObject();
                try {
                    json.put("userNick", session.getUser().nick);//用户Nick
                    json.put("avatarUrl", session.getUser().avatarUrl);// 用户头像地址
                    json.put("authCode", session.getAuthorizationCode());// 用户授权码
                    json.put("loginTime", session.getLoginTime());//用户登录时间戳
                    json.put("otherInfo", session.getOtherInfo());//返回其它信息
                    json.put("userId", session.getUserId());//返回userId
                    // If a put throws, the exception is only logged and the activity stays open
                    // with no result set.
                    json.put("isLogin", session.isLogin().toString());//返回是否登录
                    callbackLogin("success", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callbackLogin("error", alicode.setFailureCode(code, message));
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content view is set; here no layout is set at all.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        login();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch reaching this activity counts as a cancel; returning true marks the event as
        // handled.
        callbackLogin("error", alicode.setFailureCode(90000, "Login Cancel"));
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            // Passes results of screens the login SDK opened from here back to it so its
            // LoginCallback can fire; results with null data are not forwarded.
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        }
    }
}
