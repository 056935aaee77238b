/*
 * Exposes the Alibaba Baichuan SDK to APICloud JavaScript as jsmethod_ calls for setting up the
 * SDK, logging in and out, reading the cached user, and opening trade pages (item detail, cart,
 * orders, coupons, promotions). initTae must succeed first: it sets initTag and loads any existing
 * session into userSession, and the page methods and the login screen act only when initTag is
 * true. Each call stores its module context in mJsCallback, and execCallBack later sends one
 * success or error reply to it and then clears it. Login runs in aliBaiChuanActivity, whose result
 * comes back through onActivityResult and fills userSession.
 */
package com.dorrobex.moduleAlibaichuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.MyCardCouponsPage;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.alibaba.sdk.android.trade.page.Page;
import com.alibaba.sdk.android.trade.page.PromotionsPage;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APICloud Module
 */
public class aliBaiChuan extends UZModule {
    private String TAG = "---aliBaiChuan---";
    /**
     * Source of the JSONObject payloads for replies: fixed ones such as _NOT_LOGIN and _SUCCESS,
     * and setFailureCode(code, message) for SDK failures.
     */
    private aliErrorCode alicode = new aliErrorCode();

    /**
     * Request code that onActivityResult matches to recognise the login activity's result; results
     * for any other request code are ignored there.
     */
    static final int LOGIN_REQUEST_CODE = 100;

    /**
     * Field initialisers run after super(webView) returns, so getContext() here is called
     * on the already constructed base module.
     */
    private Context context = getContext();
    /**
     * Only the most recent call's context is kept. Each jsmethod replaces it, and an asynchronous
     * SDK result answers whichever context is stored when it arrives.
     */
    private UZModuleContext mJsCallback;
    /**
     * Set true only in the asyncInit success callback and never reset; the page methods and the
     * login screen check it before doing anything.
     */
    private boolean initTag = false;
    /**
     * ISV code chosen by initTae and written to TradeConfigs.defaultISVCode once init succeeds.
     */
    private String isvcodeInit = "app";

    /**
     * Built once from context, which is declared above and so already set when this initialiser
     * runs; the same intent is reused by every showLogin.
     */
    private Intent intent = new Intent(context, aliBaiChuanActivity.class);

    /**
     * Cached login JSON with keys userNick, avatarUrl, authCode, loginTime, otherInfo, userId and
     * isLogin; null means logged out. It is filled by getUserInfoBySession after init or by a
     * successful login result, and cleared by a successful logout.
     */
    private JSONObject userSession;


    /**
     * initTae
     * 初始化百川 SDK，未传 isvcode 时使用 app
     *
     * @param moduleContext
     */
    public void jsmethod_initTae(final UZModuleContext moduleContext) {
        // Stored so that an init failure is reported to this caller.
        mJsCallback = moduleContext;
        // A missing, JSON-null or empty isvcode keeps the code "app".
        if (!moduleContext.isNull("isvcode")) {
            if (moduleContext.optString("isvcode") == null || moduleContext.optString("isvcode").equals("")) {
                isvcodeInit = "app";
            } else {
                // For example {isvcode:"shop01"} makes the code "shop01", while {} or {isvcode:""}
                // leaves "app".
                isvcodeInit = moduleContext.optString("isvcode");
            }
        } else {
            isvcodeInit = "app";
        }

        // Setup is asynchronous: the method returns at once and a callback runs later. Success
        // sends no reply to JavaScript; only onFailure answers the stored context.
        AlibabaSDK.asyncInit(getContext(), new InitResultCallback() {
            @Override
            public void onSuccess() {
                // initTag is set before the session is read, and the ISV default is set last. On
                // failure none of the three changes.
                initTag = true;
                getUserInfoBySession();
                TradeConfigs.defaultISVCode = isvcodeInit;

            }

            @Override
            public void onFailure(int code, String message) {
                Log.d(TAG, "code = " + code + " message = " + message);
                execCallBack("error", alicode.setFailureCode(code, message));
            }
        });

    }

    /**
     * 显示登录页面
     */
    public void jsmethod_showLogin(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // The login screen opens only after init has succeeded and while no session is cached;
        // before init, with no session, _NOT_LOGIN is the error; otherwise the cached session JSON
        // is returned as success.
        if (initTag && userSession == null) {
            // The login activity's reply arrives in onActivityResult, which answers the stored
            // context; leaving the screen with back produces no reply.
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } else if (userSession == null) {
            execCallBack("error", alicode._NOT_LOGIN);
        } else {
            execCallBack("success", userSession);
        }
    }

    /**
     * 退出登录
     */
    public void jsmethod_logout(final UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // The check uses only the cache, without asking the SDK, so with no cached session the
        // call fails with _NOT_LOGIN.
        if (userSession == null) {
            execCallBack("error", alicode._NOT_LOGIN);
        } else {
            // The module context is cast to Activity here, so it must be one. The cached session
            // is dropped only after the SDK reports a successful logout; on failure userSession is
            // kept and the user still counts as logged in.
            AlibabaSDK.getService(LoginService.class).logout((Activity) context, new LogoutCallback() {
                @Override
                public void onSuccess() {
                    execCallBack("success", alicode._SUCCESS);
                    userSession = null;
                }

                @Override
                public void onFailure(int code, String msg) {
                    execCallBack("error", alicode.setFailureCode(code, msg));
                }
            });
        }
    }

    /**
     * 获取当前登录用户信息
     *
     * @param moduleContext 回调参数
     */
    public void jsmethod_getUserInfo(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // Answers from the cache only, without querying the SDK, so the reply reflects the session
        // read at init or at the last login.
        if (userSession == null) {
            execCallBack("error", alicode._NOT_LOGIN);
        } else {
            execCallBack("success", userSession);
        }
    }

    /**
     * 跳转卡券页面MyCardCouponsPage
     */
    public void jsmethod_myCardCoupons(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // Without a successful init the method returns without any reply, and mJsCallback keeps
        // this context.
        if (initTag) {
            // A non-empty isvcode replaces the SDK-wide default, which stays in effect for later
            // calls that pass none; an absent or empty one keeps the current default.
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }
            TradeService tradeService = AlibabaSDK.getService(TradeService.class);

            MyCardCouponsPage myCardCouponsPage = new MyCardCouponsPage();
            // No TaokeParams are passed for the coupon page. Both callbacks answer the stored
            // context: onPaySuccess with _SUCCESS, onFailure with the SDK code and message.
            tradeService.show(myCardCouponsPage, null, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    } else {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    }
                }
            });
        }
    }

    /**
     * 跳转淘客的活动页面，可以打开单个活动或者店铺活动页面
     * type 为 shop 时 param 为店铺名
     */
    public void jsmethod_openPromotions(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // Each of these defaults is replaced only by a non-empty value of the matching parameter:
        // mmpid, type or param.
        String mmpid = "YOUR_TAOKE_PID";
        String typeString = "shop";// 默认是店铺
        String iteminfoString = "DemoShop";
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (moduleContext.optString("type") != null && !moduleContext.optString("type").equals("")) {
                typeString = moduleContext.optString("type");
            }
            if (moduleContext.optString("param") != null && !moduleContext.optString("param").equals("")) {
                iteminfoString = moduleContext.optString("param");
            }
            // As in the other page methods, a non-empty isvcode overwrites the SDK-wide default
            // for this and later calls.
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }
            // The pid travels in TaokeParams, which show receives together with the page.
            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;
            TradeService tradeService = AlibabaSDK.getService(TradeService.class);

            // Example: {type:"shop", param:"MyShop"} builds PromotionsPage("shop", "MyShop"); with
            // no parameters it is PromotionsPage("shop", "DemoShop").
            PromotionsPage promotionsPage = new PromotionsPage(typeString, iteminfoString);
            tradeService.show(promotionsPage, taokeParams, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    } else {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    }
                }
            });
        }
    }


    /**
     * 显示商品页面，URL
     *
     * @param moduleContext mmpid,淘宝客参数 isvcode:ISV Code url:商品url opentype:打开方式
     */
    public void jsmethod_showTaokeItemByUrl(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        String mmpid = "YOUR_TAOKE_PID";
        String url = "https://item.taobao.com/item.htm?id=525497754202";
        // This local code goes into exParams as isv_code and stays "app" unless a non-empty
        // isvcode is passed, even if an earlier call changed the SDK-wide default.
        String isvcode = "app";
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (moduleContext.optString("url") != null && !moduleContext.optString("url").equals("")) {
                url = moduleContext.optString("url");
            }
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    isvcode = moduleContext.optString("isvcode");
                    TradeConfigs.defaultISVCode = isvcode;
                }
            }

            Map<String, Object> exParams = new HashMap<String, Object>();
            exParams.put("isv_code", isvcode);

            // opentype "native" selects the Taobao native detail view; any other non-null value,
            // including "", selects taobaoH5.
            if (!(moduleContext.optString("opentype") == null) || !(moduleContext.optString("opentype").equals(""))) {
                if (moduleContext.optString("opentype").equals("native")) {
                    exParams.put("itemDetailViewType", "taobaoNative");
                } else {
                    exParams.put("itemDetailViewType", "taobaoH5");
                }

            } else {
                exParams.put("itemDetailViewType", "taobaoH5");
            }
            // Example: {url:U, opentype:"native"} with no isvcode gives Page(U, {isv_code:"app",
            // itemDetailViewType:"taobaoNative"}).
            Page page = new Page(url, exParams);
            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;
            AlibabaSDK.getService(TradeService.class)
                    .show(page, taokeParams, mContext, null, new TradeProcessCallback() {
                        @Override
                        public void onPaySuccess(TradeResult tradeResult) {
                            execCallBack("success", alicode._SUCCESS);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                                execCallBack("error", alicode.setFailureCode(code, msg));
                            } else {
                                execCallBack("error", alicode.setFailureCode(code, msg));
                            }
                        }
                    });
        }
    }

    /**
     * 打开淘客购物车页面
     */
    public void jsmethod_openMyCart(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // The cart page takes only the pid and the SDK-wide ISV default; it reads no other
        // parameters.
        String mmpid = "YOUR_TAOKE_PID";
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }

            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;
            TradeService tradeService = AlibabaSDK.getService(TradeService.class);

            // The page is shown through the same show call and callbacks as the other page
            // methods: _SUCCESS on onPaySuccess, the SDK code and message on failure.
            MyCartsPage myCartsPage = new MyCartsPage();
            tradeService.show(myCartsPage, taokeParams, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    } else {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    }
                }
            });

        }
    }

    /**
     * 打开淘客订单页面
     * orderStatus 为订单状态，allOrder 为 YES 时显示全部订单
     */
    public void jsmethod_myOrdersPage(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        String mmpid = "YOUR_TAOKE_PID";
        // Defaults are status 0 with all orders. Only exactly "YES" gives true, so "yes" or "NO"
        // gives false, and an empty allOrder keeps true.
        String orderStatus = "0";
        boolean allOrderBool = true;
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (moduleContext.optString("orderStatus") != null
                    && !moduleContext.optString("orderStatus").equals("")) {
                orderStatus = moduleContext.optString("orderStatus");
            }
            if (moduleContext.optString("allOrder") != null && !moduleContext.optString("allOrder").equals("")) {
                if ("YES".equals(moduleContext.optString("allOrder"))) {
                    allOrderBool = true;
                } else {
                    allOrderBool = false;
                }
            }
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }

            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;
            TradeService tradeService = AlibabaSDK.getService(TradeService.class);

            // orderStatus goes through Integer.parseInt, so it must be a decimal integer string; a
            // non-numeric value throws NumberFormatException before any page is shown, and no
            // reply is sent.
            MyOrdersPage myOrdersPage = new MyOrdersPage(Integer.parseInt(orderStatus), allOrderBool);
            tradeService.show(myOrdersPage, taokeParams, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    execCallBack("error", alicode.setFailureCode(code, msg));
                }

            });
        }
    }

    /**
     * 按商品 ID 显示商品页面
     */
    public void jsmethod_showTaokeItemById(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // A missing or empty itemid keeps this fixed item ID.
        String itemidString = "525497754202";
        String mmpid = "YOUR_TAOKE_PID";
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (moduleContext.optString("itemid") != null && !moduleContext.optString("itemid").equals("")) {
                itemidString = moduleContext.optString("itemid");
            }
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }

            TradeService tradeService = AlibabaSDK.getService(TradeService.class);
            // Unlike in showTaokeItemByUrl, these exParams carry only itemDetailViewType and no
            // isv_code entry.
            Map<String, String> exParams = new HashMap<String, String>();
            if (!(moduleContext.optString("opentype") == null) || !(moduleContext.optString("opentype").equals(""))) {
                if (moduleContext.optString("opentype").equals("native")) {
                    exParams.put("itemDetailViewType", "taobaoNative");
                } else {
                    exParams.put("itemDetailViewType", "taobaoH5");
                }

            } else {
                exParams.put("itemDetailViewType", "taobaoH5");
            }
            // The item ID and the view type go to ItemDetailPage; the pid goes separately in
            // TaokeParams.
            ItemDetailPage itemDetailPage = new ItemDetailPage(itemidString, exParams);
            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;

            tradeService.show(itemDetailPage, taokeParams, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    } else {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    }
                }
            });
        }
    }

    /**
     * 按商品 OPEN ID 显示商品页面
     */
    public void jsmethod_showTaokeItemByOpenId(UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        // A missing or empty openid keeps this fixed open ID.
        String openidString = "AAGMLk9FACJvEVXfLXXUtbjt";
        String mmpid = "YOUR_TAOKE_PID";
        if (initTag) {
            if (moduleContext.optString("mmpid") != null && !moduleContext.optString("mmpid").equals("")) {
                mmpid = moduleContext.optString("mmpid");
            }
            if (moduleContext.optString("openid") != null && !moduleContext.optString("openid").equals("")) {
                openidString = moduleContext.optString("openid");
            }
            if (!moduleContext.isNull("isvcode")) {
                if (moduleContext.optString("isvcode") != null && !moduleContext.optString("isvcode").equals("")) {
                    TradeConfigs.defaultISVCode = moduleContext.optString("isvcode");
                }
            }

            TradeService tradeService = AlibabaSDK.getService(TradeService.class);
            Map<String, String> exParams = new HashMap<String, String>();
            if (!(moduleContext.optString("opentype") == null) || !(moduleContext.optString("opentype").equals(""))) {
                if (moduleContext.optString("opentype").equals("native")) {
                    exParams.put("itemDetailViewType", "taobaoNative");
                } else {
                    exParams.put("itemDetailViewType", "taobaoH5");
                }

            } else {
                exParams.put("itemDetailViewType", "taobaoH5");
            }
            // The open ID goes to the same ItemDetailPage constructor that showTaokeItemById uses
            // for an item ID, with the same opentype rule.
            ItemDetailPage itemDetailPage = new ItemDetailPage(openidString, exParams);
            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = mmpid;

            tradeService.show(itemDetailPage, taokeParams, mContext, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                    execCallBack("success", alicode._SUCCESS);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    } else {
                        execCallBack("error", alicode.setFailureCode(code, msg));
                    }
                }
            });
        }
    }

    /**
     * ------------------------------------------本地方法---------------------------------------------
     */

    private void getUserInfoBySession() {
        // Reads the session the SDK holds after init; if it is logged in, its fields become
        // userSession without showing the login screen.
        Session session = AlibabaSDK.getService(LoginService.class).getSession();
        JSONObject json = null;
        if (session.isLogin()) {
            json = new JSONObject();
        }
        // 未登录时不保存会话信息
        if (json == null) {
            return;
        }
        try {
            // The keys match those aliBaiChuanActivity builds on login, so getUserInfo returns the
            // same shape from either source.
            json.put("userNick", session.getUser().nick);//用户Nick
            json.put("avatarUrl", session.getUser().avatarUrl);// 用户头像地址
            json.put("authCode", session.getAuthorizationCode());// 用户授权码
            json.put("loginTime", session.getLoginTime());//用户登录时间戳
            json.put("otherInfo", session.getOtherInfo());//返回其它信息
            json.put("userId", session.getUserId());//返回userId
            json.put("isLogin", session.isLogin().toString());//返回是否登录
            // Assigned only after every put has succeeded, so a JSONException leaves userSession
            // unchanged.
            userSession = json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result = null;
        String type = null;
        // aliBaiChuanActivity sets RESULT_OK whenever it answers, for errors as well. The type
        // extra, "success" or "error", is what tells the outcomes apart.
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST_CODE) {
            result = data.getStringExtra("result");
            type = data.getStringExtra("type");
        }
        // Leaving the login activity with back gives no result, and neither does another request.
        if (result == null) {
            return;
        }
        try {
            // A result string that is not valid JSON is only logged, and no reply is sent.
            JSONObject json = new JSONObject(result);
            // Only a successful login becomes the session; an error JSON is just the reply.
            if ("success".equals(type)) {
                userSession = json;
            }
            // The activity sets type to "success" or "error", and execCallBack routes every value
            // other than "success" to error.
            execCallBack(type, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one reply. Only the exact status "success" goes to success; any other status, such as
     * "error", goes to error. The stored context is then cleared, so each stored context gets
     * exactly one reply; a reply that arrives after another call has cleared it is dropped.
     */
    private void execCallBack(String status, JSONObject json) {
        if (mJsCallback == null) {
            return;
        }
        if (status.equals("success")) {
            mJsCallback.success(json, true);
        } else {
            mJsCallback.error(null, json, true);
        }
        mJsCallback = null;
    }

    public aliBaiChuan(UZWebView webView) {
        super(webView);
    }
}
