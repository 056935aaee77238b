/*
 * Tests the module through the same path the engine uses: a page Activity built by Robolectric, a
 * web view over it, and jsmethod_ calls found by reflection with a UZModuleContext whose callback
 * stores the reply. Sign-in takes three steps in this order. First showLogin makes the module
 * start its sign-in activity for result. Then answerSignIn plays the SDK's sign-in screen inside
 * that activity. Last, handBack passes the activity's result to the module. Trade pages are
 * checked through the last TradeService log line, and the SDK's process-wide state is reset after
 * every test.
 */
package com.dorrobex.moduleAlibaichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.TradeService;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The module as the engine loads it: a page's Activity, its web view, and JS calls by name. */
@RunWith(RobolectricTestRunner.class)
public class aliBaiChuanTest {
    /**
     * Replies as the callback formats them: the word error, a space, then the error JSON.
     */
    private static final String NOT_LOGIN = "error {\"code\":90000,\"message\":\"Not logged in\"}";
    private static final String NOT_PAID = "error {\"code\":10004,\"message\":\"Not paid\"}";

    private Activity page;
    private aliBaiChuan module;
    /**
     * The last reply sent by the callback. call clears it first, so a reply that arrives later,
     * after handBack, is still seen here.
     */
    private String reply;
    /**
     * The request code the module used to start its sign-in activity, kept by openedSignIn for
     * handBack.
     */
    private int requestCode;

    @Before
    public void loadModule() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new aliBaiChuan(new UZWebView(page));
    }

    /**
     * The SDK keeps its services and TradeConfigs.defaultISVCode in statics that outlive a test,
     * so the session, any init failure, the paid flag and the ISV code are put back here.
     * Otherwise a sign-in made in one test would still be there in the next.
     */
    @After
    public void resetSdk() {
        AlibabaSDK.getService(LoginService.class).logout(page, new LogoutCallback() {
            public void onSuccess() {
            }

            public void onFailure(int code, String message) {
            }
        });
        AlibabaSDK.setInitFailure(null);
        AlibabaSDK.getService(TradeService.class).setPaid(false);
        TradeConfigs.defaultISVCode = null;
    }

    /** Calls jsmethod_<method> as the page's JavaScript does; gives the reply sent at once, or null. */
    private String call(String method, String arguments) throws Exception {
        // Cleared before the call, so null on return means no reply was sent while the method ran.
        reply = null;
        // An exception thrown by the method arrives wrapped in InvocationTargetException, as
        // nonNumericOrderStatusSendsNoReply expects.
        aliBaiChuan.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module,
                new UZModuleContext(new JSONObject(arguments),
                        (success, ret, err) -> reply = (success ? "success " + ret : "error " + err)));
        return reply;
    }

    /** The sign-in activity that the module opened for result. */
    private aliBaiChuanActivity openedSignIn() {
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(aliBaiChuanActivity.class.getName(), opened.intent.getComponent().getClassName());
        requestCode = opened.requestCode;
        // setup runs onCreate, where the activity starts the SDK's sign-in screen for result;
        // answerSignIn picks that request up.
        return Robolectric.buildActivity(aliBaiChuanActivity.class, opened.intent).setup().get();
    }

    /** The SDK's sign-in screen answers; the engine then hands the activity's result to the module. */
    private void answerSignIn(aliBaiChuanActivity signIn, int resultCode, Intent answer) {
        ShadowActivity.IntentForResult screen = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(LoginService.SHOW_LOGIN, screen.intent.getAction());
        // Delivers the screen's answer to the sign-in activity's onActivityResult under the
        // screen's own request code; handBack then reads the result the activity set.
        shadowOf(signIn).receiveResult(screen.intent, resultCode, answer);
        handBack(signIn);
    }

    private void handBack(aliBaiChuanActivity signIn) {
        // Plays the engine's step: the activity's result code and intent go to the module under
        // the saved request code, and the module's reply to showLogin comes from this.
        module.onActivityResult(requestCode, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }

    /**
     * Leaves reply holding the success reply with the new session, since the module answers
     * showLogin only after handBack.
     */
    private void signIn(String nick, String userId) throws Exception {
        call("initTae", "{}");
        call("showLogin", "{}");
        answerSignIn(openedSignIn(), Activity.RESULT_OK, new Intent().putExtra("nick", nick).putExtra("userId", userId));
    }

    /** What the trade SDK was last asked to show. */
    private String shown() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TradeService");
        // The newest log line, so each check sees the page shown by the latest call; null when
        // nothing was shown.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** After init, the page method hands the trade SDK this page and replies its unpaid answer. */
    private void assertOpens(String method, String arguments, String show) throws Exception {
        // Init comes first because trade pages called before init reply nothing and show nothing.
        // The reply is NOT_PAID because resetSdk leaves the paid flag false.
        call("initTae", "{}");
        assertEquals(NOT_PAID, call(method, arguments));
        assertEquals(show, shown());
    }

    @Test
    public void initTaeSetsTheIsvCodeGivenOrApp() throws Exception {
        // A successful init sends no reply at once, so call returns null. Without isvcode the ISV
        // code falls back to app.
        assertNull(call("initTae", "{\"isvcode\":\"isv_1\"}"));
        assertEquals("isv_1", TradeConfigs.defaultISVCode);
        call("initTae", "{}");
        assertEquals("app", TradeConfigs.defaultISVCode);
    }

    @Test
    public void initTaeRestoresTheSessionTheSdkHolds() throws Exception {
        signIn("tester", "2200001");
        // A fresh module over the same page. The session lives in the SDK's LoginService, not in
        // the module, so init alone brings it back.
        module = new aliBaiChuan(new UZWebView(page));
        call("initTae", "{}");
        JSONObject user = new JSONObject(call("getUserInfo", "{}").substring("success ".length()));
        assertEquals("tester", user.getString("userNick"));
        assertEquals("2200001", user.getString("userId"));
    }

    @Test
    public void showLoginSignsInThroughTheActivityThenRepliesWithTheSession() throws Exception {
        signIn("tester", "2200001");
        assertTrue(reply.startsWith("success "));
        JSONObject user = new JSONObject(reply.substring("success ".length()));
        assertEquals("tester", user.getString("userNick"));
        assertEquals("2200001", user.getString("userId"));
        assertEquals("true", user.getString("isLogin"));
        // While signed in, showLogin replies with the same session at once and starts no activity.
        String session = reply;
        assertEquals(session, call("showLogin", "{}"));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void getUserInfoAndLogoutFollowTheSession() throws Exception {
        // Before init all three reply NOT_LOGIN. Here showLogin opens no sign-in activity, unlike
        // after init.
        assertEquals(NOT_LOGIN, call("showLogin", "{}"));
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
        assertEquals(NOT_LOGIN, call("logout", "{}"));
        signIn("tester", "2200001");
        String session = reply;
        assertEquals(session, call("getUserInfo", "{}"));
        assertEquals("success {\"code\":0,\"message\":\"success\"}", call("logout", "{}"));
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
        assertEquals(Boolean.FALSE, AlibabaSDK.getService(LoginService.class).getSession().isLogin());
    }

    @Test
    public void myCardCouponsOpensTheCouponsPage() throws Exception {
        assertOpens("myCardCoupons", "{\"isvcode\":\"isv_c\"}",
                "show MyCardCouponsPage url=null pageExParams=null exParams=null pid=null isvCode=isv_c");
    }

    @Test
    public void openPromotionsOpensTheShopGiven() throws Exception {
        // The page shown carries type and param. mmpid becomes the pid, and isvcode becomes the
        // ISV code read when the page is shown.
        assertOpens("openPromotions", "{\"mmpid\":\"mm_1\",\"type\":\"shop\",\"param\":\"GreenShop\",\"isvcode\":\"isv_p\"}",
                "show PromotionsPage url=null pageExParams=null type=shop param=GreenShop exParams=null"
                + " pid=mm_1 isvCode=isv_p");
    }

    @Test
    public void showTaokeItemByUrlOpensTheUrlInTheViewAsked() throws Exception {
        // opentype native maps to itemDetailViewType=taobaoNative, and isvcode also goes into the
        // page's own parameters as isv_code.
        assertOpens("showTaokeItemByUrl", "{\"mmpid\":\"mm_2\",\"url\":\"https://shop.test/i?id=7\",\"isvcode\":\"isv_u\",\"opentype\":\"native\"}",
                "show Page url=https://shop.test/i?id=7 pageExParams={itemDetailViewType=taobaoNative, isv_code=isv_u}"
                + " exParams=null pid=mm_2 isvCode=isv_u");
    }

    @Test
    public void openMyCartOpensTheCart() throws Exception {
        assertOpens("openMyCart", "{\"mmpid\":\"mm_3\",\"isvcode\":\"isv_m\"}",
                "show MyCartsPage url=null pageExParams=null exParams=null pid=mm_3 isvCode=isv_m");
    }

    @Test
    public void myOrdersPageOpensTheOrdersOfTheStatusGiven() throws Exception {
        // orderStatus "2" is parsed to the int 2, and allOrder NO gives false.
        assertOpens("myOrdersPage", "{\"mmpid\":\"mm_4\",\"orderStatus\":\"2\",\"allOrder\":\"NO\",\"isvcode\":\"isv_o\"}",
                "show MyOrdersPage url=null pageExParams=null orderStatus=2 allOrder=false exParams=null"
                + " pid=mm_4 isvCode=isv_o");
    }

    @Test
    public void showTaokeItemByIdOpensTheItem() throws Exception {
        assertOpens("showTaokeItemById", "{\"mmpid\":\"mm_5\",\"itemid\":\"123\",\"isvcode\":\"isv_i\",\"opentype\":\"h5\"}",
                "show ItemDetailPage url=null pageExParams={itemDetailViewType=taobaoH5} itemId=123 exParams=null"
                + " pid=mm_5 isvCode=isv_i");
    }

    @Test
    public void showTaokeItemByOpenIdOpensTheItem() throws Exception {
        assertOpens("showTaokeItemByOpenId", "{\"mmpid\":\"mm_6\",\"openid\":\"AAFx\",\"isvcode\":\"isv_d\",\"opentype\":\"native\"}",
                "show ItemDetailPage url=null pageExParams={itemDetailViewType=taobaoNative} itemId=AAFx exParams=null"
                + " pid=mm_6 isvCode=isv_d");
    }

    @Test
    public void initFailureRepliesItsCodeAndMessageWithZeroAs999() throws Exception {
        AlibabaSDK.setInitFailure(new ResultCode(7, "no network"));
        // A nonzero code passes through as given, so 7 stays 7, while 0 becomes 999.
        assertEquals("error {\"code\":7,\"message\":\"no network\"}", call("initTae", "{}"));
        AlibabaSDK.setInitFailure(new ResultCode(0, "unknown"));
        assertEquals("error {\"code\":999,\"message\":\"unknown\"}", call("initTae", "{}"));
    }

    @Test
    public void tradePagesBeforeInitDoNothing() throws Exception {
        for (String method : new String[] {"myCardCoupons", "openPromotions", "showTaokeItemByUrl", "openMyCart",
                "myOrdersPage", "showTaokeItemById", "showTaokeItemByOpenId"}) {
            assertNull(method, call(method, "{}"));
        }
        assertNull(shown());
    }

    @Test
    public void missingArgumentsKeepTheDefaults() throws Exception {
        // An empty isvcode counts as missing, so the ISV code stays app. The pages below then use
        // their built-in pid, shop, URL, item id and open id.
        call("initTae", "{\"isvcode\":\"\"}");
        assertEquals("app", TradeConfigs.defaultISVCode);
        call("openPromotions", "{\"isvcode\":\"\"}");
        assertEquals("show PromotionsPage url=null pageExParams=null type=shop param=DemoShop exParams=null"
                + " pid=YOUR_TAOKE_PID isvCode=app", shown());
        // With no orderStatus and no allOrder, the orders page uses status 0 and all orders.
        assertEquals(NOT_PAID, call("myOrdersPage", "{}"));
        assertTrue(shown(), shown().contains(" orderStatus=0 allOrder=true "));
        call("showTaokeItemByUrl", "{}");
        assertTrue(shown(), shown().startsWith("show Page url=https://item.taobao.com/item.htm?id=525497754202 "));
        call("showTaokeItemById", "{}");
        assertTrue(shown(), shown().contains(" itemId=525497754202 "));
        call("showTaokeItemByOpenId", "{}");
        assertTrue(shown(), shown().contains(" itemId=AAGMLk9FACJvEVXfLXXUtbjt "));
    }

    @Test
    public void onlyExactYesAndNativeChooseAllOrdersAndTheNativeView() throws Exception {
        call("initTae", "{}");
        // Only YES in capitals sets all orders. Lower-case yes gives false, even though a missing
        // allOrder gives true. In the same way, Native with a capital gives the H5 view.
        call("myOrdersPage", "{\"allOrder\":\"YES\"}");
        assertTrue(shown(), shown().contains(" allOrder=true "));
        call("myOrdersPage", "{\"allOrder\":\"yes\"}");
        assertTrue(shown(), shown().contains(" allOrder=false "));
        call("showTaokeItemById", "{\"opentype\":\"Native\"}");
        assertTrue(shown(), shown().contains("{itemDetailViewType=taobaoH5}"));
    }

    @Test
    public void nonNumericOrderStatusSendsNoReply() throws Exception {
        call("initTae", "{}");
        // The NumberFormatException from parsing abc leaves the method before any reply is sent or
        // page shown.
        InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
                () -> call("myOrdersPage", "{\"orderStatus\":\"abc\"}"));
        assertTrue(thrown.getCause() instanceof NumberFormatException);
        assertNull(reply);
        assertNull(shown());
    }

    @Test
    public void aPaidPageRepliesSuccess() throws Exception {
        call("initTae", "{}");
        AlibabaSDK.getService(TradeService.class).setPaid(true);
        assertEquals("success {\"code\":0,\"message\":\"success\"}", call("openMyCart", "{}"));
    }

    @Test
    public void aTouchOrTheBackKeyOnTheSignInActivityCancelsAndLeavesNoSession() throws Exception {
        call("initTae", "{}");
        call("showLogin", "{}");
        aliBaiChuanActivity signIn = openedSignIn();
        // A touch on the sign-in activity finishes it at once. Handing back its result then gives
        // the Login Cancel reply, code 90000.
        signIn.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(signIn.isFinishing());
        handBack(signIn);
        assertEquals("error {\"code\":90000,\"message\":\"Login Cancel\"}", reply);
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
        // This call clears reply, and the back press below sends no reply, so reply is still null
        // after handBack.
        call("showLogin", "{}");
        signIn = openedSignIn();
        signIn.onBackPressed();
        handBack(signIn);
        assertNull(reply);
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
    }

    @Test
    public void aFailedSignInLeavesNoSessionAndOneEndedAfterAnotherCallIsKept() throws Exception {
        call("initTae", "{}");
        call("showLogin", "{}");
        // A cancelled sign-in screen gives the User cancelled reply, code 10003.
        answerSignIn(openedSignIn(), Activity.RESULT_CANCELED, new Intent());
        assertEquals("error {\"code\":10003,\"message\":\"User cancelled\"}", reply);
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
        // After init with no session, showLogin opens the sign-in activity and replies nothing
        // yet.
        assertNull(call("showLogin", "{}"));
        aliBaiChuanActivity again = openedSignIn();
        // Another call made while the sign-in is open still finds no session, yet the sign-in that
        // ends afterwards is still stored.
        assertEquals(NOT_LOGIN, call("getUserInfo", "{}"));
        answerSignIn(again, Activity.RESULT_OK, new Intent().putExtra("nick", "tester").putExtra("userId", "2200001"));
        assertTrue(call("getUserInfo", "{}").startsWith("success "));
    }
}
