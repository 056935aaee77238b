// Stand-in for the WeChat SDK, which talks to the WeChat app; neither is here.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
