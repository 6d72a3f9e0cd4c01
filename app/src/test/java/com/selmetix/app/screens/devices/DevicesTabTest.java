/*
 * Robolectric tests of the main screen's devices tab. Each test places locations, rooms and
 * devices through SignedInUser, signs in again, and opens MainActivity on the devices tab. It then
 * finds the tab's rows by their texts, taps the views within them, and polls with until on the
 * shown texts or on the group text that user.group() returns. The field main is set only when the
 * tab is opened, and next(main) and fragment(main, ...) need that to have happened first. Most
 * tests mark the optimization tutorial done before opening the tab; the showcase test does not, so
 * it can walk the showcase and see the tutorial marked done at its end.
 */
package com.selmetix.app.screens.devices;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.content;
import static com.selmetix.app.screens.SignedInUser.next;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

/** The main screen's devices tab, for a signed-in user whose group the backend stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTabTest {

    /**
     * A new SignedInUser is made before each test. main stays null until openDevicesTab runs.
     */
    private SignedInUser user;
    private MainActivity main;

    @Before
    public void signIn() {
        user = new SignedInUser();
    }

    /**
     * The tutorial is marked done before the main screen is built, so the tab opens without the
     * showcase. theShowcasePagesThroughToItsEnd calls openDevicesTab directly for that reason.
     */
    private DevicesFragment devicesTab() {
        Preferences.markOptimizationTutorialDone();
        return openDevicesTab();
    }

    // the main screen, on the devices tab the user taps in the bottom bar
    private DevicesFragment openDevicesTab() {
        // the home page asks for the phone's location first
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // setup() takes the activity through create, start and resume. The 500 ms idle lets the
        // home page run its posted work before the bottom bar is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        SignedInUser.tap(main.findViewById(R.id.bottomDevices));
        return fragment(main, DevicesFragment.class);
    }

    /**
     * Only fragments added directly to the activity's support fragment manager are searched, not
     * their children. The first one of the wanted class is returned. If there is none, an
     * AssertionError names that class.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return kind.cast(fragment);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    // the tab's row of a room or a location that shows the text
    private static View row(DevicesFragment tab, String name) {
        // Only the recycler's current child views are searched, so a row that is not laid out is
        // not found.
        for (int i = 0; i < tab.binding.iotDevicesRecycler.getChildCount(); i++) {
            View row = tab.binding.iotDevicesRecycler.getChildAt(i);
            // A row matches when one of its texts equals the name exactly. For example, "Kitchen"
            // matches a row showing ["Kitchen", "Manual"], but not one showing "Kitchen 2".
            if (texts(row).contains(name)) return row;
        }
        throw new AssertionError("no " + name + " in " + texts(tab.binding.iotDevicesRecycler));
    }

    // taps a view in the tab's row of a room or a location, at its centre on the window
    private static void tap(DevicesFragment tab, String name, int id) {
        SignedInUser.tap(row(tab, name).findViewById(id));
        // The idle gives the sheet or dialog that the tap opens time to show before the next step
        // looks for it.
        SignedInUser.idle(400);
    }

    // the row's edit button, in edit mode
    private static void edit(DevicesFragment tab, String name) {
        tapLabelled(row(tab, name).findViewById(R.id.editIcon), "Edit");
        SignedInUser.idle(400);
    }

    /**
     * The latest dialog must be a framework android.app.AlertDialog, or the cast fails. Its
     * positive button confirms the deletion that the bottom sheet asked about.
     */
    private static void yes() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theTabListsTheLocationsRoomsAndDevicesFromTheStore() {
        user.place("Holiday flat", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.place("Holiday flat", "Study", "PUR-0001", DeviceType.WyndHomePurifier);
        user.signInAgain();
        // An empty Tracker is stored, so the tab shows a tracker card as well as the rooms.
        App.getContext().mainStore.create(new com.selmetix.app.model.device.ble.Tracker(), false);
        DevicesFragment tab = devicesTab();
        // The rows arrive after the tab opens, so the test waits for a known room before reading
        // them.
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Kitchen"));
        System.out.println("devices tab shows: " + texts(tab.requireView()));
        // the location's row: its icon and its name, no words made from view ids
        assertEquals(List.of("Holiday flat"), texts(row(tab, "Holiday flat")));
        // The WyndHalo placed in the Kitchen shows as "Halo" in the list.
        assertTrue(texts(tab.binding.iotDevicesRecycler).contains("Halo"));
        // the buttons under the list show, the set-up of a first device doesn't
        assertTrue(texts(tab.requireView()).containsAll(List.of("Add a device", "Edit rooms and locations", "Filter devices by ID")));
        assertFalse(texts(tab.requireView()).contains(App.getContext().getString(R.string.onboarding_hello_screen_description)));
        // below the rooms and the tracker's card, a scroll away
        click(tab.requireView(), "Add a device");
        // The class name of the next recorded intent shows which screen the button opened.
        assertEquals(com.selmetix.app.screens.select_device.SelectDeviceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Nothing is placed, so the group has no devices and the tab shows only the first-device
     * set-up.
     */
    @Test
    public void aUserWithoutDevicesIsOfferedTheSetUpOfAFirstOne() {
        DevicesFragment tab = devicesTab();
        String setUp = App.getContext().getString(R.string.onboarding_hello_screen_description);
        until(() -> texts(tab.requireView()).contains(setUp));
        // none of the buttons for a list of devices
        assertEquals(List.of(setUp), texts(tab.requireView()));
        click(tab.requireView(), setUp);
        assertEquals(com.selmetix.app.screens.select_device.SelectDeviceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filteringByIdFindsTheDevice() {
        user.place("Home", "Office", "HAL-0042", DeviceType.WyndHalo);
        user.place("Cabin", "Loft", "PUR-0007", DeviceType.WyndHomePurifier);
        user.signInAgain();
        // The filter screen is the activity that the tab's button starts, taken with next(main).
        click(devicesTab().requireView(), "Filter devices by ID");
        View screen = content(next(main));
        // Rows on the filter screen read as the device id followed by its room in brackets.
        until(() -> texts(screen).contains("PUR-0007 (Loft)"));
        assertEquals("Device ID", ((EditText) screen.findViewById(R.id.nameEditText)).getHint().toString());
        ((EditText) screen.findViewById(R.id.nameEditText)).setText("hal-00");
        until(() -> !texts(screen).contains("PUR-0007 (Loft)"));
        assertTrue(texts(screen).contains("HAL-0042 (Office)"));
    }

    @Test
    public void aRoomIsRenamedAndAnEmptyRoomDeleted() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        // The null device and type leave Attic as a room with nothing in it, which makes it
        // deletable.
        user.place("Barn", "Attic", null, null);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        // Edit mode is on once the list shows the room, and each row then has its edit button.
        click(tab.requireView(), "Edit rooms and locations");
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Attic"));

        edit(tab, "Kitchen");
        click(fragment(main, com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet.class).requireView(), "Rename this room");
        Activity rename = next(main);
        ((EditText) ((android.view.ViewGroup) rename.findViewById(R.id.submitButton).getParent()).getChildAt(0)).setText("Pantry");
        rename.findViewById(R.id.submitButton).performClick();
        // The new name must reach the backend's group before the test checks that the list shows
        // it.
        until(() -> user.group().contains("Pantry"));
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Pantry"));

        edit(tab, "Attic");
        click(fragment(main, com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet.class).requireView(), "Delete this room");
        yes();
        until(() -> !user.group().contains("Attic"));
        until(() -> !texts(tab.binding.iotDevicesRecycler).contains("Attic"));
    }

    @Test
    public void aLocationIsRenamedAndAnEmptyLocationDeleted() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        // Barn gets no room and no device, so it is an empty location.
        user.place("Barn", null, null, null);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        click(tab.requireView(), "Edit rooms and locations");
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Barn"));

        edit(tab, "Home");
        // a location with devices can't be deleted
        assertFalse(texts(fragment(main, com.selmetix.app.screens.devices.location.EditLocationBottomSheet.class).requireView()).contains("Delete this location"));
        click(fragment(main, com.selmetix.app.screens.devices.location.EditLocationBottomSheet.class).requireView(), "Rename this location");
        Activity rename = next(main);
        ((EditText) rename.findViewById(R.id.nameEditText)).setText("Main house");
        rename.findViewById(R.id.submitButton).performClick();
        until(() -> user.group().contains("Main house"));
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Main house"));

        edit(tab, "Barn");
        click(fragment(main, com.selmetix.app.screens.devices.location.EditLocationBottomSheet.class).requireView(), "Delete this location");
        yes();
        until(() -> !user.group().contains("Barn"));
        until(() -> !texts(tab.binding.iotDevicesRecycler).contains("Barn"));
    }

    @Test
    public void aRoomsSmartModeReachesTheBackendAndShowsOnTheCard() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        // The room starts in Manual, the first "from" value in the table below.
        until(() -> texts(row(tab, "Kitchen")).contains("Manual"));
        // the row shows each mode chosen, every time
        String[][] modes = {{"Manual", "Away", "AWAY"}, {"Away", "Sleep", "NIGHT_AUTO"}, {"Sleep", "Away", "AWAY"}};
        for (String[] mode : modes) {
            tap(tab, "Kitchen", R.id.smartModeSelector);
            View sheet = fragment(main, com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector.class).requireView();
            until(() -> texts(sheet).contains(mode[1]));
            click(sheet, mode[1]);
            until(() -> user.group().contains("\"optimizationMode\":\"" + mode[2]));
            until(() -> texts(row(tab, "Kitchen")).contains(mode[1]));
            assertFalse(texts(row(tab, "Kitchen")).contains(mode[0]));
        }

        // the mode's own settings, from the sheet's edit state
        tap(tab, "Kitchen", R.id.smartModeSelector);
        View again = fragment(main, com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector.class).requireView();
        until(() -> texts(again).contains("Away"));
        // "Edit optimizations" switches the sheet into its edit state. Tapping Away then opens
        // that mode's settings screen instead of choosing the mode.
        click(again, "Edit optimizations");
        click(again, "Away");
        Activity settings = next(main);
        assertTrue(texts(content(settings)).containsAll(List.of("Reset to Wynd defaults", "Save changes")));
        // Only the Halo's light is changed. The polling waits until the saved group holds ON for
        // the Halo's light mode.
        click(settings.findViewById(R.id.haloLightModeSelector), "On");
        click(content(settings), "Save changes");
        until(() -> "ON".equals(awaySetting("haloSettings", "lightMode")));
        // the purifier's settings, untouched, go back as the mode has them
        assertEquals("OFF", awaySetting("homePurifierSettings", "lightMode"));
        assertEquals("AUTO", awaySetting("homePurifierSettings", "fanMode"));
        // The autoMaxFanSpeed of 60 is compared as an int, the type that opt returns for it from
        // the JSON.
        assertEquals(60, awaySetting("homePurifierSettings", "autoMaxFanSpeed"));
    }

    @Test
    public void aDevicesRowShowsItsBatteryWhileOnlineAndItsSettingOffTheRoomsModeResets() throws Exception {
        // A new Halo id is made on each run.
        String halo = "HAL-" + UUID.randomUUID().toString().substring(0, 6);
        // The two numbers that place returns for the room are passed on as strings to the
        // room-mode request.
        int[] kitchen = user.place("Home", "Kitchen", halo, DeviceType.WyndHalo);
        // the room runs in Away, whose Halo light is off; the Halo's light is on auto, its battery at 80 %
        SignedInUser.call(callback -> new com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper().updateRoomMode(
                new com.selmetix.app.model.helpermodel.RoomMinInfo(String.valueOf(kitchen[0]), String.valueOf(kitchen[1]), "Kitchen",
                        com.selmetix.app.model.group.groupdata.RoomType.KITCHEN, com.selmetix.app.model.optimization.OptimizationType.AWAY_MODE, true),
                callback));
        // The reported state is set before signing in again.
        user.reported(halo).put("light_settings", "AUTO").put("battery_soc", 80);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        // The battery shows as "80%" while the Halo is online.
        until(() -> texts(row(tab, "Kitchen")).contains("80%"));

        // the alert that the Halo's setting differs from the room's mode: a tap offers to reset it
        until(() -> row(tab, "Kitchen").findViewById(R.id.alertsContainer).isShown());
        tap(tab, "Kitchen", R.id.alertsContainer);
        View dialog = fragment(main, com.selmetix.app.base.fragment.SimpleDialogFragment.class).requireView();
        click(dialog, App.getContext().getString(R.string.reset_setting));
        // After the reset, the Halo's reported light is OFF, the setting the room's Away mode has
        // for the Halo.
        until(() -> "OFF".equals(user.reported(halo).optString("light_settings")));
        until(() -> !row(tab, "Kitchen").findViewById(R.id.alertsContainer).isShown());

        // offline, the Halo's row shows no battery
        user.backend.connection(halo, false);
        // The reported state is unchanged, so only the lost connection can make the 80% disappear.
        until(() -> !texts(row(tab, "Kitchen")).contains("80%"));
    }

    // the Away mode's setting the backend keeps for the group
    private Object awaySetting(String kind, String setting) {
        // The group text is parsed on each call. A missing mode, kind or setting object throws,
        // and the JSONException comes back as an IllegalStateException. A missing last key gives
        // null from opt, so a poll on it simply keeps waiting.
        try {
            return new org.json.JSONObject(user.group()).getJSONObject("optimizationModeSettings").getJSONObject(kind)
                    .getJSONObject(setting).opt("pd-4");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theShowcasePagesThroughToItsEnd() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.signInAgain();
        // The tutorial is not marked done here, so tapping the Halo opens the showcase.
        DevicesFragment tab = openDevicesTab();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Halo"));
        click(tab.binding.iotDevicesRecycler, "Halo");
        Activity showcase = next(main);
        // the first page's sample room: its mode in the mode selector, the arrow's words
        View selector = content(showcase).findViewById(R.id.smartModeSelector);
        assertEquals(List.of("Smart auto"), texts(selector));
        assertTrue(texts(content(showcase)).contains(App.getContext().getString(R.string.optimization_tutorial_room_mode)));
        // The loop taps Next four times, on pages one to four. Finish then shows on the fifth
        // page, and tapping it closes the showcase and marks the tutorial done.
        for (int page = 1; page < 5; page++) {
            assertTrue(texts(content(showcase)).contains("Next"));
            click(content(showcase), "Next");
        }
        click(content(showcase), "Finish");
        assertTrue(showcase.isFinishing());
        assertTrue(Preferences.isOptimizationTutorialDone());
    }
}
