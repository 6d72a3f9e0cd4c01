/*
 * Robolectric tests of the Halo and Home Purifier detail screens against the IotBackend that
 * SignedInUser holds, covering their firmware updates as well. The setup places a Halo in a Living
 * room, adds a purifier to the same room through an update request, and hands the answer to
 * DeviceStorage. It waits for both store rows, then starts the group listener. Tests write a
 * device's reported state, open a screen from a Henson-built intent, and poll with this file's
 * until, which advances the main looper. They then check the reported state, the store through
 * SignedInUser.store, and the texts shown. The two update tests share powerCycledToTheUpdateStep,
 * which takes a device offline and back online to reach the update step.
 */
package com.selmetix.app.screens.devices.iot;

import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.di.Henson;
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.FirmwareState;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsActivity;
import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailActivity;
import com.selmetix.app.screens.firmware_update.FirmwareUpdateActivity;
import com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment;
import com.selmetix.app.screens.select_room.RoomPickerActivity;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import hosts.IotBackend;

/**
 * The Halo and Home Purifier screens over their device shadows in the cloud stand-in, and the Halo's
 * firmware update over the cloud: a signed-in user whose group holds a Halo and a Home Purifier.
 */
@RunWith(RobolectricTestRunner.class)
public class IotDeviceScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own six-character suffix.
     * The Halo and the purifier share it, for example "HAL-1a2b3c" and "PUR-1a2b3c".
     */
    private final String suffix = UUID.randomUUID().toString().substring(0, 6);
    private final String halo = "HAL-" + suffix;
    private final String purifier = "PUR-" + suffix;
    /**
     * This is the same object as user.backend, kept as a field for short calls.
     */
    private IotBackend backend;
    private SignedInUser user;

    @Before
    public void signedInWithAHaloAndAHomePurifierInTheLivingRoom() throws Exception {
        user = new SignedInUser();
        backend = user.backend;
        // The two numbers returned for the Living room place the purifier in that same room below.
        int[] living = user.place("Home", "Living", halo, DeviceType.WyndHalo);
        // as the room picker does: the group the backend answers goes into the store
        DeviceStorage.Companion.getInstance().handleGroupResponse((GetGroupResponse) SignedInUser.call(callback ->
                new MQTTReqestHelper().updateDeviceInfo(purifier, living[0], living[1], DeviceType.WyndHomePurifier, callback)));
        // each row lands on the IO dispatcher in its own time: waited for as long as the other store tests wait
        SignedInUser.until(() -> SignedInUser.store(() -> App.context.mainStore.getIotHaloRepository().get(halo) != null
                && App.context.mainStore.getIotPurifierRepository().get(purifier) != null));
        // the main screen starts the group topic's listener
        DeviceStorage.Companion.getInstance().initGroupListenerClients();
    }

    @Test
    public void theHalosLightSettingReachesItsShadowAndTheDeviceReportsIt() throws Exception {
        // night_mode starts false, so the later poll for true shows a change.
        user.reported(halo).put("mcu_version", "halo_300").put("light_settings", "AUTO").put("night_mode", false);
        Activity screen = Robolectric.buildActivity(WyndHaloDetailsActivity.class, Henson.with(App.getContext())
                .gotoWyndHaloDetailsActivity().deviceId(halo).hasPurifiers(true).build()).setup().get();
        TextView version = screen.findViewById(R.id.firmwareVersion);
        until(() -> version.getText().toString().contains("halo_300"));

        // Choosing the Off chip sets the device's night_mode to true, and also makes its
        // light_settings OFF.
        clickChip(screen, IoTLightModeType.OFF.getDisplayNameString());
        until(() -> user.reported(halo).optBoolean("night_mode"));
        assertEquals("OFF", user.reported(halo).getString("light_settings"));
        // The store reads run through SignedInUser.store and are polled, because the report
        // reaches the store after it reaches the device.
        until(() -> SignedInUser.store(() -> App.context.mainStore.getIotHaloRepository().get(halo).getNightMode()));
        TextView description = screen.findViewById(R.id.night_mode_desc_tv);
        until(() -> description.getText().toString().equals(App.context.getString(R.string.v2_devices_detail_night_mode_desc_enabled)));
    }

    @Test
    public void theHalosDetailsShowOnlyItsSectionsInForceAndItsRoomRowOpensTheRoomPicker() throws Exception {
        user.reported(halo).put("mcu_version", "halo_300").put("light_settings", "AUTO");
        Activity screen = Robolectric.buildActivity(WyndHaloDetailsActivity.class, Henson.with(App.getContext())
                .gotoWyndHaloDetailsActivity().deviceId(halo).hasPurifiers(true).build()).setup().get();
        View shown = SignedInUser.content(screen);
        // The firmware line is awaited first, so the checks below read a loaded screen.
        until(() -> texts(shown).contains(App.context.getString(R.string.v2_devices_detail_firmware_version, "halo_300")));
        // up to date and no battery reading: neither the update banner nor a battery level; connected: its lights, no Reconnect
        List<String> texts = texts(shown);
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.reconnect)));
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.firmware_update)));
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.v2_iot_fw_troubleshoot_20_do_update_update_button)));
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("% battery")));
        assertTrue(texts.toString(), texts.contains(App.context.getString(R.string.lights)));

        roomRowOpensTheRoomPicker(screen);

        // Going offline removes the lights section along with its chips.
        backend.connection(halo, false);
        until(() -> !texts(shown).contains(App.context.getString(R.string.lights)));
        assertFalse(texts(shown).contains(IoTLightModeType.OFF.getDisplayNameString()));
        // disconnected: Reconnect restarts the Halo's link
        tapLabelled(screen.findViewById(R.id.reconnect_btn), App.context.getString(R.string.reconnect));
    }

    @Test
    public void theHalosLiveReadingShowsOnItsHomeCard() throws Exception {
        user.reported(halo).put("mcu_version", "halo_301");
        // The reading carries the current time in milliseconds, as a string, and a pm2.5 of 8.2.
        backend.reading(halo, String.valueOf(System.currentTimeMillis()), new JSONObject().put("pm2.5", 8.2));
        Activity main = Robolectric.buildActivity(com.selmetix.app.screens.main.MainActivity.class).setup().get();
        // the main screen's home page holds the Halo's card; the app asks the Halo (firmware 301) for live data
        String shown = Preferences.getDisplayModeLiveData().getValue().getDisplayNumber(8);
        // The view is null until the home page holds the Halo's card, so the poll checks for it
        // before reading it.
        until(() -> main.findViewById(R.id.aiq_value_tv) != null
                && shown.equals(((TextView) main.findViewById(R.id.aiq_value_tv)).getText().toString()));
        // The reported "app" flag is true once the app has asked the Halo for live data.
        assertTrue(user.reported(halo).getBoolean("app"));
    }

    @Test
    public void theHomePurifiersAutoModeAndFilterResetReachTheDeviceAndItsReportShows() throws Exception {
        // A reported filter_life of 450000 shows as 45 per cent, and 0 shows as 0. device_mode
        // starts at 3.
        user.reported(purifier).put("device_mode", 3).put("motor_speed", 20).put("filter_life", 450000).put("mcu_version", "pur_100");
        Activity screen = Robolectric.buildActivity(WyndHomePurifierDetailActivity.class, Henson.with(App.getContext())
                .gotoWyndHomePurifierDetailActivity().deviceId(purifier).hasHalos(true).build()).setup().get();
        TextView filterLife = screen.findViewById(R.id.filter_life_tv);
        until(() -> filterLife.getText().toString().equals(App.context.getString(R.string.number_percent, 45)));

        // The auto switch changes the reported device_mode from 3 to 2. The filter button resets
        // the reported filter_life to 0.
        tap(screen.findViewById(R.id.auto_mode_switch));
        tap(screen.findViewById(R.id.changed_filter_btn));
        until(() -> user.reported(purifier).getInt("filter_life") == 0);
        assertEquals(2, user.reported(purifier).getInt("device_mode"));
        until(() -> filterLife.getText().toString().equals(App.context.getString(R.string.number_percent, 0)));
    }

    @Test
    public void aHomePurifierAsItsRoomsModeSaysShowsNoModifiedBannerAndItsRoomRowAndFilterShopOpen() throws Exception {
        // This is the same reported state as the previous test. The banner texts checked below
        // stay hidden when the device follows its room's mode.
        user.reported(purifier).put("device_mode", 3).put("motor_speed", 20).put("filter_life", 450000).put("mcu_version", "pur_100");
        Activity screen = Robolectric.buildActivity(WyndHomePurifierDetailActivity.class, Henson.with(App.getContext())
                .gotoWyndHomePurifierDetailActivity().deviceId(purifier).hasHalos(true).build()).setup().get();
        View shown = SignedInUser.content(screen);
        until(() -> texts(shown).contains(App.context.getString(R.string.number_percent, 45)));
        List<String> texts = texts(shown);
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.optimization_modified)));
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.revert_to_optimization)));
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.revert)));
        assertFalse(texts.toString(), texts.contains(App.context.getString(R.string.firmware_update)));

        roomRowOpensTheRoomPicker(screen);
        // Tapping prideZaLinkContainer starts an intent whose data is the max_purifier_filter_url
        // string.
        tap(screen.findViewById(R.id.prideZaLinkContainer));
        assertEquals(App.context.getString(R.string.max_purifier_filter_url), opened(screen).getDataString());
    }

    @Test
    public void aHaloAndAHomePurifierUpdateFromThePowerCycleToTheReleasedVersion() throws Exception {
        FragmentActivity update = powerCycledToTheUpdateStep(halo, "halo_300", "halo_301");
        // The submit on the update step starts the update. The dialog tagged "Firmware Update"
        // then shows the success subtitle.
        update.findViewById(R.id.submitButton).performClick();
        until(() -> dialogTitle(update, "Firmware Update").equals(
                App.context.getString(R.string.v2_iot_fw_troubleshoot_20_do_update_success_dialog_subtitle)));
        assertEquals("halo_301", user.reported(halo).getString("mcu_version"));
        until(() -> SignedInUser.store(() -> "halo_301".equals(App.context.mainStore.getIotHaloRepository().get(halo).getMcuVersion())));
        assertEquals(FirmwareState.FIRMWARE_UP_TO_DATE, SignedInUser.store(() -> App.context.mainStore.getIotHaloRepository().get(halo).getFirmwareState()));

        // The purifier goes through the same steps after the Halo, on its own screen.
        FragmentActivity purifierUpdate = powerCycledToTheUpdateStep(purifier, "pur_100", "pur_101");
        purifierUpdate.findViewById(R.id.submitButton).performClick();
        until(() -> dialogTitle(purifierUpdate, "Firmware Update").equals(
                App.context.getString(R.string.v2_iot_fw_troubleshoot_20_do_update_success_dialog_subtitle)));
        assertEquals("pur_101", user.reported(purifier).getString("mcu_version"));
        until(() -> SignedInUser.store(() -> FirmwareState.FIRMWARE_UP_TO_DATE == App.context.mainStore.getIotPurifierRepository().get(purifier).getFirmwareState()));
        // the update is recorded on the purifier itself, no other (the record is written in the background)
        Thread.sleep(1000);
        // The count of 1 is the purifier added in the setup.
        assertEquals(1, SignedInUser.store(() -> App.context.mainStore.getIotPurifierRepository().getAll()).size());
    }

    @Test
    public void aHaloThatDropsOffBeforeTheUpdateEndsItAsNotConnectedWithATryAgain() throws Exception {
        FragmentActivity update = powerCycledToTheUpdateStep(halo, "halo_300", "halo_301");
        // The Halo drops off after the update step is reached and before submit is tapped.
        backend.connection(halo, false);
        update.findViewById(R.id.submitButton).performClick();
        until(() -> dialogTitle(update, "Firmware Update").equals(App.context.getString(R.string.your_halo_is_not_connected)));
        View dialog = update.getSupportFragmentManager().findFragmentByTag("Firmware Update").getView();
        assertEquals(App.context.getString(R.string.places_try_again), ((TextView) dialog.findViewById(R.id.okButton)).getText().toString());
        // The reported version stays at halo_300, so the failed update changed nothing.
        assertEquals("halo_300", user.reported(halo).getString("mcu_version"));
    }

    // from the device's screen, which shows a newer firmware, to the update step once the device went off and on
    private FragmentActivity powerCycledToTheUpdateStep(String device, String version, String released) throws Exception {
        // The device reports the current version, and the backend releases the newer one. The
        // details screen then shows the firmware-update layout.
        user.reported(device).put("mcu_version", version);
        backend.release(device, released);
        // The type is taken from the device id. Anything other than a WyndHalo opens the Home
        // Purifier screen.
        DeviceType type = DeviceType.getdeviceTypeFromString(device);
        Class<? extends FragmentActivity> screen = type == DeviceType.WyndHalo ? WyndHaloDetailsActivity.class : WyndHomePurifierDetailActivity.class;
        FragmentActivity details = Robolectric.buildActivity(screen, type == DeviceType.WyndHalo
                ? Henson.with(App.getContext()).gotoWyndHaloDetailsActivity().deviceId(device).hasPurifiers(false).build()
                : Henson.with(App.getContext()).gotoWyndHomePurifierDetailActivity().deviceId(device).hasHalos(false).build()).setup().get();
        until(() -> details.findViewById(R.id.firmwareUpdateNeededLayout).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.updateFirmwreButton));
        Intent next = shadowOf(details).getNextStartedActivity();
        FragmentActivity update = Robolectric.buildActivity(FirmwareUpdateActivity.class, next).setup().get();

        // This submit starts the power-cycle step. Only after it does the device go offline, and
        // the poll then waits for the dialog naming the app and the device's friendly name.
        update.findViewById(R.id.submitButton).performClick();
        String name = App.context.getString(R.string.app_name) + " " + type.getFriendlyName();
        backend.connection(device, false);
        until(() -> dialogTitle(update, "Firmware Update Powercycle").equals(
                App.context.getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_waiting_for_reconnect, name)));
        // The device comes back online only once the waiting dialog shows. Its return puts
        // FirmwareUpdateFragment in the container.
        backend.connection(device, true);
        until(() -> update.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FirmwareUpdateFragment);
        return update;
    }

    // the device's room row names its room ("Living"); tapped, it opens the room picker
    private static void roomRowOpensTheRoomPicker(Activity screen) throws Exception {
        View row = screen.findViewById(R.id.device_location);
        // The row's texts are passed as the message, so a failure shows what the row held.
        assertTrue(texts(row).toString(), texts(row).contains("Living"));
        tap(row);
        assertEquals(RoomPickerActivity.class.getName(), opened(screen).getComponent().getClassName());
    }

    // the screen the screen opened, once it has
    private static Intent opened(Activity screen) throws Exception {
        // A one-element array holds the intent, because the lambda cannot assign a local variable.
        // getNextStartedActivity removes the intent it returns, so the next call gives the next
        // one.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String dialogTitle(FragmentActivity activity, String tag) {
        // An empty string comes back when there is no fragment with that tag, when it is not a
        // DialogFragment, or when it has no view yet. A poll on the title then keeps waiting
        // instead of throwing.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        View view = dialog instanceof DialogFragment ? dialog.getView() : null;
        return view == null ? "" : ((TextView) view.findViewById(R.id.dialog_title)).getText().toString();
    }

    // a chip of the screen's light picker, by its text
    private static void clickChip(Activity screen, String text) {
        android.view.ViewGroup chips = screen.findViewById(R.id.selectionPickerContainer);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Every child is cast to TextView. The first chip whose text equals the wanted one is
            // tapped, and an AssertionError follows if none does.
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(text)) {
                tap(chips.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    /**
     * This lets a polled check throw checked exceptions, such as those of JSONObject.getInt on the
     * reported state.
     */
    private interface Check {
        boolean holds() throws Exception;
    }

    // runs the main looper (and its clock) until the check holds
    private static void until(Check check) throws Exception {
        // Each of the 300 rounds advances the main looper's clock by 100 ms, running what falls
        // due. It then sleeps 20 ms of real time for background threads, which gives up to 30 s of
        // looper time. The last check runs once more and fails with "timed out".
        for (int i = 0; i < 300; i++) {
            if (check.holds()) {
                return;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", check.holds());
    }
}
