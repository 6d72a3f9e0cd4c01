// Stand-in for the old WeChat SDK's WXAPIFactory (not served here): WeChat sign-in is a service of the
// WeChat app, and there is no WeChat app on this device. The link it gives registers the app id, sends
// no request (sendReq gives false) and finds no WeChat answer in an intent (handleIntent gives false).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi();
    }

    private static final class NoWeChatApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
