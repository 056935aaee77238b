// Stand-in for the hybrid-app engine's (APICloud's) page web view, which is not here: a plain
// WebView on the Activity that shows the page.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

public class UZWebView extends WebView {
    public UZWebView(Context activity) {
        super(activity);
    }
}
