// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage extends Page {
    private final String itemId;

    public ItemDetailPage(String itemId, Map<String, String> exParams) {
        super(null, exParams);
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return super.toString() + " itemId=" + itemId;
    }
}
