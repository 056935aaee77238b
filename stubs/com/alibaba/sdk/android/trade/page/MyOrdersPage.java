// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.trade.page;

public class MyOrdersPage extends Page {
    private final int orderStatus;
    private final boolean allOrder;

    public MyOrdersPage(int orderStatus, boolean allOrder) {
        super(null, null);
        this.orderStatus = orderStatus;
        this.allOrder = allOrder;
    }

    @Override
    public String toString() {
        return super.toString() + " orderStatus=" + orderStatus + " allOrder=" + allOrder;
    }
}
