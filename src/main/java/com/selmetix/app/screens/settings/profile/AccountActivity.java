/*
 * Shows the signed-in account and lets the user delete it, acting as the handler for the actions
 * AccountViewModel posts. The view model comes from a ViewModelProvider bound to this activity.
 * The activity returns itself from createViewActionHandler, so posted actions land on its show*
 * methods. showNames and showEmail both write the same name text view, so whichever runs last is
 * what shows. Deletion takes two dialogs: the typed phrase must match DELETE_ACCOUNT_TEXT, then a
 * second confirmation calls proceedToDeleteAccount.
 */
package com.selmetix.app.screens.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityAccountBinding;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;

/**
 * Main Account View.
 * Shows Account name/email/avatar.
 * Options for account deletion
 */
public class AccountActivity extends BaseViewModelActivity<AccountViewModel.AccountViewAction, AccountViewModel, ActivityAccountBinding>
        implements AccountViewModel.AccountViewAction {

    /**
     * Phrase the user must type in the first delete dialog. Input is trimmed and then compared
     * exactly and case-sensitively, so " DELETE ACCOUNT " passes but "delete account" does not.
     * The mismatch toast also inserts this phrase into its message.
     */
    final static String DELETE_ACCOUNT_TEXT = "DELETE ACCOUNT";

    /**
     * Launches Account page
     *
     * @param context Activity
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    public void showNames(String firstName, String lastName) {
        // Joins the non-empty parts with one space: ("Ann", "Lee") gives "Ann Lee" and (null,
        // "Lee") gives "Lee". When both names are null or empty, the profile string resource is
        // shown instead.
        String string="";
        if(!TextUtils.isEmpty(firstName)){
            string+=firstName;
        }
        if(!TextUtils.isEmpty(lastName)){
            if(TextUtils.isEmpty(string)){
                string+=lastName;
            } else {
                string+=(" "+lastName);
            }
        }
        if(TextUtils.isEmpty(string)){
            string = App.getContext().getString(R.string.profile);
        }
        getBinding().nameTv.setText(string);
    }

    @Override
    public void showEmail(String email) {
        // Writes into the same view as showNames and replaces any name shown there.
        getBinding().nameTv.setText(email);
    }

    @Override
    public void showProfileImage(String imageUrl) {
        // A null URL leaves the image view untouched. Otherwise Glide loads the image
        // circle-cropped and shows the placeholder drawable until the load finishes.
        if (imageUrl != null) {
            Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(getBinding().profilePicture);
        }
    }

    @Override
    protected AccountViewModel createViewModel() {
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // for example across a rotation. createInstance only runs when none exists, and it
        // receives the intent that started this activity.
        return new ViewModelProvider(this, new GenericViewModelFactory<AccountViewModel>() {
            @Override
            protected AccountViewModel createInstance() {
                AccountViewModel viewModel = new AccountViewModel(getIntent());
                return viewModel;
            }
        }).get(AccountViewModel.class);
    }

    @Override
    protected AccountViewModel.AccountViewAction createViewActionHandler() {
        // The activity itself receives every action the view model posts.
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to the base class's loading state only after super.onCreate has run.
        setupObservers();
    }

    private void setupObservers(){
        subscribeForLoading();
    }

    @Override
    public void onAccountEditClicked() {
    }

    @Override
    public void showSplashScreen() {
        // Replaces the account screen with the pre-authorization screen once logout or deletion
        // has finished.
        PreAuthorizationActivity.launchClearly(this);
    }

    @Override
    public void showDeleteAccountConfirmation() {
        // The input field is wrapped in a TextInputLayout so it can carry horizontal padding
        // inside the dialog.
        final EditText edittext = new EditText(this);
        edittext.setSingleLine();
        edittext.requestFocus();

        TextInputLayout textInputLayout = new TextInputLayout(this);
        // Multiplies 19 by the scaled density and truncates the result. At a scaledDensity of
        // 2.625 that is 49.875, which becomes 49 px of left and right padding.
        int dp = (int)(this.getResources().getDisplayMetrics().scaledDensity * 19);
        textInputLayout.setPadding(dp,0,dp,0);
        textInputLayout.addView(edittext);
        edittext.requestFocus();

        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle(R.string.title_delete_account)
                .setMessage(R.string.msg_delete_account)
                .setView(textInputLayout)
                .setPositiveButton(R.string.title_delete_account, (dialog, whichButton) -> {
                    Editable value = edittext.getText();
                    // A match opens a second dialog, and only that dialog's positive button starts
                    // deletion. A null or mismatched input shows a toast, and the dialog closes
                    // without deleting.
                    if(value!=null && value.toString().trim().equals(DELETE_ACCOUNT_TEXT)){
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.title_are_you_sure_to_delete_your_account)
                                .setPositiveButton(R.string.title_delete_account, (dialog2, whichButton2) -> {
                                    getViewModel().proceedToDeleteAccount();
                                })
                                .setNegativeButton(R.string.cancel, (dialog2, whichButton2) -> {
                                }).show();
                    } else {
                        Toast.makeText(this,getString(R.string.text_did_not_match,DELETE_ACCOUNT_TEXT),Toast.LENGTH_LONG).show();
                    }

                })
                .setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
                });

        // The cancel buttons on either dialog only dismiss it and make no further call.
        alert.show();
    }
}
