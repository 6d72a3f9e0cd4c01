/*
 * Static screen that fills its two text views from string resources and closes when the back arrow
 * is tapped. launch starts it with no extras.
 */
package com.selmetix.app.screens.terms_and_conditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseDataBindingActivity;
import com.selmetix.app.databinding.ActivityTermsAndConditionsBinding;

/**
 * Shows the terms and conditions; the back arrow closes it.
 */
public class TermsAndConditionsActivity extends BaseDataBindingActivity<ActivityTermsAndConditionsBinding> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TermsAndConditionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are set only after super.onCreate, which sets up the layout behind getBinding.
        getBinding().termsTv.setText(R.string.terms_and_conditions_title);
        getBinding().termTextTv.setText(R.string.terms_and_conditions_text);
        // finish() returns to whichever screen launched this one.
        getBinding().toolbarBack.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_terms_and_conditions;
    }
}
