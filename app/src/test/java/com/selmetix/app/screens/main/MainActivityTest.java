package com.selmetix.app.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.fragment.SimpleDialogFragment;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryResponse;
import com.selmetix.app.model.device.FirmwareState;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.devices.DevicesFragment;
import com.selmetix.app.screens.settings.SettingsFragment;
import com.selmetix.app.screens.tabs.home.HomeFragment;
import com.selmetix.app.screens.tabs.insights.InsightsFragment;
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignedIn.start()).setup().get();
        SignedIn.until(() -> main.getSupportFragmentManager().getFragments().size() == 5);
        return main;
    }

    private static Fragment page(MainActivity main) {
        int item = main.getBinding().viewPagerMain.getCurrentItem();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerMain + ":" + item);
    }

    private static boolean highlighted(BottomNavigationItem item) {
        int color = ((android.widget.TextView) item.findViewById(R.id.bottom_menu_text)).getCurrentTextColor();
        return color == ContextCompat.getColor(item.getContext(), R.color.tealish);
    }

    @Test
    public void theMainScreenOpensOnHomeAndEachBottomTabSwitchesThePage() {
        new SignedIn();
        MainActivity main = open();
        assertTrue(page(main) instanceof HomeFragment);
        assertTrue(highlighted(main.getBinding().bottomHome));
        Object[][] tabs = {{main.getBinding().bottomInsights, InsightsFragment.class}, {main.getBinding().bottomDevices, DevicesFragment.class},
                {main.getBinding().bottomProfile, SettingsFragment.class}, {main.getBinding().bottomOutside, AirBubblesFragment.class},
                {main.getBinding().bottomHome, HomeFragment.class}};
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            SignedIn.settle();
            assertEquals(tab[1], page(main).getClass());
            assertTrue(highlighted((BottomNavigationItem) tab[0]));
        }
        assertFalse(highlighted(main.getBinding().bottomOutside));
    }
}
