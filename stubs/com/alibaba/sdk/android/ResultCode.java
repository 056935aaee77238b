// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android;

public class ResultCode {
    public static final ResultCode USER_CANCEL = new ResultCode(10003, "User cancelled");
    public static final ResultCode NOT_PAID = new ResultCode(10004, "Not paid");
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10005, "Order result unknown");

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
