/*
 * Robolectric tests of the main screen for a signed-in user, opened with the app's start intent
 * through open(), which waits for the tab fragments. They cover the bottom tabs and their
 * highlight, the notifications flag, the re-login dialog on an MQTT auth failure, a notification
 * that opens home on a given tracker, the upload of stored tracker history, and the Devices badge
 * when Bluetooth goes off. page() finds the shown tab's fragment by its pager tag, and
 * highlighted() compares a tab label's colour.
 */
package com.selmetix.app.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.fragment.SimpleDialogFragment;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryResponse;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.devices.DevicesFragment;
import com.selmetix.app.screens.settings.SettingsFragment;
import com.selmetix.app.screens.tabs.home.HomeDeviceFragmentAdapter;
import com.selmetix.app.screens.tabs.home.HomeFragment;
import com.selmetix.app.screens.tabs.insights.InsightsFragment;
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.services.notificationService.NotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.widget.BottomNavigationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/** The main screen from the app's start, with a signed-in user: tabs, badge, re-login, history upload. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open() {
        // SignedInUser.start() gives the intent the app starts with, so the screen opens as it
        // would from the launcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignedInUser.start()).setup().get();
        // waits until the manager holds five fragments, as many as the bottom tabs the first test
        // walks.
        SignedInUser.until(() -> main.getSupportFragmentManager().getFragments().size() == 5);
        return main;
    }

    private static Fragment page(MainActivity main) {
        int item = main.getBinding().viewPagerMain.getCurrentItem();
        // FragmentPagerAdapter tags each page with the pager's view id and the item id, which is
        // the position unless getItemId is overridden.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerMain + ":" + item);
    }

    private static boolean highlighted(BottomNavigationItem item) {
        int color = ((android.widget.TextView) item.findViewById(R.id.bottom_menu_text)).getCurrentTextColor();
        // a tab counts as highlighted when its label's current colour is tealish.
        return color == ContextCompat.getColor(item.getContext(), R.color.tealish);
    }

    @Test
    public void theMainScreenOpensOnHomeAndEachBottomTabSwitchesThePage() {
        // the user is made only for what its constructor sets up; the object itself is not kept.
        new SignedInUser();
        MainActivity main = open();
        assertTrue(page(main) instanceof HomeFragment);
        assertTrue(highlighted(main.getBinding().bottomHome));
        // each row holds a tab's view, its label and the page class it should show; ending on Home
        // leaves Outside unhighlighted for the check after the loop.
        Object[][] tabs = {{main.getBinding().bottomInsights, "Insights", InsightsFragment.class}, {main.getBinding().bottomDevices, "Devices", DevicesFragment.class},
                {main.getBinding().bottomProfile, "Settings", SettingsFragment.class}, {main.getBinding().bottomOutside, "Outside", AirBubblesFragment.class},
                {main.getBinding().bottomHome, "Home", HomeFragment.class}};
        for (Object[] tab : tabs) {
            // the whole word: a line of it shows on the bar
            android.widget.TextView word = ((View) tab[0]).findViewById(R.id.bottom_menu_text);
            android.graphics.Rect seen = new android.graphics.Rect();
            // the label's visible part must be at least one line high, so a label clipped to a
            // sliver fails.
            assertTrue(tab[1] + " shows", word.getGlobalVisibleRect(seen) && seen.height() >= word.getLineHeight());
            SignedInUser.tapLabelled((View) tab[0], (String) tab[1]);
            // the page switch and highlight are not immediate, so the check waits a second first.
            SignedInUser.idle(1000);
            assertEquals(tab[2], page(main).getClass());
            assertTrue(highlighted((BottomNavigationItem) tab[0]));
        }
        assertFalse(highlighted(main.getBinding().bottomOutside));
    }

    @Test
    public void onAConnectionTheNotificationsLoginIsMadeAndRemembered() {
        new SignedInUser();
        // cleared before the screen opens, so only the screen's connection can set it back to
        // true.
        Preferences.setNotificationsEnabledForFirstTime(false);
        open();
        SignedInUser.until(Preferences::getNotificationsEnabledForFirstTime);
    }

    @Test
    public void aUserMqttFindsUnauthenticatedIsAskedToSignInAgain() {
        new SignedInUser();
        MainActivity main = open();
        // postValue delivers on the main looper, which the idle below runs.
        MqttManager.isUnauthenticated.postValue(true);
        SignedInUser.idle(1000);
        SimpleDialogFragment dialog = (SimpleDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SimpleDialogFragment).findFirst().get();
        // the dialog cannot be dismissed with back or a tap outside.
        assertFalse(dialog.isCancelable());
        // no cancel: the user can only sign in again
        assertEquals(java.util.Arrays.asList(main.getString(R.string.account_error), main.getString(R.string.please_re_login),
                main.getString(R.string.ok)), SignedInUser.texts(dialog.requireView()));
        SignedInUser.tap(dialog.requireView().findViewById(R.id.okButton));
        assertEquals(PreAuthorizationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // OK signs the user out as well as opening the pre-authorization screen.
        assertFalse(Preferences.isUserAuthorized());
        // the LiveData is static and outlives the test, so it is reset for later tests in the same
        // process.
        MqttManager.isUnauthenticated.setValue(false);
    }

    @Test
    public void anAirQualityNotificationOpensHomeOnItsTracker() {
        new SignedInUser();
        for (String id : new String[]{"AA:BB:CC:00:00:01", "AA:BB:CC:00:00:02"}) {
            com.selmetix.app.model.device.ble.Tracker tracker = new com.selmetix.app.model.device.ble.Tracker();
            tracker.setId(id);
            App.getContext().mainStore.create(tracker, false);
        }
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // an airQuality message for the second tracker; the service builds a notification whose
        // content intent is opened below.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("type", "airQuality")
                .addData("deviceId", "AA:BB:CC:00:00:02").addData("message", "The air got worse").build());
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // the pending intent's saved intent is what a tap on the notification would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        HomeFragment home = (HomeFragment) page(main);
        // three pages are expected once the two stored trackers are loaded.
        SignedInUser.until(() -> home.getBinding().devicePager.getAdapter().getCount() == 3);
        SignedInUser.idle(1000);
        HomeDeviceFragmentAdapter pages = (HomeDeviceFragmentAdapter) home.getBinding().devicePager.getAdapter();
        // the current page's device id is the notification's deviceId, not the first tracker.
        assertEquals("AA:BB:CC:00:00:02", pages.getDeviceTypeForGivenPosition(home.getBinding().devicePager.getCurrentItem()).getSecond());
    }

    @Test
    public void aTrackersStoredHistoryIsUploadedToTheCloud() {
        new SignedInUser();
        SignedInUser.locatedAt(52.50, 13.42);
        TrackerHistory reading = new TrackerHistory();
        reading.setId("AA:BB:CC:00:00:03");
        // dated a day back, so only its date is compared below.
        reading.setTimestamp(LocalDateTime.now().minusDays(1));
        reading.setPm25reading(14);
        App.getContext().mainStore.create(reading, false);
        open();
        // the app records the last upload date per tracker; matching the reading's date shows it
        // was sent.
        SignedInUser.until(() -> Preferences.getLastTrackerDateTimeSent("AA:BB:CC:00:00:03").toLocalDate().equals(reading.getTimestamp().toLocalDate()));

        // reads the history back over MQTT for the whole time range, 0 to Long.MAX_VALUE, using
        // the address as a number in text.
        Object answer = SignedInUser.mqtt(callback -> new MQTTReqestHelper().getTrackerAirQualityHistory(
                DeviceUtils.longAddrFromStringAddr("AA:BB:CC:00:00:03").toString(), 0, Long.MAX_VALUE, callback));
        assertEquals(14, ((TrackerHistoryResponse) answer).getData().get(0).getPm25());
    }

    @Test
    public void switchingBluetoothOffWithATrackerBadgesTheDevicesTab() {
        new SignedInUser();
        App.getContext().mainStore.create(new com.selmetix.app.model.device.ble.Tracker(), false);
        MainActivity main = open();
        View badge = main.getBinding().bottomDevices.findViewById(R.id.menu_badge);
        // with Bluetooth on, the badge stays hidden, which proves the later change comes from the
        // off state.
        App.getContext().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        SignedInUser.idle(1000);
        assertEquals(View.GONE, badge.getVisibility());
        App.getContext().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // the badge is updated after the broadcast is handled, so the test waits for it.
        SignedInUser.until(() -> badge.getVisibility() == View.VISIBLE);
        // on the tab's icon
        assertTrue(SignedInUser.holds(main.getBinding().bottomDevices.findViewById(R.id.bottom_menu_icon), badge));
    }
}
