/*
 * Launcher screen that asks its view model where to go and then replaces itself with that screen.
 * Once the base class has set up its observers, route() is called. The view model posts one of two
 * actions back, and the matching method here launches the target screen and finishes the splash.
 */
package com.selmetix.app.screens.onboarding.splash;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.databinding.ActivitySplashBinding;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.main.MainActivity;

/**
 * The launcher: shows the splash and routes on to the first screen.
 */
public class SplashActivity
        extends BaseViewModelActivity<SplashViewModel.SplashViewAction, SplashViewModel, ActivitySplashBinding>
        implements SplashViewModel.SplashViewAction {

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity already in the task, so the splash
     * starts as the only screen.
     */
    public static void launchClearly(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
    }

    @Override
    protected SplashViewModel.SplashViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected void setupObserverListener() {
        // Called after super has set up the observers, so the action that route() posts reaches
        // this activity.
        super.setupObserverListener();
        getViewModel().route();
    }

    @Override
    public void showMainScreen() {
        MainActivity.Companion.launchClearly(this);
        // finish() takes the splash off the stack, so pressing back does not return to it.
        finish();
    }

    @Override
    public void showPreAuthorizationScreen() {
        PreAuthorizationActivity.launchClearly(this);
        finish();
    }
}
