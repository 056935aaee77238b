// Stand-in for the WeChat SDK, which talks to the WeChat app; neither is here.
// The WeChat app puts its reply in the extras wx_type, wx_errCode, wx_errStr and, for a sign-in,
// wx_code; handleIntent hands it to onResp, and leaves an intent without a reply alone.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    /**
     * This stub ignores context, appId and checkSignature; the library uses the app id and can
     * check the sender's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("wx_type")) {
                    return false;
                }
                final int type = intent.getIntExtra("wx_type", 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("wx_code");
                    resp = auth;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra("wx_errCode", 0);
                resp.errStr = intent.getStringExtra("wx_errStr");
                // Only onResp is ever called here; the library also passes requests from WeChat to
                // onReq.
                handler.onResp(resp);
                return true;
            }
        };
    }
}
