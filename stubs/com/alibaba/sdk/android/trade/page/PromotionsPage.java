// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.trade.page;

public class PromotionsPage extends Page {
    private final String type;
    private final String param;

    public PromotionsPage(String type, String param) {
        super(null, null);
        this.type = type;
        this.param = param;
    }

    @Override
    public String toString() {
        return super.toString() + " type=" + type + " param=" + param;
    }
}
