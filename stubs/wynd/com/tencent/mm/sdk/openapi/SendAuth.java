// Stand-in for the old WeChat SDK's SendAuth (not served here): the WeChat sign-in request and its
// answer, which carries the sign-in token.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;
    }
}
