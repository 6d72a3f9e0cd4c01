package com.selmetix.app.screens.settings;

import static com.selmetix.app.screens.settings.SignedIn.click;
import static com.selmetix.app.screens.settings.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.settings.profile.AccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile from the settings tab: log out, delete the account, edit the name. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final SignedIn user = new SignedIn();

    private Activity accountFromSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), "Account");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountActivity.class, next).setup().get();
    }

    @Test
    public void logOutReturnsToPreAuthorizationAndClearsTheUser() {
        Activity account = accountFromSettings();
        click(account.getWindow().getDecorView(), "Log out");
        until(() -> !Preferences.isUserAuthorized());
        assertEquals(PreAuthorizationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Preferences.getUser() != null && Preferences.getUser().getUserData() != null);
    }
}
