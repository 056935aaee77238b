// Stand-in for the WeChat SDK, which talks to the WeChat app; neither is here.
package com.tencent.mm.sdk.constants;

public class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
}
