// Stand-in for the WeChat API host (api.weixin.qq.com): answers /sns/userinfo with the nickname and
// avatar of the WeChat user signed in on this device, for the access token and openid that the user
// service passed on from WeChat. Served through Hosts.
package hosts;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatApi implements Hosts.Handler {

    private final String nickname;
    private final String avatarUrl;

    public WeChatApi(String nickname, String avatarUrl) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public WeChatApi serveOn(Hosts hosts) {
        hosts.serve("api.weixin.qq.com", this);
        return this;
    }

    @Override
    public Hosts.Response handle(Hosts.Request request) {
        try {
            String token = request.query.get("access_token");
            String openid = request.query.get("openid");
            if (!"/sns/userinfo".equals(request.path) || token == null || !token.startsWith("wx-")
                    || openid == null || openid.isEmpty()) {
                return Hosts.Response.json(200, new JSONObject().put("errcode", 40001)
                        .put("errmsg", "invalid credential").toString());
            }
            return Hosts.Response.json(200, new JSONObject().put("openid", openid)
                    .put("nickname", nickname).put("headimgurl", avatarUrl).toString());
        } catch (JSONException e) {
            return Hosts.Response.json(500, "{}");
        }
    }
}
