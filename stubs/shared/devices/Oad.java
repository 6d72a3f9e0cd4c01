// Stand-in for the firmware-update (OAD) service of the purifier and tracker (both apps), TI's OAD profile
// with the UUIDs the app's later version names (service f000ffc0-..., image identify ffc1, image block ffc2,
// image status ffc4). The device takes an image's 16-byte header on identify (its length at bytes 6-7, in
// 4-byte words), then the image block by block, each a 2-byte block number (least significant first) and
// 16 bytes; a block out of turn is dropped. When the whole image is in, it reports status 0 (success) on
// ffc4. A test's Bluetooth shadow hands each write of the app to written(); while an image is coming in,
// the device asks for its next block by notifying ffc2 with the block number (nextBlock()).
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class Oad {

    public static final UUID SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    static final UUID IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    static final UUID BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    static final UUID STATUS = UUID.fromString("f000ffc4-0451-4000-b000-000000000000");

    final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic status;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int length = -1;

    Oad() {
        new Input(this, IDENTIFY);
        new Input(this, BLOCK);
        status = new BluetoothGattCharacteristic(STATUS,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        status.addDescriptor(new BluetoothGattDescriptor(Tracker.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(status);
    }

    /**
     * The device takes a write of the app. Gives the characteristic it then notifies (the image
     * status, once the image is complete), or null.
     */
    public static BluetoothGattCharacteristic written(BluetoothGattCharacteristic characteristic) {
        return characteristic instanceof Input ? ((Input) characteristic).oad.take(characteristic.getValue(),
                characteristic.getUuid().equals(IDENTIFY)) : null;
    }

    /**
     * After written(): the block request the device then notifies on the image block characteristic
     * (the number of the block it wants next, least significant byte first), or null when no image is
     * coming in. A copy of the characteristic, so the app's next write does not change the value.
     */
    public static BluetoothGattCharacteristic nextBlock(BluetoothGattCharacteristic characteristic) {
        if (!(characteristic instanceof Input) || ((Input) characteristic).oad.length < 0) {
            return null;
        }
        int block = ((Input) characteristic).oad.image.size() / 16;
        BluetoothGattCharacteristic asked = new BluetoothGattCharacteristic(BLOCK, characteristic.getProperties(),
                characteristic.getPermissions());
        new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(asked);
        asked.setValue(new byte[]{(byte) block, (byte) (block >> 8)});
        return asked;
    }

    /** The image received so far. */
    public byte[] image() {
        return image.toByteArray();
    }

    private BluetoothGattCharacteristic take(byte[] value, boolean identify) {
        if (identify) {
            image.reset();
            length = ((value[6] & 0xff) | (value[7] & 0xff) << 8) * 4;
            return null;
        }
        int block = (value[0] & 0xff) | (value[1] & 0xff) << 8;
        if (length < 0 || block * 16 != image.size()) {
            return null;
        }
        image.write(value, 2, 16);
        if (image.size() < length) {
            return null;
        }
        length = -1;
        status.setValue(new byte[]{0});
        return status;
    }

    // a characteristic the app writes to
    private static final class Input extends BluetoothGattCharacteristic {
        final Oad oad;

        Input(Oad oad, UUID uuid) {
            super(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            this.oad = oad;
            addDescriptor(new BluetoothGattDescriptor(Tracker.CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            oad.service.addCharacteristic(this);
        }
    }
}
