/*
 * Hosts the account edit form and switches each name field between a regular and a bold font as
 * the user types. The view model is created through ViewModelProvider with the starting intent,
 * and the activity handles its posted view actions itself. onCreate first subscribes to the
 * loading state. It then installs text watchers and the initial font on the first and last name
 * fields.
 */
package com.selmetix.app.screens.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityAccountEditBinding;

/**
 * Shows and allows to edit account fields of user.
 */
public class AccountEditActivity extends BaseViewModelActivity<AccountEditViewModel.AccountEditViewAction, AccountEditViewModel, ActivityAccountEditBinding>
        implements AccountEditViewModel.AccountEditViewAction {

    /**
     * Launches Account editing activity
     * @param context activity
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountEditActivity.class));
    }

    @Override
    protected AccountEditViewModel createViewModel() {
        return new ViewModelProvider(this, new GenericViewModelFactory<AccountEditViewModel>() {
            @Override
            protected AccountEditViewModel createInstance() {
                // Runs only when no AccountEditViewModel is stored for this activity yet;
                // otherwise the existing one is reused.
                AccountEditViewModel viewModel = new AccountEditViewModel(getIntent());
                return viewModel;
            }
        }).get(AccountEditViewModel.class);
    }

    @Override
    protected AccountEditViewModel.AccountEditViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setups use the binding, so they run after super.onCreate.
        setupObservers();
        setupListeners();
    }

    private void setupObservers(){
        subscribeForLoading();
    }

    private void setupListeners() {
        // Only onTextChanged does anything. It passes the new text to changeTypefaceOnTextChanged,
        // so the font follows every edit, including clearing the field.
        getBinding().firstNameEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                changeTypefaceOnTextChanged(s, getBinding().firstNameEt);
            }
        });

        getBinding().lastNameEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                changeTypefaceOnTextChanged(s, getBinding().lastNameEt);
            }
        });

        // Both fields start on the regular font. Text set on a field later fires its watcher,
        // which switches a filled field to bold.
        int font;
        font = R.font.gotham_book;
        Typeface typeface = ResourcesCompat.getFont(this, font);
        getBinding().firstNameEt.setTypeface(typeface);
        getBinding().lastNameEt.setTypeface(typeface);
    }

    // Empty fields use the regular font, filled ones the bold font
    private void changeTypefaceOnTextChanged(CharSequence s, EditText editText) {
        int font;
        if (s.length() == 0) {
            font = R.font.gotham_book;
        } else {
            font = R.font.gotham_bold;
        }
        // ResourcesCompat.getFont loads the font resource synchronously, and the result is applied
        // only to the field whose text changed.
        Typeface typeface = ResourcesCompat.getFont(this, font);
        editText.setTypeface(typeface);
    }
}
