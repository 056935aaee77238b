// Stand-in for the shopping service's Android SDK (sign-in and trade services), which is not here.
package com.alibaba.sdk.android.session.model;

public class Session {
    private final User user;
    private final String authorizationCode;
    private final Long loginTime;
    private final String otherInfo;
    private final String userId;
    private final Boolean login;

    public Session(User user, String authorizationCode, Long loginTime, String otherInfo, String userId,
            Boolean login) {
        this.user = user;
        this.authorizationCode = authorizationCode;
        this.loginTime = loginTime;
        this.otherInfo = otherInfo;
        this.userId = userId;
        this.login = login;
    }

    public User getUser() {
        return user;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Long getLoginTime() {
        return loginTime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean isLogin() {
        return login;
    }
}
