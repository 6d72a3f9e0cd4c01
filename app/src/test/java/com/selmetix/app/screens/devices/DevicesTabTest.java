package com.selmetix.app.screens.devices;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.content;
import static com.selmetix.app.screens.SignedInUser.next;
import static com.selmetix.app.screens.SignedInUser.texts;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmetix.app.R;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's devices tab, for a signed-in user whose group the backend stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen: every row of the lists is laid out
public class DevicesTabTest {

    private SignedInUser user;
    private MainActivity main;

    @Before
    public void signIn() {
        user = new SignedInUser();
    }

    private DevicesFragment devicesTab() {
        Preferences.markOptimizationTutorialDone();
        return openDevicesTab();
    }

    private DevicesFragment openDevicesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        return fragment(main, DevicesFragment.class);
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return kind.cast(fragment);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    // taps a view in the tab's row of a room or a location
    private static void tap(DevicesFragment tab, String name, int id) {
        for (int i = 0; i < tab.binding.iotDevicesRecycler.getChildCount(); i++) {
            View row = tab.binding.iotDevicesRecycler.getChildAt(i);
            if (texts(row).contains(name)) {
                row.findViewById(id).performClick();
                SignedInUser.idle(1000);
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + texts(tab.binding.iotDevicesRecycler));
    }

    private static void yes() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theTabListsTheLocationsRoomsAndDevicesFromTheStore() {
        user.place("Holiday flat", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Kitchen"));
        System.out.println("devices tab shows: " + texts(tab.binding.iotDevicesRecycler));
        assertTrue(texts(tab.binding.iotDevicesRecycler).contains("Holiday flat"));
        assertTrue(texts(tab.binding.iotDevicesRecycler).contains("Wynd Halo"));
    }

    @Test
    public void filteringByIdFindsTheDevice() {
        user.place("Home", "Office", "HAL-0042", DeviceType.WyndHalo);
        user.place("Cabin", "Loft", "PUR-0007", DeviceType.WyndHomePurifier);
        user.signInAgain();
        devicesTab().binding.filterByDevice.performClick();
        View screen = content(next(main));
        until(() -> texts(screen).contains("PUR-0007 (Loft)"));
        ((EditText) screen.findViewById(R.id.nameEditText)).setText("hal-00");
        until(() -> !texts(screen).contains("PUR-0007 (Loft)"));
        assertTrue(texts(screen).contains("HAL-0042 (Office)"));
    }

    @Test
    public void aRoomIsRenamedAndAnEmptyRoomDeleted() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.place("Barn", "Attic", null, null);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        tab.binding.editRoomAndLocations.performClick();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Attic"));

        tap(tab, "Kitchen", R.id.editIcon);
        click(fragment(main, com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet.class).requireView(), "Rename this room");
        Activity rename = next(main);
        ((EditText) ((android.view.ViewGroup) rename.findViewById(R.id.submitButton).getParent()).getChildAt(0)).setText("Pantry");
        rename.findViewById(R.id.submitButton).performClick();
        until(() -> user.group().contains("Pantry"));
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Pantry"));

        tap(tab, "Attic", R.id.editIcon);
        click(fragment(main, com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet.class).requireView(), "Delete this room");
        yes();
        until(() -> !user.group().contains("Attic"));
        until(() -> !texts(tab.binding.iotDevicesRecycler).contains("Attic"));
    }

    @Test
    public void aLocationIsRenamedAndAnEmptyLocationDeleted() {
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.place("Barn", null, null, null);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        tab.binding.editRoomAndLocations.performClick();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Barn"));

        tap(tab, "Home", R.id.editIcon);
        // a location with devices can't be deleted
        assertFalse(texts(fragment(main, com.selmetix.app.screens.devices.location.EditLocationBottomSheet.class).requireView()).contains("Delete this location"));
        click(fragment(main, com.selmetix.app.screens.devices.location.EditLocationBottomSheet.class).requireView(), "Rename this location");
        Activity rename = next(main);
        ((EditText) rename.findViewById(R.id.nameEditText)).setText("Main house");
        rename.findViewById(R.id.submitButton).performClick();
        until(() -> user.group().contains("Main house"));
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Main house"));

        tap(tab, "Barn", R.id.editIcon);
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
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Manual"));
        tap(tab, "Manual", R.id.smartModeSelector);
        View sheet = fragment(main, com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector.class).requireView();
        until(() -> texts(sheet).contains("Away"));
        click(sheet, "Away");
        until(() -> user.group().contains("\"optimizationMode\":\"AWAY"));
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Away"));

        // the mode's own settings, from the sheet's edit state
        tap(tab, "Away", R.id.smartModeSelector);
        View again = fragment(main, com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector.class).requireView();
        until(() -> texts(again).contains("Away"));
        again.findViewById(R.id.editOptimizations).performClick();
        SignedInUser.idle(300);
        click(again, "Away");
        Activity settings = next(main);
        System.out.println("settings show: " + texts(content(settings)));
        click(settings.findViewById(R.id.haloLightModeSelector), "On");
        settings.findViewById(R.id.saveChanges).performClick();
        until(() -> "ON".equals(awaySetting("haloSettings", "lightMode")));
        // the purifier's settings, untouched, go back as the mode has them
        assertEquals("OFF", awaySetting("homePurifierSettings", "lightMode"));
        assertEquals("AUTO", awaySetting("homePurifierSettings", "fanMode"));
        assertEquals(60, awaySetting("homePurifierSettings", "autoMaxFanSpeed"));
    }

    // the Away mode's setting the backend keeps for the group
    private Object awaySetting(String kind, String setting) {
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
        DevicesFragment tab = openDevicesTab();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Wynd Halo"));
        click(tab.binding.iotDevicesRecycler, "Wynd Halo");
        Activity showcase = next(main);
        for (int page = 1; page < 5; page++) {
            assertTrue(texts(content(showcase)).contains("Next"));
            click(content(showcase), "Next");
        }
        click(content(showcase), "Finish");
        assertTrue(showcase.isFinishing());
        assertTrue(Preferences.isOptimizationTutorialDone());
    }
}
