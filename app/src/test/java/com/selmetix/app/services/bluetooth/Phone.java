package com.selmetix.app.services.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.iot.MqttManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the phone does for the app's Bluetooth under Robolectric: Bluetooth on with its permissions
 * granted, a started service runs (one instance per class, as Android keeps it), and a device comes
 * in range of the app's pending connection to it.
 */
public final class Phone {

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private Phone() {
    }

    /**
     * A new process of the app (no device controllers left from an earlier test, no service
     * running), whose user has granted the nearby-devices permissions and turns Bluetooth on.
     */
    public static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceStorage.Companion.removeInstance();
        services.clear();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
    }

    /** The app's process ends: its cloud link goes with it (the next test's user links anew). */
    public static void processEnds() {
        MqttManager.getInstance().clearMQTTManager();
    }

    /** Runs the services the app has started since the last call. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The device comes in range of the app's connection attempt to it: the connection goes through
     * and the device offers its services and accepts subscriptions to its notifying characteristics.
     */
    public static BluetoothGatt inRange(String address, List<BluetoothGattService> deviceServices) throws InterruptedException {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        await(() -> {
            runStartedServices();
            return !shadowOf(device).getBluetoothGatts().isEmpty();
        });
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        for (BluetoothGattService service : deviceServices) {
            shadowOf(gatt).addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowOf(gatt).allowCharacteristicNotification(c);
                }
            }
        }
        shadowOf(gatt).notifyConnection(address);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return gatt;
    }

    /**
     * Waits until the app has set up its connection to the device: it has read the device's state
     * and then subscribed to this characteristic.
     */
    public static void setUp(BluetoothGattCharacteristic notifying) throws InterruptedException {
        await(() -> Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                notifying.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")).getValue()));
    }

    /** The device notifies a changed characteristic (the phone hands it over on its Bluetooth thread). */
    public static void notifies(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        try {
            DeviceGattShadow.binder.submit(() -> shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (and waits for the background work) until the condition holds, at most 60 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first fragment of the given class shown anywhere in the activity. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
