// Stand-in for the old WeChat SDK's IWXAPI (not served here): the link to the WeChat app, used for
// WeChat sign-in.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
