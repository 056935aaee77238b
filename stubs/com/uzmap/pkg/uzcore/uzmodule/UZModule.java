// Stand-in for the hybrid-app engine's (APICloud's) module base class, which is not here: a module
// lives on the Activity of the web view that loaded it. The engine hands each result of a screen
// the module started back to its onActivityResult.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    protected Activity mContext;

    public UZModule(UZWebView webView) {
        mContext = (Activity) webView.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mContext.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
