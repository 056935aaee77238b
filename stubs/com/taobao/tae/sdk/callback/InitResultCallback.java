// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
