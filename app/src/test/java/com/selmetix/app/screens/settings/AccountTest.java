/*
 * Reaches the account screens from the main screen's profile tab and checks three flows against
 * the backend held by SignedInUser. Logging out must return to pre-authorization with the stored
 * user data gone. Deleting the account through two confirmation dialogs must remove the user's
 * group from the backend. An edited name must come back from the user details repository and show
 * when the edit screen opens again.
 */
package com.selmetix.app.screens.settings;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.R;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.repository.UserDetailsRepository;
import com.selmetix.app.screens.settings.profile.AccountEditActivity;
import com.selmetix.app.utils.entity.UserDetailsResponse;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The profile from the settings tab: log out, delete the account, edit the name. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Built once per test instance, before any activity in the test is created; the deletion test
     * reads its backend.
     */
    private final SignedInUser user = new SignedInUser();

    /**
     * Walks the same path as the app: the profile tab, then the Account item. The intent that item
     * starts is checked and then passed to buildActivity, so the account screen gets the extras
     * the tab gave it.
     */
    private Activity accountFromSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.bottomProfile));
        click(main.getWindow().getDecorView(), "Account");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountActivity.class, next).setup().get();
    }

    @Test
    public void logOutReturnsToPreAuthorizationAndClearsTheUser() {
        Activity account = accountFromSettings();
        // no name kept for an e-mail sign-in: the name line stays empty
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // An exact list, so the check fails if any further text, such as a name, shows on the
        // screen.
        assertEquals(java.util.Arrays.asList("Back", "Log out", "Delete account"), SignedInUser.texts(account.getWindow().getDecorView()));
        click(account.getWindow().getDecorView(), "Log out");
        until(() -> !Preferences.isUserAuthorized());
        assertEquals(PreAuthorizationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Passes when no user is stored, or when the stored user has no user data.
        assertFalse(Preferences.getUser() != null && Preferences.getUser().getUserData() != null);
    }

    @Test
    public void deletingTheAccountRemovesTheUserFromTheBackend() {
        // Read before anything is deleted, because the check at the end looks the group up after
        // the user is signed out.
        String groupId = Preferences.getUserGroupId();
        Activity account = accountFromSettings();
        click(account.getWindow().getDecorView(), "Delete account");
        // The first dialog wants the confirmation phrase typed into its text field; editText finds
        // that field inside the dialog's view tree.
        AlertDialog typeIt = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(typeIt.getWindow().getDecorView()).setText("DELETE ACCOUNT");
        typeIt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the second, final confirmation dialog appear, so getLatestDialog then
        // returns it rather than the first.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> user.backend.group(groupId) == null);
        until(() -> !Preferences.isUserAuthorized());
    }

    @Test
    public void anEditedNameReachesTheSignInServiceAndShowsWhenTheScreenOpensAgain() {
        Activity edit = Robolectric.buildActivity(AccountEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ((EditText) edit.findViewById(R.id.firstNameEt)).setText("Ann");
        ((EditText) edit.findViewById(R.id.lastNameEt)).setText("Lee");
        click(edit.getWindow().getDecorView(), "Done");
        // Waiting for the screen to finish means Done's save has returned before the details are
        // fetched.
        until(edit::isFinishing);
        // Fetches the details straight from the repository. await gives back whatever the listener
        // set, either the joined name or the error. On an error the assertion below fails and
        // shows the throwable.
        Object details = SignedInUser.await(done -> new UserDetailsRepository().getUserDetails(new BaseApiRepository.CompleteListener<UserDetailsResponse>() {
            public void onCompleted(UserDetailsResponse response) {
                done.set(response.getFirstName() + " " + response.getLastName());
            }

            public void onError(Throwable error) {
                done.set(error);
            }
        }));
        assertEquals("Ann Lee", details);
        Activity again = Robolectric.buildActivity(AccountEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The first name field of a freshly built edit screen must show the saved name.
        assertEquals("Ann", ((EditText) again.findViewById(R.id.firstNameEt)).getText().toString());
    }

    /**
     * Depth-first search in child order. It returns the view itself if it is an EditText,
     * otherwise the first EditText found among its descendants, or null when the tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
