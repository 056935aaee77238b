// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
// Initialising always succeeds, unless a test's own call has made it fail.
package com.alibaba.sdk.android;

import android.content.Context;

import com.taobao.tae.sdk.callback.InitResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private static ResultCode initFailure;

    /** For a test's own call: each later init fails with this, or succeeds again when null. */
    public static void setInitFailure(ResultCode failure) {
        initFailure = failure;
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        if (initFailure == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(initFailure.code, initFailure.message);
        }
    }

    /** One instance per service, for the whole process. */
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
