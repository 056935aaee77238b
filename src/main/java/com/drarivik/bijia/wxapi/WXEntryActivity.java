/*
 * Receives WeChat SDK callbacks for this app and relays each response to the app's own code as a
 * broadcast limited to this package. onCreate and onNewIntent both hand the launching intent to
 * the SDK, which calls back onReq or onResp. onResp broadcasts the result and then closes the
 * activity.
 */
package com.drarivik.bijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "WXEntryActivity";
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this,
				Util.getAppId(getApplicationContext()), false);
		api.handleIntent(this.getIntent(), this);
		Log.v(TAG, "onCreate");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest intent for this reused activity before
		// the SDK parses it.
		setIntent(intent);
		api.handleIntent(intent, this);
		Log.v(TAG, "onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		Log.v(TAG, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		// Forward the WeChat result to the app as a broadcast
		Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		intent.putExtra("type", resp.getType());
		intent.putExtra("msg", resp.errStr);
		// Only login (SendAuth) responses carry an authorization code, so the type check guards
		// the cast.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			SendAuth.Resp rep = (SendAuth.Resp) resp;
			intent.putExtra("code", rep.code);
		}
		// The action is the package name plus ".weixinshare", e.g. com.example.app.weixinshare,
		// and setPackage keeps the broadcast inside this app.
		intent.setAction(this.getPackageName() + ".weixinshare");
		intent.setPackage(this.getPackageName());
		sendBroadcast(intent);
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.v(TAG, "发送成功");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.v(TAG, "发送取消");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.v(TAG, "发送被拒绝");
			break;
		default:
			Log.v(TAG, "发送返回");
			break;
		}
		finish();
	}
}
