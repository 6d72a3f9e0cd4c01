// Stand-in for the account-linking services of the app's integrations, which are outside services:
// Login with Amazon (its sign-in page alexa-auth.example and token API amazon-api.example), the Alexa
// skill API (alexa-api.example), Honeywell Home's sign-in (honeywell-auth.example) and the vendor's
// web pages (api.vendor.example) that end each web sign-in with the code or the tokens they show in a
// <pre>. A sign-in page signs the browser's user in at once and redirects with a fresh code; each code
// is good for one exchange; the skill is enabled per Amazon user. Served through hosts.Hosts.
package hosts;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class IntegrationHosts {

    private final Map<String, String> amazonCodes = new ConcurrentHashMap<>();
    private final Map<String, String> amazonTokens = new ConcurrentHashMap<>();
    private final Map<String, String> amazonRefreshTokens = new ConcurrentHashMap<>();
    private final Set<String> skillEnabled = ConcurrentHashMap.newKeySet();
    private final Set<String> vendorCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> honeywellCodes = new ConcurrentHashMap<>();
    private volatile boolean honeywellDenies;

    public static IntegrationHosts serveOn(Hosts hosts) {
        IntegrationHosts services = new IntegrationHosts();
        hosts.serve("alexa-auth.example", services::amazonSignIn)
                .serve("amazon-api.example", services::amazonToken)
                .serve("alexa-api.example", services::alexaApi)
                .serve("honeywell-auth.example", services::honeywellSignIn)
                .serve("api.vendor.example", services::vendorPages);
        return services;
    }

    /** Whether the Amazon user holding this access token has the skill enabled. */
    public boolean skillEnabledFor(String accessToken) {
        String user = amazonTokens.get(accessToken);
        return user != null && skillEnabled.contains(user);
    }

    /** The next Honeywell sign-ins are refused (the user denies access). */
    public IntegrationHosts honeywellDenies(boolean denies) {
        honeywellDenies = denies;
        return this;
    }

    // GET /link?redirect_uri=...: the user signs in to Amazon and is sent back with a code
    private Hosts.Response amazonSignIn(Hosts.Request request) {
        String redirect = request.query.get("redirect_uri");
        if (redirect == null) {
            return Hosts.Response.json(400, "{\"error\":\"invalid_request\"}");
        }
        String code = newId();
        amazonCodes.put(code, "amzn-user-" + newId());
        return Hosts.Response.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
    }

    // POST /auth/o2/token {grant_type, code, refresh_token}
    private Hosts.Response amazonToken(Hosts.Request request) {
        try {
            JSONObject body = new JSONObject(request.bodyText());
            String user = "refresh_token".equals(body.optString("grant_type"))
                    ? amazonRefreshTokens.get(body.optString("refresh_token"))
                    : amazonCodes.remove(body.optString("code"));
            if (!"/auth/o2/token".equals(request.path) || user == null) {
                return Hosts.Response.json(400, "{\"error\":\"invalid_grant\"}");
            }
            String access = "Atza|" + newId();
            String refresh = "Atzr|" + newId();
            amazonTokens.put(access, user);
            amazonRefreshTokens.put(refresh, user);
            return Hosts.Response.json(200, new JSONObject().put("access_token", access).put("refresh_token", refresh)
                    .put("token_type", "bearer").put("expiresIn", 3600).toString());
        } catch (JSONException e) {
            return Hosts.Response.json(400, "{\"error\":\"invalid_request\"}");
        }
    }

    // the endpoint list and the skill enablement of the user the bearer token belongs to
    private Hosts.Response alexaApi(Hosts.Request request) {
        String auth = request.header("Authorization");
        String user = auth == null ? null : amazonTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (user == null) {
            return Hosts.Response.json(403, "{\"message\":\"invalid token\"}");
        }
        if ("/v1/alexaApiEndpoint".equals(request.path)) {
            return Hosts.Response.json(200, "{\"endpoints\":[\"alexa-api.example\"]}");
        }
        if (!request.path.matches("/v1/users/~current/skills/[^/]+/enablement")) {
            return Hosts.Response.json(404, "{\"message\":\"not found\"}");
        }
        String skillId = request.path.split("/")[5];
        try {
            switch (request.method) {
                case "POST":
                    JSONObject link = new JSONObject(request.bodyText()).getJSONObject("accountLinkRequest");
                    if (!vendorCodes.remove(link.optString("authCode"))) {
                        return Hosts.Response.json(400, "{\"message\":\"account linking failed\"}");
                    }
                    skillEnabled.add(user);
                    return Hosts.Response.json(201, enablement(skillId, user));
                case "GET":
                    return skillEnabled.contains(user) ? Hosts.Response.json(200, enablement(skillId, user))
                            : Hosts.Response.json(404, "{\"message\":\"skill not enabled\"}");
                case "DELETE":
                    skillEnabled.remove(user);
                    return new Hosts.Response(204, "application/json", new byte[0]);
                default:
                    return Hosts.Response.json(405, "{}");
            }
        } catch (JSONException e) {
            return Hosts.Response.json(400, "{\"message\":\"bad request\"}");
        }
    }

    private static String enablement(String skillId, String user) throws JSONException {
        return new JSONObject().put("skill", new JSONObject().put("stage", "development").put("id", skillId))
                .put("user", new JSONObject().put("id", user))
                .put("accountLink", new JSONObject().put("status", "LINKED"))
                .put("status", "ENABLED").toString();
    }

    // GET /oauth2/authorize: the user signs in to Honeywell Home, the vendor's page gets the code
    private Hosts.Response honeywellSignIn(Hosts.Request request) {
        if (honeywellDenies) {
            return Hosts.Response.redirect("https://api.vendor.example/v1/thermo/honeywell?code=&error=access_denied");
        }
        String code = newId();
        honeywellCodes.put(code, "hw-user-" + newId());
        return Hosts.Response.redirect("https://api.vendor.example/v1/thermo/honeywell?code=" + code);
    }

    // the vendor's pages that end the web sign-ins
    private Hosts.Response vendorPages(Hosts.Request request) {
        try {
            switch (request.path) {
                case "/v1/alexa/authorize":
                    String code = newId();
                    vendorCodes.add(code);
                    return Hosts.Response.redirect("https://api.vendor.example/v1/alexa/code?code=" + code);
                case "/v1/alexa/code":
                    return page(new JSONObject().put("code", request.query.get("code")));
                case "/v1/thermo/honeywell":
                    // the vendor exchanges Honeywell's code for the account's tokens
                    String user = honeywellCodes.remove(String.valueOf(request.query.get("code")));
                    return user == null
                            ? page(new JSONObject().put("error", String.valueOf(request.query.get("error"))))
                            : page(new JSONObject().put("accessToken", "hw-access-" + newId()).put("refreshToken", "hw-refresh-" + newId()));
                default:
                    return Hosts.Response.json(404, "{\"message\":\"not found\"}");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Hosts.Response page(JSONObject shown) {
        String html = "<html><body><pre>" + shown + "</pre></body></html>";
        return new Hosts.Response(200, "text/html", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
