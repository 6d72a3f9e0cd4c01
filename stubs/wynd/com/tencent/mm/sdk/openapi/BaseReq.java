// Stand-in for the old WeChat SDK's BaseReq (not served here): a request to the WeChat app.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
