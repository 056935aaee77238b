/*
 * Runs a scripted session against the module under Robolectric and prints each line read and every
 * reply. Each line does one of three things: it sets how later sign-in screens answer, it plays a
 * WeChat reply, or it calls a jsmethod_ by reflection on a module built over a page Activity.
 * After every module call the loop checks that page for an activity started for result. If there
 * is one, signIn builds it, answers the screen it opens from the account field, and hands its
 * result to the module's onActivityResult as the engine would. The account field is the only state
 * kept from one line to the next.
 */
package com.dorrobex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dorrobex.moduleAlibaichuan.aliBaiChuan;
import com.dorrobex.moduleAlibaichuan.aliBaiChuanActivity;
import com.drarivik.bijia.wxapi.WXEntryActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the engine (a page that requires the module and calls it from JavaScript), the
 * shopping service's sign-in screen and the WeChat app, under Robolectric. It reads the calls file
 * named by -Dcalls, one line a call: a name and its JSON arguments.
 * <ul>
 * <li>{@code <method> {...}} calls jsmethod_&lt;method&gt; and prints each reply;</li>
 * <li>{@code account {"nick":..,"userId":..}} is how the sign-in screen answers from then on;
 * {@code cancel} makes it cancel;</li>
 * <li>{@code wechat {"type":1,"errCode":0,"errStr":"","code":".."}} is a reply of the WeChat app.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * Null means the sign-in screen cancels with RESULT_CANCELED; otherwise each key becomes a
     * string extra of an OK answer. It starts null, so a sign-in before any account line is
     * cancelled.
     */
    private JSONObject account;

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard out, so log lines written while a call runs,
        // such as the trade page asked for, print between the replies.
        ShadowLog.stream = System.out;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        aliBaiChuan module = new aliBaiChuan(new UZWebView(page));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 2 splits only at the first run of whitespace, so JSON that contains
            // spaces stays whole: openMyCart {"mmpid": "mm_3"} gives openMyCart and {"mmpid":
            // "mm_3"}, and a bare name gets {} below.
            String[] call = line.split("\\s+", 2);
            JSONObject arguments = new JSONObject(call.length > 1 ? call[1] : "{}");
            if (call[0].equals("account")) {
                account = arguments;
            } else if (call[0].equals("cancel")) {
                account = null;
            } else if (call[0].equals("wechat")) {
                replyFromWeChat(arguments);
            } else {
                // An unknown name throws NoSuchMethodException and ends the run. The callback may
                // print during this call, or later when signIn hands a result back to the module.
                module.getClass().getMethod("jsmethod_" + call[0], UZModuleContext.class).invoke(module,
                        new UZModuleContext(arguments, (success, ret, err) ->
                                System.out.println((success ? "success " + ret : "error " + err))));
                ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
                if (opened != null) {
                    signIn(module, opened);
                }
            }
        }
    }

    /** Starts the module's sign-in activity, answers the SDK's sign-in screen, hands the result back. */
    private void signIn(aliBaiChuan module, ShadowActivity.IntentForResult opened) throws Exception {
        aliBaiChuanActivity activity =
                Robolectric.buildActivity(aliBaiChuanActivity.class, opened.intent).setup().get();
        // setup ran the activity's onCreate, which starts the sign-in screen for result; this is
        // that request.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = new Intent();
        if (account != null) {
            for (Iterator<String> keys = account.keys(); keys.hasNext(); ) {
                String key = keys.next();
                answer.putExtra(key, account.getString(key));
            }
        }
        shadowOf(activity).receiveResult(screen.intent,
                account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        // The sign-in's reply reaches the callback only through this step, which passes the
        // activity's result under the request code the module used.
        module.onActivityResult(opened.requestCode, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
    }

    /** Starts WXEntryActivity as the WeChat app does, then prints what the app receives. */
    private void replyFromWeChat(JSONObject reply) {
        Application app = RuntimeEnvironment.getApplication();
        // Missing fields give 0 for type and errCode and an empty string for errStr and code.
        Intent intent = new Intent(app, WXEntryActivity.class)
                .putExtra("wx_type", reply.optInt("type"))
                .putExtra("wx_errCode", reply.optInt("errCode"))
                .putExtra("wx_errStr", reply.optString("errStr"))
                .putExtra("wx_code", reply.optString("code"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // Prints every broadcast recorded so far, then clears them so that the next wechat line
        // prints only its own.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            Bundle extras = broadcast.getExtras();
            StringBuilder printed = new StringBuilder("broadcast " + broadcast.getAction());
            for (String key : extras.keySet()) {
                printed.append(' ').append(key).append('=').append(extras.get(key));
            }
            System.out.println(printed);
        }
        shadowOf(app).clearBroadcastIntents();
    }
}
