/*
 * Drives the add-device flow through the app's real screens under Robolectric, with a new user
 * signed up and signed in before each test. Taps go through the window as a finger would, using
 * SignedInUser's helpers. Each started intent is followed by building the next activity by hand,
 * and the main looper is advanced in small steps while background work finishes. Bluetooth devices
 * come into range through Phone and DeviceGattShadow, and Wi-Fi devices through WifiModule, which
 * reports to the backend. Outcomes are read back from the backend's group JSON and from the app's
 * store.
 */
package com.selmetix.app.screens.add_device;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.content;
import static com.selmetix.app.screens.SignedInUser.holds;
import static com.selmetix.app.screens.SignedInUser.next;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity;
import com.selmetix.app.screens.connection.help.HelpActivity;
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity;
import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionActivity;
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.select_device.SelectDeviceActivity;
import com.selmetix.app.screens.select_room.RoomPickerActivity;
import com.selmetix.app.services.bluetooth.DeviceGattShadow;
import com.selmetix.app.services.bluetooth.Phone;
import com.selmetix.app.utils.PairingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import devices.Purifier;
import devices.WifiModule;

/** Adding a device: choosing its kind, connecting it, placing it in a location and a room. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * Created fresh for each test, so each test has its own backend and an account with a random
     * email.
     */
    private SignedInUser user;

    @Before
    public void signIn() {
        // The constructor returns only once the login's optimisation settings are in the store, so
        // every test starts with the group stored.
        user = new SignedInUser();
    }

    @Test
    public void eachKindOfDeviceOpensItsConnectionScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<SelectDeviceActivity> opened = Robolectric.buildActivity(SelectDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity.class));
        shadowOf(opened.get()).setIsTaskRoot(false); // opened from the devices tab: it has its way back
        Activity select = opened.setup().get();
        // Lets the screen's first layout and posted work run before any text is looked up.
        SignedInUser.idle(500);
        System.out.println("select device shows: " + texts(content(select)));
        // Pairs of card text and the expected connection screen, given as a suffix of
        // com.selmetix.app.screens.connection; several cards share one screen.
        String[][] routes = {{"Halo", "wynd_halo.WyndIotConnectionActivity"}, {"Max Purifier", "wynd_halo.WyndIotConnectionActivity"},
                {"Wynd Plus", "wynd_plus.WyndPlusConnectionActivity"}, {"Wynd Essential", "wynd_plus.WyndPlusConnectionActivity"},
                {"Wynd Tracker", "wynd_tracker.WyndTrackerConnectionActivity"}};
        for (String[] route : routes) {
            // click fails with the list of visible texts when the name is not shown, so a missing
            // card names what was there instead.
            click(content(select), route[0]);
            // the chosen card's frame, whose background marks it, lies behind its name
            View name = SignedInUser.text(content(select), route[0]);
            // Walks up the parents until the card widget, so the frame checked belongs to the card
            // that was tapped.
            View card = name;
            while (!(card instanceof com.selmetix.app.widget.SelectDeviceCard)) card = (View) card.getParent();
            // holds compares global visible rectangles: the frame's rectangle must contain the
            // name's.
            assertTrue(route[0], holds(card.findViewById(R.id.card_frame), name));
            tap(select.findViewById(R.id.beignPairingBtn));
            SignedInUser.idle(500);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own tap started.
            Intent started = shadowOf(select).getNextStartedActivity();
            assertEquals(route[0], "com.selmetix.app.screens.connection." + route[1], started.getComponent().getClassName());
        }
        View back = select.findViewById(R.id.onboardingBackButton);
        // The back control must lie inside the action bar, and it must carry a visible Back label
        // before it is tapped.
        assertTrue(holds(select.findViewById(R.id.action_bar_layout), back));
        tapLabelled(back, "Back");
        // The screen is not the task root here, so going back finishes it.
        assertTrue(select.isFinishing());
    }

    @Test
    @Config(shadows = DeviceGattShadow.class)
    public void aWyndPlusThenATrackerAreGoodToGoWhenThePlusReportsThatTrackerElseThePairingOpens() throws Exception {
        // The purifier reports the very tracker that is added next, so the flow ends on the main
        // screen with the success toast.
        assertEquals(MainActivity.class.getName(), plusThenTracker("C4:7C:8D:00:05:01", "C4:7C:8D:00:05:02", "C4:7C:8D:00:05:02"));
        assertEquals("You're good to go!", ShadowToast.getTextOfLatestToast());
        // The reported tracker and the tracker that comes in range differ, so the pairing screen
        // opens with the failure toast.
        assertEquals(PurifierTrackerPairingActivity.class.getName(), plusThenTracker("C4:7C:8D:00:05:03", "C4:7C:8D:00:05:09", "C4:7C:8D:00:05:04"));
        assertEquals("Pairing failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    /** Adds a Wynd Plus that reports this tracker as its own, then the tracker at trackerAddress: the screen the app goes on to. */
    private String plusThenTracker(String plusAddress, String reportedTracker, String trackerAddress) throws Exception {
        // Bluetooth must be on before the connection screen starts looking, and each call needs
        // it, since the test runs this twice.
        Phone.bluetoothOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity select = Robolectric.buildActivity(SelectDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity.class)).setup().get();
        SignedInUser.idle(500);
        click(content(select), "Wynd Plus");
        tap(select.findViewById(R.id.beignPairingBtn));
        // Robolectric does not open started activities by itself, so the intent is built by hand;
        // the controller is kept to drive the screen's lifecycle and result later.
        ActivityController<WyndPlusConnectionActivity> plus = Robolectric.buildActivity(WyndPlusConnectionActivity.class,
                shadowOf(select).getNextStartedActivity()).setup();
        SignedInUser.idle(500);
        View searching = plus.get().findViewById(R.id.progress_bar);
        assertFalse(searching.isShown()); // nothing is looked for yet
        // Pressing this starts the search: the progress bar shows, with its searching text.
        click(content(plus.get()), "It's on");
        assertTrue(searching.isShown() && texts(content(plus.get())).contains("Finding your Wynd…"));
        // The purifier's GATT services are built from its address and the tracker it reports as
        // its own; this test checks no other argument.
        comesInRange(plus.get(), plusAddress, new Purifier(plusAddress, 80, Purifier.PLUGGED, 30, 40, reportedTracker, "2.0.1(20200101)").services());
        // next builds whatever the connection screen started, here the connected screen.
        Activity connected = next(plus.get());
        assertEquals("Device connected", ((TextView) connected.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Keep your Wynd next to your phone.", ((TextView) connected.findViewById(R.id.description_tv)).getText().toString());
        // The connection screen must hand back the address of the device that came in range.
        assertEquals(plusAddress, connectedAndBack(connected, plus, select));

        // After the purifier, the select screen goes straight on to the tracker's connection
        // screen: its next started intent.
        ActivityController<WyndTrackerConnectionActivity> tracker = Robolectric.buildActivity(WyndTrackerConnectionActivity.class,
                shadowOf(select).getNextStartedActivity()).setup();
        tracker.get().getViewModel().onYesClicked(); // it's out of the purifier
        // The idle between the two answers lets the first answer's step settle before the second.
        SignedInUser.idle(300);
        tracker.get().getViewModel().onYesClicked(); // and on
        // Whether pairing succeeds depends only on this address matching the tracker the purifier
        // reported.
        comesInRange(tracker.get(), trackerAddress, new devices.Tracker(trackerAddress, 90, 0, "1.3 (130)").services());
        assertEquals(trackerAddress, connectedAndBack(next(tracker.get()), tracker, select));
        SignedInUser.idle(300);
        // After the tracker's result, the select screen starts either the main screen or the
        // pairing screen; that screen's class name is returned.
        return shadowOf(select).getNextStartedActivity().getComponent().getClassName();
    }

    /** The phone's scan for the app finds the device, which comes in range of the app's connection to it: the connection screen goes on. */
    private static void comesInRange(Activity connection, String address, java.util.List<android.bluetooth.BluetoothGattService> services) throws Exception {
        // The app's scanner on the shadow adapter: its registered callbacks are where a scan
        // result can be injected.
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Runs the services the app started until a scan callback is registered, so there is a
        // running scan to answer.
        Phone.await(() -> {
            Phone.runStartedServices();
            return !scanner.getScanCallbacks().isEmpty();
        });
        // Drops intents started earlier, so the wait at the end sees only what follows this device
        // being found.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Only the first registered callback gets the result: the device at this address, rssi
        // -50, with no scan record.
        scanner.getScanCallbacks().iterator().next().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), null, -50, 0));
        // The app's GATT connection to this address is answered with these services.
        Phone.inRange(address, services);
        // Peeks without consuming, so the caller's next can still open the started screen.
        Phone.await(() -> shadowOf(connection).peekNextStartedActivity() != null);
    }

    /** OK on the connected screen, back on the connection screen, which closes to the device list: the address it returns. */
    private static String connectedAndBack(Activity connected, ActivityController<?> connection, Activity select) {
        // OK sets the connected screen's result; Robolectric does not pass results between built
        // activities, so it is handed on by hand.
        tap(connected.findViewById(R.id.ok_button));
        shadowOf(connection.get()).receiveResult(connected.getIntent(), shadowOf(connected).getResultCode(), shadowOf(connected).getResultIntent());
        // The connection screen's lifecycle is ended before its own result goes on to the select
        // screen.
        connection.pause().stop().destroy();
        shadowOf(select).clearNextStartedActivities(); // the connected screen, opened again as the device's record changed
        shadowOf(select).receiveResult(connection.get().getIntent(), shadowOf(connection.get()).getResultCode(), shadowOf(connection.get()).getResultIntent());
        // The address is read from the connection screen's result under CONNECTED_ADDRESS_EXTRA;
        // if it is absent this gives null, and the callers' equality checks fail.
        return shadowOf(connection.get()).getResultIntent().getStringExtra(PairingUtils.CONNECTED_ADDRESS_EXTRA);
    }

    @Test
    public void aHaloSetUpOverWifiReportsToTheCloudAndIsPlacedInANewLocationAndRoom() throws Exception {
        Activity connected;
        // The module expects this home network and password, and the set-up below types the same
        // password, so the device can join; the try block closes the module once the connected
        // screen is open.
        try (WifiModule halo = new WifiModule("HAL-0100", "HAL", "HomeNet", "long enough", user.backend)) {
            WyndIotConnectionActivity wifi = toTheHalosNetwork("long enough");
            chooseInThePanel(wifi, "+ Halo 1234");
            // awhile rather than until, because the set-up's socket steps can take longer than
            // until's one minute.
            awhile(() -> shadowOf(wifi).peekNextStartedActivity() != null);
            connected = next(wifi);
        }
        // The connected screen carries the id the module reported, not one that was typed.
        assertEquals("HAL-0100", connected.getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        tap(connected.findViewById(R.id.ok_button));
        Activity pick = next(connected);
        assertEquals(App.context.getString(R.string.select_location), ((TextView) pick.findViewById(R.id.header_tv)).getText().toString());
        // Add new leads to the location kinds; HOME picks the home type, which then asks for a
        // name.
        click(content(pick), "Add new");
        click(content(pick), "HOME");
        assertTrue(texts(content(pick)).contains(App.context.getString(R.string.name_location_tell_apart)));
        EditText name = pick.findViewById(R.id.nameEditText);
        // Waits for the field's suggested name first, so the suggestion cannot land after the
        // typed name and replace it.
        until(() -> name.getText().length() > 0);
        name.setText("Lake house");
        tap(pick.findViewById(R.id.submitButton));
        // The backend's group text must contain the new location before the flow goes on.
        until(() -> user.group().contains("Lake house"));

        Activity rooms = next(pick);
        // The room step's title must lie inside its action bar.
        assertTrue(holds(rooms.findViewById(R.id.action_bar_layout), rooms.findViewById(R.id.title_tv)));
        assertEquals(App.context.getString(R.string.halo_connection_wynd_halo_setup), ((TextView) rooms.findViewById(R.id.title_tv)).getText().toString());
        click(content(rooms), "Add room");
        assertTrue(texts(content(rooms)).contains("Select the type of room"));
        click(content(rooms), "Bedroom");
        ((EditText) ((android.view.ViewGroup) rooms.findViewById(R.id.submitButton).getParent()).getChildAt(0)).setText("Guest room");
        tap(rooms.findViewById(R.id.submitButton));
        // deviceIn reads the backend: the device must be in the first room of the new location.
        until(() -> "HAL-0100".equals(deviceIn("Lake house")));
        until(rooms::isFinishing);
        // Read off the main thread through SignedInUser.store; the store's first room with devices
        // must be the new room.
        assertEquals("Guest room", SignedInUser.store(() -> App.context.mainStore.getRoomRepository().getRoomsWithMinIotDevices()).get(0).getRoomName());
    }

    @Test
    public void aPlacedDeviceMovesToARoomOfAnotherLocation() throws Exception {
        // Puts the device in Home's Kitchen on the backend; home holds {locationId, roomId}.
        int[] home = user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        // A second location with a room but no device, to move to.
        user.place("Cabin", "Loft", null, null);
        // Signing in again copies both locations into the store, and waits until the store's count
        // matches the backend's.
        user.signInAgain();
        // The picker opens for the device in its current location, which is passed as the text of
        // the location id.
        Activity rooms = Robolectric.buildActivity(RoomPickerActivity.class, RoomPickerActivity.Companion.getLaunchIntent(
                App.getContext(), "HAL-0001", DeviceType.WyndHalo, String.valueOf(home[0]), true)).setup().get();
        SignedInUser.idle(500);
        click(content(rooms), "Change location");
        // The list of locations fills in later, so the test waits for the target name to show.
        until(() -> texts(content(rooms)).contains("Cabin"));
        click(content(rooms), "Cabin");
        Activity cabin = next(rooms);
        click(content(cabin), "Loft");
        // Both the backend's placement and the store's rooms must reflect the move: Loft becomes
        // the first room with devices.
        until(() -> "HAL-0001".equals(deviceIn("Cabin")));
        until(() -> "Loft".equals(SignedInUser.store(() -> App.context.mainStore.getRoomRepository().getRoomsWithMinIotDevices()).get(0).getRoomName()));
    }

    @Test
    public void theHelpOfTheWifiSetupOffersItsStepsAndAnEmailToSupport() {
        // A bare activity serves as the caller, so launchForResult has an activity to start from.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        WyndIotConnectionActivity.launchForResult(from, DeviceType.WyndHalo);
        WyndIotConnectionActivity wifi = next(from);
        press(wifi, "It's not turning on"); // the Halo's lights don't come on
        Activity help = next(wifi);
        // The help topic follows the problem that was pressed; its text shows only after opening,
        // hence until.
        until(() -> texts(content(help)).contains("The lights are not working"));
        System.out.println("help shows: " + texts(content(help)));

        click(content(help), "No");
        until(() -> shadowOf(help).peekNextStartedActivity() != null);
        // No opens a chooser; the email intent it wraps sits under EXTRA_INTENT, and the address
        // is its URI's scheme-specific part.
        Intent email = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello@mail.example", email.getData().getSchemeSpecificPart());

        // The active button finishes help and returns the help type under HELP_RESULT_EXTRA.
        help.findViewById(R.id.helpActiveButton).performClick();
        SignedInUser.idle(300);
        assertTrue(help.isFinishing());
        assertEquals(HelpActivity.HelpType.HALO_LIGHTS_WONT_TURN, shadowOf(help).getResultIntent().getSerializableExtra("HELP_RESULT_EXTRA"));
    }

    @Test
    public void aWrongWifiPasswordOrAnAbsentHaloEndsInTheHelpPath() throws Exception {
        // The module holds a key different from the password typed below.
        try (WifiModule halo = new WifiModule("HAL-0200", "HAL", "HomeNet", "the right key", user.backend)) {
            WyndIotConnectionActivity wifi = toTheHalosNetwork("long enough");
            chooseInThePanel(wifi, "+ Halo 1234");
            // the Halo can't join the home network, so the cloud never hears of it
            String failed = "Pairing with Amazon failed on \"+ Halo 1234\".";
            // The set-up ends in a failure toast that names the device's network; awhile allows up
            // to two minutes for it.
            awhile(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            // The backend keeps no shadow for the device, so it never reported.
            assertEquals(null, user.backend.shadow("HAL-0200"));

            // the Halo is off: its network isn't there to choose
            chooseInThePanel(wifi, "HomeNet");
            // Choosing the home network instead of the device's network gives a toast that names
            // the device kind.
            assertEquals(App.context.getString(R.string.you_didn_t_select_device_wifi_option, DeviceType.WyndHalo.getFriendlyName()), ShadowToast.getTextOfLatestToast());
            press(wifi, "Select the + Halo Wi-Fi network in your settings.");
            // The hint line opens the system's Wi-Fi settings.
            assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void aHomePurifiersWifiSetUpShowsOneStepAtATimeThroughAFactoryResetAndTheListOfNetworks() throws Exception {
        try (WifiModule purifier = new WifiModule("PUR-0100", "PUR", "HomeNet", "long enough", user.backend)) {
            WyndIotConnectionActivity wifi = wifiSetUp(DeviceType.WyndHomePurifier, "+ HomePurifier 5678");
            // The first step's texts, kept to check that the flow comes back to them after the
            // reset.
            List<String> plugIn = List.of("Back", "Plug in your purifier", "It's on", "It's not turning on", "Video walkthrough");
            assertEquals(plugIn, onScreen(wifi));
            press(wifi, "It's on");
            assertEquals(List.of("Back", "Watch the tutorial", "I have done this", "It's not working, help", "The light is not flashing"), onScreen(wifi));
            press(wifi, "The light is not flashing");
            assertEquals(List.of("Back", "To factory reset your purifier, hold the power button until the light blinks.", "Reset done", "It's not working, help"),
                    onScreen(wifi));
            // After a reset, the set-up starts again from plugging in.
            press(wifi, "Reset done"); // the purifier starts over
            assertEquals(plugIn, onScreen(wifi));
            press(wifi, "It's on");
            press(wifi, "I have done this"); // its light blinks
            // Back and the title appear twice, because two views show them within the window at
            // once.
            assertEquals(List.of("Back", "Confirm your Wi-Fi", "Back", "Confirm your Wi-Fi", "Is this the Wi-Fi your purifier should use?", "\"HomeNet\"", "Yes", "No"),
                    onScreen(wifi));

            press(wifi, "No"); // another network: the list of those around
            // The list first shows only the searching text; Search again fills it from the scan
            // results set in wifiSetUp, device network first.
            assertEquals(List.of("Back", "Select Wi-Fi", "Back", "Select Wi-Fi", "Search again", "Searching for Wi-Fi networks…"), onScreen(wifi));
            press(wifi, "Search again");
            assertEquals(List.of("Back", "Select Wi-Fi", "Back", "Select Wi-Fi", "Search again", "+ HomePurifier 5678", "HomeNet"), onScreen(wifi));
            press(wifi, "HomeNet");
            assertEquals(List.of("Back", "Enter your Wi-Fi", "Back", "Enter your Wi-Fi", "We will only use your Wi-Fi details to connect your purifier.", "Next"), onScreen(wifi));
            // The password is set on the binding's field directly instead of being typed.
            wifi.getBinding().enterPasswordEt.setText("long enough");
            press(wifi, "Next");
            List<String> select = onScreen(wifi);
            // The device-network step must not show Next.
            assertTrue(select.toString(), select.containsAll(List.of("Select your purifier", "Tap to select the + HomePurifier Wi-Fi")) && !select.contains("Next"));

            // The action bar's back control returns to the password step, which still shows the
            // password entered.
            tapLabelled(wifi.findViewById(R.id.backImageTwoView), "Back"); // in the action bar
            assertEquals(List.of("Back", "Enter your Wi-Fi", "Back", "Enter your Wi-Fi", "We will only use your Wi-Fi details to connect your purifier.", "long enough", "Next"),
                    onScreen(wifi));
            press(wifi, "Next");
            chooseInThePanel(wifi, "+ HomePurifier 5678");
            awhile(() -> shadowOf(wifi).peekNextStartedActivity() != null);
            assertEquals("PUR-0100", next(wifi).getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        }
    }

    @Test
    public void theWifiSettingsOfferAfterManySearchesClosesWhenThePhoneTurns() {
        WyndIotConnectionActivity wifi = wifiSetUp(DeviceType.WyndHomePurifier, "+ HomePurifier 5678");
        press(wifi, "It's on");
        press(wifi, "I have done this");
        press(wifi, "No");
        // After these four searches, a dialog offers to open the Wi-Fi settings.
        for (int search = 0; search < 4; search++) {
            press(wifi, "Search again");
        }
        assertEquals("Open Wi-Fi settings", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).getText().toString());

        // recreate destroys the screen and builds it again, as a turn of the phone does; the
        // dialog must not stay showing.
        wifi.recreate();
        SignedInUser.idle(300);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the Wi-Fi set-up of a Halo at home (HomeNet, WPA2) and goes with this password to the step of the devices' networks, a step at a time. */
    private WyndIotConnectionActivity toTheHalosNetwork(String password) {
        WyndIotConnectionActivity wifi = wifiSetUp(DeviceType.WyndHalo, "+ Halo 1234");
        assertEquals(List.of("Back", "Plug in your Halo", "It's on", "It's not turning on", "Video walkthrough"), onScreen(wifi));
        press(wifi, "It's on"); // plugged in
        assertEquals(List.of("Back", "Watch the tutorial", "I have done this", "I don't see what the tutorial shows"), onScreen(wifi));
        press(wifi, "I have done this"); // the Halo shows the tutorial
        // The view model's step names are checked as well as the texts, to pin down each step.
        assertEquals("CONFIRM_WIFI_SCREEN", wifi.getViewModel().getCurrentScreenState());
        assertEquals(List.of("Back", "Confirm your Wi-Fi", "Back", "Confirm your Wi-Fi", "Is this the Wi-Fi your Halo should use?", "\"HomeNet\"", "Yes", "No"), onScreen(wifi));
        // the phone's scan ends, as the system tells it
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // A full second lets the app handle the broadcast before Yes is pressed.
        SignedInUser.idle(1000);
        press(wifi, "Yes"); // yes, HomeNet: it has a password
        assertEquals(List.of("Back", "Enter your Wi-Fi", "Back", "Enter your Wi-Fi", "We will only use your Wi-Fi details to connect your Halo.", "Next"), onScreen(wifi));
        // A 5-character password is refused with a toast, and the step stays where it is.
        wifi.getBinding().enterPasswordEt.setText("short");
        press(wifi, "Next");
        assertEquals("The Wi-Fi password must be at least 8 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals("ENTER_WIFI_PASSWORD_SCREEN", wifi.getViewModel().getCurrentScreenState());
        wifi.getBinding().enterPasswordEt.setText(password);
        press(wifi, "Next");
        assertEquals("SELECT_DEVICE_WIFI_SCREEN", wifi.getViewModel().getCurrentScreenState());
        List<String> select = onScreen(wifi);
        assertTrue(select.toString(), select.containsAll(List.of("Select your Halo", "Tap to select the + Halo Wi-Fi", "It's not working, help", "Video walkthrough")));
        // The password entered must not be shown on the device-network step.
        assertFalse(select.toString(), select.contains("Next") || select.contains(password));
        return wifi;
    }

    /** The phone at home, on HomeNet (WPA2) with the device's network in range: the Wi-Fi set-up of this kind of device, opened. */
    private static WyndIotConnectionActivity wifiSetUp(DeviceType type, String devicesNetwork) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The GPS provider is switched on as well as the permissions granted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.net.wifi.WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class);
        // The phone is already on HomeNet, which the confirm step offers.
        android.net.wifi.WifiInfo home = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeNet");
        shadowOf(home).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(home);
        // Two scan results: HomeNet secured with WPA2-PSK, and the device's open network.
        shadowOf(wifiManager).setScanResults(java.util.Arrays.asList(network("HomeNet", "[WPA2-PSK-CCMP][ESS]"), network(devicesNetwork, "[ESS]")));

        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        WyndIotConnectionActivity.launchForResult(from, type);
        // next builds the set-up from the intent the caller started.
        return next(from);
    }

    /** The texts the screen shows where a user sees them: shown, and inside the window (a step slid off it shows nothing). */
    private static List<String> onScreen(Activity screen) {
        // Unlike SignedInUser.texts, this scrolls nothing into sight: a text counts only where it
        // already lies within the window, so steps slid off screen drop out.
        List<String> texts = new ArrayList<>();
        onScreen(content(screen), texts);
        return texts;
    }

    private static void onScreen(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the text where the screen shows it. */
    private static void press(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any part of the text and ignores case, so each hit is checked
        // for the exact text and for being on screen; the first match is tapped.
        content(screen).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) {
                tap(view);
                return;
            }
        }
        // The error lists the on-screen texts, to show what was there instead.
        throw new AssertionError("no " + text + " on " + onScreen(screen));
    }


    /** Waits up to two minutes: the set-up's steps over the socket take their own time, its polls the app's clock. */
    private static void awhile(java.util.function.BooleanSupplier condition) {
        // The limit is wall-clock time, while each idle moves the looper's clock on by 100 ms.
        for (long end = System.currentTimeMillis() + 120_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SignedInUser.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** In the system's Wi-Fi panel the phone joins this network, then the set-up screen is back. */
    private static void chooseInThePanel(WyndIotConnectionActivity wifi, String ssid) {
        // The button's text is built from the device type's Wi-Fi name.
        press(wifi, "Tap to select the " + wifi.getViewModel().getDeviceType().getDeviceTypeWifiContainedName() + " Wi-Fi");
        Intent panel = shadowOf(wifi).getNextStartedActivity();
        // The tap must open the system's Wi-Fi panel.
        assertEquals(android.provider.Settings.Panel.ACTION_WIFI, panel.getAction());
        // Joining is modelled by setting the phone's connection info to this SSID.
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(info);
        // The screen gets the panel back as cancelled with no data, so what it learns comes from
        // the connection info alone.
        shadowOf(wifi).receiveResult(panel, Activity.RESULT_CANCELED, null);
        SignedInUser.idle(300);
    }

    private static android.net.wifi.ScanResult network(String ssid, String capabilities) {
        android.net.wifi.ScanResult network = new android.net.wifi.ScanResult();
        network.SSID = ssid;
        // The last octet is the SSID's length, for example "HomeNet" gives 02:00:00:00:00:7.
        network.BSSID = "02:00:00:00:00:" + ssid.length();
        network.capabilities = capabilities;
        network.frequency = 2437;
        network.level = -50;
        return network;
    }

    // the id of the Halo in the first room of the backend's location of that name
    private String deviceIn(String location) {
        try {
            org.json.JSONArray locations = new org.json.JSONObject(user.group()).getJSONArray("locationList");
            for (int i = 0; i < locations.length(); i++) {
                if (location.equals(locations.getJSONObject(i).optString("locationName"))) {
                    org.json.JSONArray rooms = locations.getJSONObject(i).getJSONArray("roomList");
                    // A location without rooms gives null, so until keeps waiting.
                    if (rooms.length() == 0) return null;
                    // Only the HAL list of the first room's deviceList is read; a missing key
                    // throws JSONException.
                    org.json.JSONArray halos = rooms.getJSONObject(0).getJSONObject("deviceList").getJSONArray("HAL");
                    return halos.length() > 0 ? halos.getJSONObject(0).getString("deviceId") : null;
                }
            }
            return null;
        } catch (org.json.JSONException e) {
            // JSON errors become unchecked, so lambdas that call this need no try.
            throw new IllegalStateException(e);
        }
    }
}
