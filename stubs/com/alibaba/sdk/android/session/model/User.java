// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.session.model;

public class User {
    public final String nick;
    public final String avatarUrl;

    public User(String nick, String avatarUrl) {
        this.nick = nick;
        this.avatarUrl = avatarUrl;
    }
}
