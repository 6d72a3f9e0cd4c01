/*
 * Chooses the first screen from the stored sign-in flag and posts that choice to the activity as
 * one of two actions.
 */
package com.selmetix.app.screens.onboarding.splash;

import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import javax.inject.Inject;

/**
 * Decides the first screen: the main screen for a signed-in user, else the sign-in choices.
 */
public class SplashViewModel extends BaseViewModel<SplashViewModel.SplashViewAction> {

    @Inject
    SplashViewModel() {
    }

    public void route() {
        // The flag is read synchronously on each call, and each call posts exactly one action.
        if (Preferences.isUserAuthorized()) {
            postAction(SplashViewAction::showMainScreen);
        } else {
            postAction(SplashViewAction::showPreAuthorizationScreen);
        }
    }

    /**
     * SplashActivity implements this; each method launches a screen and finishes the splash.
     */
    public interface SplashViewAction extends IBaseViewAction {
        void showMainScreen();

        void showPreAuthorizationScreen();
    }
}
