/*
 * Registration screen: the activity builds a RegistrationViewModel from the Intent that launched
 * it and registers itself as the handler for that view model's actions. It answers those actions
 * by opening the main screen, the terms-and-conditions screen or the authorization screen.
 */
package com.selmetix.app.screens.authorization.registration;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityRegistrationBinding;
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity;

public class RegistrationActivity
        extends BaseViewModelActivity<RegistrationViewModel.RegistrationViewAction, RegistrationViewModel, ActivityRegistrationBinding>
        implements RegistrationViewModel.RegistrationViewAction {

    /**
     * Launch Activity
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RegistrationActivity.class));
    }

    /**
     * Create View Model
     */
    @Override
    protected RegistrationViewModel createViewModel() {
        // ViewModelProvider reuses a RegistrationViewModel already held for this activity, so the
        // factory reads getIntent() only when the view model is first created. A view model that
        // survives a configuration change keeps its state.
        return new ViewModelProvider(this, new GenericViewModelFactory<RegistrationViewModel>() {
            @Override
            protected RegistrationViewModel createInstance() {
                return new RegistrationViewModel(getIntent());
            }
        }).get(RegistrationViewModel.class);
    }

    /**
     * Bind View Action
     */
    @Override
    protected RegistrationViewModel.RegistrationViewAction createViewActionHandler() {
        // The activity implements RegistrationViewAction itself, so actions the view model posts
        // run against this instance.
        return this;
    }

    /**
     * Setup Activity
     */
    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();
        // Adds the loading subscription on top of the base observers, so the loading state the
        // view model toggles during sign-up reaches the screen.
        subscribeForLoading();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registration;
    }

    @Override
    public void showDeviceScreen() {
        MainActivity.Companion.launchClearly(this);
    }

    @Override
    public void showTermsAndConditionsScreen() {
        TermsAndConditionsActivity.launch(this);
    }

    @Override
    public void showAuthAfterConfirmationScreen() {
        // This is the target of a successful sign-up. It returns to authorization and opens an
        // email client so the user can confirm the address.
        AuthorizationActivity.launchAndOpenEmailClient(this);
    }
}
