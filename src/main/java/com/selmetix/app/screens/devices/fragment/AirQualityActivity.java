/*
 * Shows an info screen with a back button, a credit line whose trailing name is coloured, an email
 * field, and buttons that open links or an email draft. Typing in the field switches its font
 * weight and shows the submit button only while the text is a valid email address. All view setup
 * runs once in onCreate, after the superclass call.
 */
package com.selmetix.app.screens.devices.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseDataBindingActivity;
import com.selmetix.app.databinding.ActivityAirQualityBinding;
import com.selmetix.app.utils.IntentUtils;

public class AirQualityActivity extends BaseDataBindingActivity<ActivityAirQualityBinding> {

    public static void launch(Context context) {
        Intent intent = new Intent(context, AirQualityActivity.class);
        // NO_HISTORY keeps this activity off the back stack once the user leaves it; OR-ing keeps
        // any flags already on the intent.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().toolbarBack.setOnClickListener(view -> finish());
        setupView();
        setupListeners();
    }

    private void setupView() {
        Spannable spannable = new SpannableString("Air Bubbles was created by Acme Example Co.");
        // The span set below starts at offset 27, the length of the prefix up to and including the
        // space after "by", and ends at the string length; EXCLUSIVE_EXCLUSIVE stops text inserted
        // at either edge from taking the colour.
        int colorPrimary = ContextCompat.getColor(this, R.color.tealish);
        // Colour the company name that follows "created by "
        spannable.setSpan(new ForegroundColorSpan(colorPrimary), 27, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().createdByTv.setText(spannable);
        // Starts with the book font so the field matches the empty-text case in onTextChanged.
        getBinding().emailEt.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_book));

    }

    private void setupListeners() {
        getBinding().emailEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every change, empty text gets the book font and any typed text gets the bold
                // one.
                if (s.length() == 0) {
                    getBinding().emailEt.setTypeface(ResourcesCompat.getFont(AirQualityActivity.this, R.font.gotham_book));
                } else {
                    getBinding().emailEt.setTypeface(ResourcesCompat.getFont(AirQualityActivity.this, R.font.gotham_bold));
                }

                // GONE takes the button out of the layout, not just out of sight, until the text
                // is a valid address.
                if (isValidEmail(s)) {
                    getBinding().submitBtn.setVisibility(View.VISIBLE);
                } else {
                    getBinding().submitBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getBinding().contactUsBtn.setOnClickListener(view -> IntentUtils.startOpenLinkIntent(this, getString(R.string.wynd_facebook)));
        getBinding().emailIv.setOnClickListener(view -> IntentUtils.startSendEmailIntent(this, getString(R.string.wynd_hi_email)));
        getBinding().twitterIv.setOnClickListener(view -> IntentUtils.startOpenLinkIntent(this, getString(R.string.wynd_twitter)));
        getBinding().facebookIv.setOnClickListener(view -> IntentUtils.startOpenLinkIntent(this, getString(R.string.wynd_facebook)));
    }

    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_air_quality;
    }

}
