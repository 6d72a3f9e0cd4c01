/*
 * Handles email login, signup and password recovery in one activity by swapping among three
 * layouts through updateUI, which looks up the views again each time. Text watchers keep flags
 * that record whether the email field holds a valid address, and the login, signup and send
 * buttons reach NetworkWynd only when the flag is set. A successful signup logs in with the same
 * credentials, a successful login records email login in Preferences and verifies the user id, and
 * a successful verification opens MainActivity. A failed login sets isForgotPassword, which makes
 * a tap on the message text open the recovery layout.
 */
package com.prideza.wynd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.network.network_wynd.NetworkWynd;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

public class LoginEmailActivity
        extends BaseActivity
        implements View.OnClickListener, NetworkWynd.NetworkWyndListener {

    private final static String TAG = "LoginEmailActivity";

    private Context context;

    // Views
    private RelativeLayout rlLoginEmail, rlForgotPassword;
    private EditText etEmail, etPassword;
    private ImageButton ibLogin, ibSignup, ibMenuBack, ibGotit;
    private ImageButton ibSendEmail;
    private TextView tvDisplay, tvLogin, tvSignup;



    /**
     * True while the normal layout's email field holds a well-formed address; onClick checks it
     * before login or signup.
     */
    private boolean isLoginEmailValid = false;
    /**
     * Set by a failed login and cleared by a successful one; while true, tapping tvDisplay opens
     * the recovery layout.
     */
    private boolean isForgotPassword = false;
    /**
     * Recovery layout's counterpart of isLoginEmailValid, checked by the send button.
     */
    private boolean isEmailValid = false;

    /**
     * States passed to updateUI; each picks one layout and the init method that wires it.
     */
    private static final int UI_STATE_NORMAL = 1;
    private static final int UI_STATE_PASSWORD_RECOVERY = 2;
    private static final int UI_STATE_EMAIL_SENT = 3;

    // Network
    private NetworkWynd networkWynd;
    /**
     * Kept so OnSignupResponse can log in with the credentials that were just used to sign up.
     */
    private String email;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before networkWynd is created; this works because the wired listeners use it only
        // on user input, which comes after onCreate returns.
        updateUI(UI_STATE_NORMAL);

        context = this;

        // Network
        networkWynd = new NetworkWynd(context, this);
    }




    /**
     * Each state calls setContentView, which replaces the whole view tree, so the matching init
     * method must find the views and attach listeners again. An unknown state leaves the current
     * layout unchanged.
     */
    private void updateUI(int state) {
        switch(state) {

            case UI_STATE_NORMAL:
                setContentView(R.layout.activity_login_email);
                initNormalView();
                break;

            case UI_STATE_PASSWORD_RECOVERY:
                setContentView(R.layout.activity_login_email_forgot_password);
                initPasswordRecoveryView();
                break;

            case UI_STATE_EMAIL_SENT:
                setContentView(R.layout.activity_login_email_sent);
                initEmailSentView();
                break;

            default:
                break;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initNormalView() {

        // Initialize view
        etEmail = (EditText) findViewById(R.id.etEmail);
        // Computed from the field's current text because the watcher fires only on later edits.
        isLoginEmailValid = isValidEmail(etEmail.getText());
        etPassword = (EditText) findViewById(R.id.etPassword);

        ibLogin = (ImageButton) findViewById(R.id.ibLogin);
        ibSignup = (ImageButton) findViewById(R.id.ibSignup);
        ibMenuBack = (ImageButton) findViewById(R.id.ibMenuBack);

        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvSignup = (TextView) findViewById(R.id.tvSignup);

        tvDisplay = (TextView) findViewById(R.id.tvDisplay);
        rlLoginEmail = (RelativeLayout) findViewById(R.id.rlLoginEmail);

        // Set onClick Listener
        ibMenuBack.setOnClickListener(this);
        ibLogin.setOnClickListener(this);
        ibSignup.setOnClickListener(this);
        tvDisplay.setOnClickListener(this);

        // ACTION_DOWN shows the filled look and returns true so the view keeps getting the
        // gesture, including ACTION_UP. On ACTION_UP the normal look comes back and performClick
        // sends the tap to onClick.
        ibLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        ibLogin.setImageResource(R.drawable.login_button_bg_small_fill);
                        tvLogin.setTextColor(getResources().getColor(R.color.tab_indicator));
                        return true;

                    case MotionEvent.ACTION_UP:
                        ibLogin.setImageResource(R.drawable.login_button_bg_small);
                        tvLogin.setTextColor(getResources().getColor(R.color.white));
                        ibLogin.performClick();
                        return false;

                    default:
                        break;
                }
                return false;
            }
        });

        // Same press handling as the login button, ending in the ibSignup case of onClick.
        ibSignup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        ibSignup.setImageResource(R.drawable.login_button_bg_small_fill);
                        tvSignup.setTextColor(getResources().getColor(R.color.tab_indicator));
                        return true;

                    case MotionEvent.ACTION_UP:
                        ibSignup.setImageResource(R.drawable.login_button_bg_small);
                        tvSignup.setTextColor(getResources().getColor(R.color.white));
                        ibSignup.performClick();
                        return false;

                    default:
                        break;
                }
                return false;
            }
        });

        // Listener changes and display
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Validate email
                isLoginEmailValid = isValidEmail(s);
                // Only clears the message once the address is valid; an invalid address leaves any
                // message in place.
                updateLoginUI();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });


        // A tap on the background hides the soft keyboard, using the tapped view's window token.
        rlLoginEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
            }
        });
    }

    private void initPasswordRecoveryView() {

        // Initialize view
        etEmail = (EditText) findViewById(R.id.etEmail);
        isEmailValid = isValidEmail(etEmail.getText());
        ibMenuBack = (ImageButton) findViewById(R.id.ibMenuBack);
        ibSendEmail = (ImageButton) findViewById(R.id.ibSendEmail);
        rlForgotPassword = (RelativeLayout) findViewById(R.id.rlForgotPassword);

        // Local view from the recovery layout; it shadows the field and is final so the anonymous
        // listeners below can use it.
        final TextView tvDisplay = (TextView) findViewById(R.id.tvDisplay);

        // Set onClick Listener
        ibSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This flag follows the field text: it is set when this layout opens and by the
                // text watcher below.
                if(!isEmailValid) {
                    tvDisplay.setText(getResources().getString(R.string.activity_login_email_invalid_email));
                }
                else {
                    // The reset request is sent and the email-sent layout opens at once, without
                    // waiting for a reply.
                    networkWynd.resetPassword(etEmail.getText().toString());
                    updateUI(UI_STATE_EMAIL_SENT);
                }
            }
        });

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back here returns to the normal layout inside this activity, unlike the normal
                // layout's back button, which leaves the activity.
                updateUI(UI_STATE_NORMAL);
            }
        });

        // Listener changes and display
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validate email
                isEmailValid = isValidEmail(s);
                // An invalid address leaves the error text shown; a valid one clears it.
                if(isEmailValid)
                    tvDisplay.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        rlForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
            }
        });
    }

    private void initEmailSentView() {

        // Initialize view
        ibMenuBack = (ImageButton) findViewById(R.id.ibMenuBack);
        ibGotit = (ImageButton) findViewById(R.id.ibGotit);

        // Set onClick Listener
        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUI(UI_STATE_NORMAL);
            }
        });

        ibGotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming goes back to the normal layout, which starts with an empty form.
                updateUI(UI_STATE_NORMAL);
            }
        });
    }


    private void updateLoginUI() {

        // Only clears the message; the error text itself is set in onClick.
        if(isLoginEmailValid) {
            tvDisplay.setText("");
        }
    }

    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.ibLogin:
                if(!isLoginEmailValid) {
                    // Html.fromHtml renders markup in the string resource before it is shown.
                    tvDisplay.setText(Html.fromHtml(getResources().getString(R.string.activity_login_email_invalid_email)));
                }
                else {
                    tvDisplay.setText("");

                    email = etEmail.getText().toString();
                    password = etPassword.getText().toString();
                    // The reply comes back in OnLoginResponse.
                    networkWynd.login(email, password);
                }
                break;

            case R.id.ibSignup:
                if(!isLoginEmailValid) {
                    tvDisplay.setText(Html.fromHtml(getResources().getString(R.string.activity_login_email_invalid_email)));
                    updateLoginUI();
                }
                else {
                    tvDisplay.setText("");

                    email = etEmail.getText().toString();
                    password = etPassword.getText().toString();
                    // The reply comes back in OnSignupResponse, which logs in on success.
                    networkWynd.userSignup(email, password);
                }
                break;

            case R.id.ibMenuBack:
                // Starts a fresh LoginActivity because that screen finished when it opened this
                // one.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

            case R.id.tvDisplay:
                // Has an effect only after a failed login; at other times a tap on the message
                // does nothing.
                if(isForgotPassword)
                    updateUI(UI_STATE_PASSWORD_RECOVERY);
                break;

            default:
                break;
        }
    }

    @Override
    public void OnSignupResponse(int responseCode, String responseInfo) {

        if(responseCode == 1) {
            // Logs in with the credentials just signed up, so a new account follows the same path
            // as a normal login.
            networkWynd.login(email, password);
        }
        else {
            tvDisplay.setText(responseInfo);
        }
    }

    @Override
    public void OnLoginResponse(int responseCode, String responseInfo) {

        if(responseCode == 1) {
            // The answer arrives in OnUserIdResponse, which opens MainActivity on code 1.
            networkWynd.verifyUserId();
            isForgotPassword = false;
            tvDisplay.setText("");

            PreferenceValues.VAL_WYND_EMAIL_LOGIN = "true";
            // Writes the email login flag under its key so it is kept along with the other
            // preference values.
            Preferences.writeToMemory(
                    "KEY_WYND_EMAIL_LOGIN",
                    PreferenceValues.VAL_WYND_EMAIL_LOGIN
            );
        }
        else {
            // This flag enables the recovery link, and the invalid-password message is shown at
            // the same time.
            isForgotPassword = true;
            tvDisplay.setText(Html.fromHtml(getResources().getString(R.string.activity_login_email_invalid_password)));
        }
    }

    @Override
    public void OnUserIdResponse(int responseCode, String reponseInfo) {

        if(responseCode == 1) {

            // After email login the user goes straight to MainActivity, while the Facebook and
            // guest paths in LoginActivity open PairingOnboardingActivity.
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("SKIP", "SKIP");
            startActivity(i);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else{
            // Verification failure leaves the user on the form with a failure message, and the
            // saved email login flag stays set.
            tvDisplay.setText(getResources().getString(R.string.activity_login_email_failed));
        }
    }

    @Override
    public void OnWeChatInfo(String nickName, String imageUrl) {

    }
}
