/*
 * Opens the main screen on its settings tab for each test and drives the settings items. These
 * cover the unit choice carried into a Halo CSV export, the tracker CSV export and the
 * run-in-background switch with its warning dialog. They also cover notification preferences sent
 * to the backend, the contact e-mail, and a push message that opens a device. Screens reached from
 * the tab are built from the very intent the tab started. Exports are read back from the file the
 * share intent points at.
 */
package com.selmetix.app.screens.settings;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.messaging.RemoteMessage;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.TemperatureUnit;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.settings.contact_us.ContactUsActivity;
import com.selmetix.app.screens.settings.notifications.NotificationSettingsActivity;
import com.selmetix.app.screens.settings.units.UnitsActivity;
import com.selmetix.app.services.notificationService.NotificationService;
import com.selmetix.app.utils.AppClosingListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/** The settings tab of the main screen and the screens it opens, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * Java runs field initializers and instance blocks in source order. So the user exists before
     * the location permissions are granted, and both come before MainActivity is built; moving
     * main above them would build the main screen before those steps.
     */
    private final SignedInUser user = new SignedInUser();
    private final Application app = RuntimeEnvironment.getApplication();

    {
        // the home page asks for the phone's location first
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    {
        // Switches to the settings tab before any test method runs, so every test begins there.
        tap(main.findViewById(R.id.bottomProfile));
    }

    private Activity open(String item, Class<? extends Activity> screen) {
        click(main.getWindow().getDecorView(), item);
        return started(screen);
    }

    /**
     * Takes the next started intent and checks its target class. It then builds that activity with
     * the same intent so extras reach it; the call fails if nothing was started.
     */
    private Activity started(Class<? extends Activity> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void fahrenheitChosenInUnitsIsWhatTheHaloExportShows() throws Exception {
        // A Halo reading of 20 degrees Celsius. In Fahrenheit it is 20 × 9 / 5 + 32 = 68, the
        // quoted value the export must hold after Fahrenheit is chosen.
        IOTHaloHistory reading = new IOTHaloHistory();
        reading.setDeviceId("HAL-0001");
        reading.setTempValue(20f);
        // The store write runs on a separate thread and get() waits for it, so the reading is
        // saved before the units screen opens.
        Executors.newSingleThreadExecutor().submit(() -> App.context.mainStore.getIotHaloHistoryRepository().create(reading, true)).get();
        Activity units = open("Units", UnitsActivity.class);
        assertEquals(Arrays.asList("Units", "Choose the unit the app shows temperatures in.", "Temperature", "Celsius", "Fahrenheit"),
                SignedInUser.texts(units.getWindow().getDecorView()));
        click(units.getWindow().getDecorView(), "Fahrenheit");
        assertEquals(TemperatureUnit.FARENHEIT, Preferences.getTemperatureUnitPreference());

        String csv = exported("Export Halo AQI data");
        // Passing csv as the message prints the whole file when the check fails.
        assertTrue(csv, csv.contains("temp (°F)") && csv.contains("\"68\""));
    }

    @Test
    public void trackerDataIsSharedAsCsvThroughTheFileProvider() throws Exception {
        TrackerHistory reading = new TrackerHistory();
        reading.setPm25reading(12);
        Executors.newSingleThreadExecutor().submit(() -> App.context.mainStore.getTrackerHistoryRepository().create(reading, true)).get();
        String csv = exported("Export tracker data");
        // The file must begin with the quoted header row and hold the reading's PM2.5 of 12,
        // quoted.
        assertTrue(csv, csv.startsWith("\"Date\",\"Aqi\",\"pm25\",\"score\"") && csv.contains("\"12\""));
    }

    @Test
    public void runInBackgroundIsStoredOnceTheWarningIsConfirmedAndCancelPutsTheSwitchBack() {
        CompoundButton runInBackground = main.findViewById(R.id.runnInBackgrondSwitch);
        // The starting value is read first, so the test works from either state: it flips the
        // setting and checks against this value.
        boolean before = Preferences.getRunInBackground();
        tap(runInBackground);
        ShadowLooper.idleMainLooper();
        // Cancel on the warning must leave the switch as it was before the tap.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.cancel));
        assertEquals(before, runInBackground.isChecked());
        // Clicking the row's label raises the warning again, and the stored preference must not
        // change until OK is pressed.
        click(main.getWindow().getDecorView(), "Run in background");
        ShadowLooper.idleMainLooper();
        assertEquals(before, Preferences.getRunInBackground());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.ok));
        assertEquals(!before, Preferences.getRunInBackground());
        // When the setting was on before, the check expects a started AppClosingListenerService
        // intent; when it was off, a stopped one.
        Intent closingListener = before ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        assertEquals(AppClosingListenerService.class.getName(), closingListener.getComponent().getClassName());
    }

    @Test
    public void aChangedNotificationSettingIsSentToTheBackend() {
        Activity settings = open("Notifications", NotificationSettingsActivity.class);
        assertEquals(Arrays.asList("Notifications", "Air quality", "Filter life", "Promotions"), SignedInUser.texts(settings.getWindow().getDecorView()));
        // The switch state before the click; the wait below ends only when the stored user data
        // shows the opposite.
        boolean airQuality = ((CompoundButton) settings.findViewById(R.id.airQuality)).isChecked();
        click(settings.getWindow().getDecorView(), "Air quality");
        // The test leaves the screen with back and then waits for the current mobile device's air
        // quality setting in the stored user to differ from the starting value.
        settings.onBackPressed();
        until(() -> Preferences.getUser().getUserData().getCurrentMobileDeviceWantsNotification() != null
                && Preferences.getUser().getUserData().getCurrentMobileDeviceWantsNotification().getAirQuality() != airQuality);
    }

    @Test
    public void contactUsWritesAnEmailWithTheDeviceInfo() {
        Activity contact = open("Contact us", ContactUsActivity.class);
        // no log share without a test pass
        assertEquals(Arrays.asList("Back", "Email", "Facebook"), SignedInUser.texts(contact.getWindow().getDecorView()));
        click(contact.getWindow().getDecorView(), "Email");
        // The start is waited for rather than expected at once. The started intent wraps the
        // e-mail intent in EXTRA_INTENT.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent email = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The data URI's scheme-specific part must equal the address string resource.
        assertEquals(app.getString(R.string.wynd_hi_email), email.getData().getSchemeSpecificPart());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Android: "));
    }

    @Test
    public void aPushMessageNotifiesAndOpensTheDeviceItNames() {
        // The message text, a type and the id of the device the notification should open.
        Bundle data = new Bundle();
        data.putString("message", "The air in the kitchen got worse");
        data.putString("type", "airQuality");
        data.putString("deviceId", "HAL-0001");
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The first posted notification; get(0) fails when none was posted.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(App.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("The air in the kitchen got worse", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // Only create() runs on the activity built from the notification's saved intent, and that
        // must be enough to store the device id as the home redirect.
        Robolectric.buildActivity(MainActivity.class, opens).create();
        assertEquals("HAL-0001", Preferences.getRedirectToDeviceIdInHome());
    }

    // the export from the settings tab, shared with a mail app, as the file the share reads
    private String exported(String item) throws Exception {
        // FileProvider keeps each authority's roots in a static cache, which outlives this test's files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // setAccessible opens the private static field; get(null) reads it because it is static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Registers a mail activity with an ACTION_SEND filter for text/csv in the default
        // category, so the share intent has somewhere to resolve; the component is only
        // registered, never run.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND, "text/csv");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, sends);
        click(main.getWindow().getDecorView(), item);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started activity carries the share intent in EXTRA_INTENT, and that intent carries
        // the CSV's content URI in EXTRA_STREAM.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csv = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.fileprovider_authority), csv.getAuthority());
        // The URI's last segment is the file name inside the CSV folder under filesDir; the file
        // is read back as UTF-8.
        File file = new File(new File(app.getFilesDir(), app.getString(R.string.file_provider_aqi_csv_folder)), csv.getLastPathSegment());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
