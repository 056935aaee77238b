// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
// The trade pages are not rebuilt: show logs the page it would open with all it was given, and the
// buyer never pays, unless a test's own call says so.
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.Page;

import java.util.Map;

public class TradeService {
    private boolean paid;

    /** For a test's own call: whether the buyer pays on the pages shown after it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void show(Page page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams,
            TradeProcessCallback callback) {
        Log.i("TradeService", "show " + page + " exParams=" + exParams
                + " pid=" + (taokeParams == null ? null : taokeParams.pid)
                + " isvCode=" + TradeConfigs.defaultISVCode);
        if (paid) {
            callback.onPaySuccess(new TradeResult());
        } else {
            callback.onFailure(ResultCode.NOT_PAID.code, ResultCode.NOT_PAID.message);
        }
    }
}
