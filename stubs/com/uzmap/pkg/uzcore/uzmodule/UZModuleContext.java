// Stand-in for the hybrid-app engine's (APICloud's) context of one JavaScript call, which is not
// here: it carries the call's JSON arguments and hands the reply to the engine's side.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {
    /** The engine's side of the call: it takes the reply to the page. */
    public interface Reply {
        void send(boolean success, JSONObject ret, JSONObject err);
    }

    private final JSONObject arguments;
    private final Reply reply;

    public UZModuleContext(JSONObject arguments, Reply reply) {
        this.arguments = arguments;
        this.reply = reply;
    }

    public boolean isNull(String name) {
        return arguments.isNull(name);
    }

    public String optString(String name) {
        return arguments.optString(name);
    }

    /**
     * This stub ignores delete; in the engine, true drops the page's callback after this reply.
     */
    public void success(JSONObject ret, boolean delete) {
        reply.send(true, ret, null);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        reply.send(false, ret, err);
    }
}
