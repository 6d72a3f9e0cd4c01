/*
 * Completes a WeChat sign-in. The WeChat SDK delivers its auth result to this activity, which
 * passes the code to the app's backend through NetworkWynd and reacts to the backend's callbacks.
 * Control runs from onCreate through handleIntent to onResp, then getTokens, OnLoginResponse,
 * verifyUserId and OnUserIdResponse, which opens pairing onboarding on success. Separately,
 * OnWeChatInfo triggers getUserInfo, which saves the WeChat nickname and avatar URL into
 * PreferenceValues and persists them. The static token and request queue are shared by every
 * instance.
 */
package com.prideza.wynd.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.LoginActivity;
import com.prideza.wynd.activity.PairingOnboardingActivity;
import com.prideza.wynd.network.network_wynd.NetworkWynd;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, NetworkWynd.NetworkWyndListener{

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private String access_token, refresh_token, open_id;
    private NetworkWynd networkWynd;
    private String headImgUrl, name;
    IWXAPI api;
    private Context context;
    /**
     * Created on the first getUserInfo call from the application context and then reused, so later
     * requests share one queue.
     */
    private static RequestQueue requestQueue;
    /**
     * Public and static, so other classes can read the last auth code received in onResp.
     */
    public static String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry_activity);
        regtoWx();
        context = this;
    }
    private void regtoWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // The SDK reads the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(this.getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("WX - EVENT"," REQUEST");
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // Only these three codes are handled; any other errCode shows nothing and leaves the
        // activity open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                try{
                    // If the response is not an auth response, the ClassCastException lands in the
                    // catch below, which shows a toast and finishes.
                    SendAuth.Resp res = (SendAuth.Resp)baseResp;
                    token = res.token;
                    getTokens(res.token);
                    // getTokens has already run by this point, so an exception here or below still
                    // leaves the backend login call made.
                    LoginActivity.getInstance().finish(); //kill login activity
                    // The flag is stored as the string "true" and then written to storage.
                    PreferenceValues.VAL_WECHAT_LOGIN = "true";
                    Preferences.writeToMemory();
                }

                catch (Exception e){
                    Toast.makeText(this,
                            "Exception while parsing token",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    this.finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "User canceled the request", Toast.LENGTH_LONG).show();
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "User denied the request", Toast.LENGTH_LONG).show();
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each call creates a new NetworkWynd with this activity as its listener; OnLoginResponse
     * later reuses this same instance.
     */
    public void getTokens(String token){
        //get tokens and open id
        networkWynd = new NetworkWynd(this, this);
        networkWynd.loginWeChat(token);

    }

    //uses volley to fetch the WeChat user's name and avatar URL
    public void getUserInfo(String token, String open_id){
        // The token and open id are appended to the query unescaped.
        String URL
                = "https://api.weixin.qq.com/sns/userinfo?"
                + "access_token=" + token + "&openid=" + open_id;
        JsonObjectRequest jsonObjectReq
                = new JsonObjectRequest(Request.Method.GET,
                URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Response", response.toString());
                        // An empty JSON object is ignored with no navigation or message.
                        if (response.length() != 0) {
                            try {
                                // Re-encodes the nickname's characters as ISO-8859-1 bytes and
                                // decodes those bytes as UTF-8; for example, the two characters
                                // "Ã©" become "é".
                                byte[] bytes1 = response.getString("nickname").getBytes("ISO8859-1");
                                name = new String(bytes1, "UTF-8");
                                headImgUrl = response.getString("headimgurl");
                                Log.i("WeChat name", " " + name);
                                Log.i("WeChat headImgUrl", " " + headImgUrl);
                                //Change avatar name and URL
                                PreferenceValues.VAL_WECHAT_NAME = name;
                                PreferenceValues.VAL_WECHAT_IMGURL = headImgUrl;
                                Preferences.writeToMemory();
                                return;
                            }
                            catch (JSONException ex) {
                                // A missing nickname or headimgurl field sends the user back to
                                // login.
                                ex.printStackTrace();
                                Intent i = new Intent(WXEntryActivity.this, LoginActivity.class);
                                startActivity(i);
                                finish();
                                return;
                            } catch (UnsupportedEncodingException e) {
                                // An encoding failure is only logged, and the activity stays open.
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error restarts LoginActivity and closes this screen.
                error.printStackTrace();
                Intent i = new Intent(WXEntryActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Make the request
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this
                    .getApplicationContext());
        }
        requestQueue.add(jsonObjectReq);
    }

    @Override
    public void OnLoginResponse(int status, String message) {
        // Status 1 means success; any other value is logged and the user is sent back to login.
        if(status == 1){
            // On success, the next step asks the backend to verify the user id, and the answer
            // arrives in OnUserIdResponse.
            networkWynd.verifyUserId();
        }
        else{
            // String.valueOf turns a null message into "null" before it is logged.
            Log.e("WyndLoginWechat", String.valueOf(message));
            Toast.makeText(this, "WeChat login failed", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    @Override
    public void OnUserIdResponse(int status, String userId) {
        if(status == 1){
            // Unlike the failure paths, this branch does not finish the activity.
            startActivity(new Intent(this, PairingOnboardingActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else{
            // On failure the userId argument is logged, and nothing is shown or navigated.
            Log.e("WyndLoginWechat", userId);
        }


    }

    @Override
    public void OnWeChatInfo(String access_token, String open_id) {
        // The backend supplies WeChat's access token and open id, which go straight to the profile
        // lookup.
        getUserInfo(access_token, open_id);
    }

    @Override
    public void OnSignupResponse(int status, String userId) {

    }
}
