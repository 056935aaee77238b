// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class Page {
    private final String url;
    private final Map<String, ?> exParams;

    public Page(String url, Map<String, ?> exParams) {
        this.url = url;
        this.exParams = exParams;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " url=" + url + " pageExParams=" + exParams;
    }
}
