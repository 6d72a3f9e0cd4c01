// Stand-in for the older app's user REST service (api.purifier.example/user/ and
// api.airpurifier.example/user/, one account store behind both names): e-mail sign-up, password,
// guest and social (Facebook, WeChat) auth with tokens it issues, the id check against those tokens,
// and the password-reset request. Served through Hosts.
package hosts;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserService implements Hosts.Handler {

    public static final String[] HOST_NAMES = {"api.purifier.example", "api.airpurifier.example"};

    private final String clientCredential;
    /** e-mail (or guest id, or social id) -> password */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** issued token -> user */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> resetRequests = Collections.synchronizedList(new ArrayList<String>());

    /**
     * @param clientCredential the Basic credential the app sends with auth requests
     */
    public UserService(String clientCredential) {
        this.clientCredential = clientCredential;
    }

    public UserService serveOn(Hosts hosts) {
        for (String name : HOST_NAMES) {
            hosts.serve(name, this);
        }
        return this;
    }

    public boolean hasAccount(String user) {
        return passwords.containsKey(user);
    }

    public boolean isToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** The e-mails a password reset was asked for, in order. */
    public List<String> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    /** Opens an e-mail account and gives it a token, as a sign-up and login would. */
    public String signUpAndLogIn(String email, String password) {
        passwords.put(email, password);
        return issue(email);
    }

    @Override
    public Hosts.Response handle(Hosts.Request request) {
        try {
            String path = request.path;
            if ("POST".equals(request.method) && "/user/email".equals(path)) {
                return signup(new JSONObject(request.bodyText()));
            }
            if ("POST".equals(request.method) && "/user/guest".equals(path)) {
                return guest();
            }
            if ("POST".equals(request.method) && "/user/auth".equals(path)) {
                return auth(request);
            }
            if ("GET".equals(request.method) && "/user/id".equals(path)) {
                return id(request);
            }
            if ("POST".equals(request.method) && "/user/password/reset".equals(path)) {
                return reset(new JSONObject(request.bodyText()));
            }
            return Hosts.Response.json(404, "{\"reason\":\"Not found\"}");
        } catch (JSONException e) {
            return Hosts.Response.json(400, "{\"reason\":\"Malformed request\"}");
        }
    }

    private Hosts.Response signup(JSONObject body) throws JSONException {
        String email = body.optString("email", "");
        String password = body.optString("password", "");
        if (!email.contains("@") || password.isEmpty()) {
            return Hosts.Response.json(400, new JSONObject().put("reason", "E-mail and password are required").toString());
        }
        if (passwords.putIfAbsent(email, password) != null) {
            return Hosts.Response.json(409, new JSONObject().put("reason", "This e-mail is already registered").toString());
        }
        return Hosts.Response.json(200, new JSONObject().put("email", email).toString());
    }

    private Hosts.Response guest() throws JSONException {
        String userId = "guest-" + UUID.randomUUID();
        String password = UUID.randomUUID().toString();
        passwords.put(userId, password);
        return Hosts.Response.json(200, new JSONObject().put("userId", userId).put("generatedPassword", password).toString());
    }

    private Hosts.Response auth(Hosts.Request request) throws JSONException {
        if (!("Basic " + clientCredential).equals(request.header("Authorization"))) {
            return authError("invalid_client", "Unknown client");
        }
        Map<String, String> form = request.form();
        String grant = form.get("grant_type");
        if ("password".equals(grant)) {
            return passwordGrant(form.get("username"), form.get("password"));
        }
        if ("oauth://guest".equals(grant)) {
            return passwordGrant(form.get("userId"), form.get("password"));
        }
        if ("oauth://facebook".equals(grant)) {
            String facebookToken = form.get("facebookAuthToken");
            if (facebookToken == null || facebookToken.isEmpty()) {
                return authError("invalid_grant", "Facebook sign-in failed");
            }
            String user = "facebook:" + facebookToken;
            passwords.putIfAbsent(user, "");
            return token(user, null);
        }
        if ("oauth://wechat".equals(grant)) {
            String code = form.get("wechatCode");
            if (code == null || code.isEmpty()) {
                return authError("invalid_grant", "WeChat sign-in failed");
            }
            String openid = "openid-" + code;
            String user = "wechat:" + openid;
            passwords.putIfAbsent(user, "");
            return token(user, new JSONObject().put("access_token", "wx-" + UUID.randomUUID()).put("openid", openid));
        }
        return authError("unsupported_grant_type", "Unsupported grant type");
    }

    private Hosts.Response passwordGrant(String user, String password) throws JSONException {
        String stored = user == null ? null : passwords.get(user);
        if (stored == null || !stored.equals(password)) {
            return authError("invalid_grant", "Wrong e-mail or password");
        }
        return token(user, null);
    }

    private Hosts.Response token(String user, JSONObject wechatResponse) throws JSONException {
        JSONObject body = new JSONObject().put("access_token", issue(user)).put("token_type", "bearer");
        if (wechatResponse != null) {
            body.put("wechatResponse", wechatResponse);
        }
        return Hosts.Response.json(200, body.toString());
    }

    private String issue(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private Hosts.Response authError(String error, String description) throws JSONException {
        return Hosts.Response.json(400, new JSONObject().put("error", error).put("error_description", description).toString());
    }

    private Hosts.Response id(Hosts.Request request) throws JSONException {
        String authorization = request.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        String user = token == null ? null : tokens.get(token);
        if (user == null) {
            return Hosts.Response.json(401, new JSONObject().put("error", "invalid_token")
                    .put("error_description", "Invalid access token").toString());
        }
        return Hosts.Response.json(200, new JSONObject().put("id", user).toString());
    }

    private Hosts.Response reset(JSONObject body) throws JSONException {
        String email = body.optString("email", "");
        resetRequests.add(email);
        return Hosts.Response.json(200, new JSONObject().put("email", email).toString());
    }
}
