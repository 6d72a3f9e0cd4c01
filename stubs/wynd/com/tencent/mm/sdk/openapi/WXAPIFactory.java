// Stand-in for the old WeChat SDK's WXAPIFactory (not served here): WeChat sign-in is a service of the
// WeChat app, which is not on this device. The link it gives plays that app's part for a sign-in: a
// SendAuth.Req is accepted at once for the WeChat user of this device, and the answer (an auth code and
// the request's state) comes back as WeChat sends it, in an intent to the app's
// <package>.wxapi.WXEntryActivity; handleIntent reads that answer and hands it to the handler as a
// SendAuth.Resp. Any other request is not sent (sendReq gives false).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class WXAPIFactory {

    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
    static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatApi(context);
    }

    private static final class WeChatApi implements IWXAPI {

        private final Context context;

        WeChatApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            Intent answer = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_AUTH_CODE, "wxcode-" + UUID.randomUUID())
                    .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
            resp.token = intent.getStringExtra(EXTRA_AUTH_CODE);
            handler.onResp(resp);
            return true;
        }
    }
}
