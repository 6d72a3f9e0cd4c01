/*
 * Runs an over-the-air firmware update of a Bluetooth tracker, moving through five fragment
 * screens chosen from stored connection and charging values and from live broadcasts. onCreate
 * binds BackgroundServiceBLE, registers an adapter-state receiver and a ReceiverBLE for service
 * broadcasts, and requests the firmware image through NetworkSensorOAD. Sending starts with a
 * 16-byte identity header from the image; after that each broadcast handled on the transfer screen
 * sends one 18-byte block (2-byte index plus 16 data bytes). The field currentFragment (1 to 5) is
 * shared by the fragment callbacks and both receivers, and decides which events still act. After a
 * reported success, a delayed runnable opens HardResetTrackerActivity unless a reconnection
 * broadcast cancels it first.
 */
package com.prideza.wynd.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.TrackerOAD.FragmentTrackerOAD1;
import com.prideza.wynd.fragments.TrackerOAD.FragmentTrackerOAD2;
import com.prideza.wynd.fragments.TrackerOAD.FragmentTrackerOAD3;
import com.prideza.wynd.fragments.TrackerOAD.FragmentTrackerOAD4;
import com.prideza.wynd.fragments.TrackerOAD.FragmentTrackerOAD5;
import com.prideza.wynd.network.NetworkSensorOAD;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;

public class OADTrackerActivity extends AppCompatActivity implements
        FragmentTrackerOAD1.FragmentTrackerOAD_1_Listener,
        FragmentTrackerOAD2.FragmentTrackerOAD_2_Listener,
        FragmentTrackerOAD3.FragmentTrackerOAD_3_Listener,
        FragmentTrackerOAD4.FragmentTrackerOAD_4_Listener,
        FragmentTrackerOAD5.FragmentTrackerOAD_5_Listener{

    /**
     * Size of one block packet: 2 bytes of block index followed by OAD_BLOCK_SIZE data bytes, so
     * 18 bytes. The forward reference to OAD_BLOCK_SIZE compiles because it is a compile-time
     * constant.
     */
    private static final int OAD_BUFFER_SIZE = 2 + OADTrackerActivity.OAD_BLOCK_SIZE;
    private static final int OAD_BLOCK_SIZE = 16;
    private static final int BYTE_ARRAY_BUFFER_SIZE = 256 * 1024;
    /**
     * Delay in milliseconds (40 s) between a reported OAD success and the switch to the hard reset
     * screen, unless the tracker reconnects first.
     */
    private static final int TIME_RECONNECTION = 40000;
    private static String TAG = OADTrackerActivity.class.getSimpleName();

    /**
     * Static, so the pending hard-reset runnable is shared across activity instances; onDestroy
     * and the reconnection branch remove it.
     */
    private static final Handler handler = new Handler();
    /**
     * Reassigned in every onCreate, so it always refers to the most recently created activity
     * instance.
     */
    private static Runnable runnable;

    private int readLen = 0;                // firmware image total bytes read
    private int iBytes = 0;                 // total firmware bytes sent
    private short iBlocks = 0;              // OAD blocks sent
    private short nBlocks = 0;              // number of blocks from file
    /**
     * Values 1 to 5 match fragmentTrackerOAD1 to fragmentTrackerOAD5; it must be updated with
     * every replace so the receivers gate their actions correctly.
     */
    private int currentFragment = 1;        // Keeps track of the current fragment
    private byte[] fwBuffer;
    /**
     * Reused for every block; each send overwrites the index bytes and the data bytes.
     */
    private final byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];

    BackgroundServiceBLE mService;
    boolean mBound = false;

    /**
     * Only ever holds "connected" or "not_connected"; it is read once in checkTrackerConnected to
     * pick the first screen.
     */
    private String tracker_state = "not_connected";
    /**
     * Filled from stored preferences at start and later updated by TRACKER_PLUGGED_STATUS
     * broadcasts.
     */
    private Boolean pluggedStatus = false;

    FragmentTrackerOAD1 fragmentTrackerOAD1;
    FragmentTrackerOAD2 fragmentTrackerOAD2;
    FragmentTrackerOAD3 fragmentTrackerOAD3;
    FragmentTrackerOAD4 fragmentTrackerOAD4;
    FragmentTrackerOAD5 fragmentTrackerOAD5;

    private ReceiverBLE receiver;



    // Monitors the state of the connection to the service.
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            BackgroundServiceBLE.LocalBinder binder = (BackgroundServiceBLE.LocalBinder) service;
            mService = binder.getService();
            // mBound guards unbindService in onStop and onDestroy, so the activity never unbinds a
            // connection it does not hold.
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };

    // The BroadcastReceiver that tracks bluetooth adapter state changes.
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives BluetoothAdapter.ERROR, which matches no case and is
                // ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "Bluetooth Adapter Off");
                        // Only a fully switched-off adapter changes the screen, to the failure
                        // fragment 5; the other states are just logged.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD5).commit();
                        currentFragment = 5;
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.i(TAG, "Turning Bluetooth off...");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "Bluetooth on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG, "Turning Bluetooth on...");
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oad_tracker);

        // Initialise fragments
        fragmentTrackerOAD1 = new FragmentTrackerOAD1();
        fragmentTrackerOAD2 = new FragmentTrackerOAD2();
        fragmentTrackerOAD3 = new FragmentTrackerOAD3();
        fragmentTrackerOAD4 = new FragmentTrackerOAD4();
        fragmentTrackerOAD5 = new FragmentTrackerOAD5();

        // Posted only after a successful OAD; it replaces this activity with the hard reset screen
        // when no reconnection arrives in time.
        runnable = new Runnable() {
            public void run() {
                Intent i = new Intent(OADTrackerActivity.this, HardResetTrackerActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        };


        // IntentFilter for when the bluetooth adapter on the phone changes state
        IntentFilter bFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Register the BroadcastReceiver
        registerReceiver(mReceiver, bFilter);

        // Register the activity receiver
        IntentFilter filter = new IntentFilter(ReceiverBLE.PROCESS_RESPONSE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new ReceiverBLE();
        // This receiver is unregistered only in onDestroy, so service broadcasts are still handled
        // while the activity is stopped; mReceiver, by contrast, is dropped in onStop.
        registerReceiver(receiver, filter);

        // Bind to LocalService
        Intent intent = new Intent(this, BackgroundServiceBLE.class);
        // Binding is asynchronous; mService and mBound are set only when onServiceConnected runs
        // later.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // Check if the tracker is connected
        checkTrackerConnected();

        // Start a call getting the latest firmware image from server
        NetworkSensorOAD.getLatestFirmwareVersion(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the adapter receiver and binding that onStop released; ReceiverBLE stays
        // registered throughout and is not added again.
        registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        bindService(new Intent(this, BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed here.
        try {
            unregisterReceiver(mReceiver);
        }
        catch (Exception ignored){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending hard-reset redirect so it cannot start a new activity after this one
        // is gone.
        handler.removeCallbacks(runnable);
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }

        // receiver is unregistered first because mReceiver was usually already removed in onStop;
        // that second call then throws and is swallowed without skipping the first.
        try {
            unregisterReceiver(receiver);
            unregisterReceiver(mReceiver);
        }
        catch (Exception ignored){}
    }

    // Instance state is deliberately not saved
    @Override
    protected void onSaveInstanceState(Bundle outState){}

    @Override
    public void fromFragmentTrackerOAD_1(String data) {
        // Fragments report by fixed strings; any string not matched here is ignored.
        if (data.equals("CANCEL_OAD")) {
            Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if (data.equals("PROCEED")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD2).commit();
            currentFragment = 2;
        }
    }

    @Override
    public void fromFragmentTrackerOAD_2(String data) {
        if (data.equals("CANCEL_OAD")) {
            Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if (data.equals("PROCEED")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD3).commit();
            currentFragment = 3;
            // Entering the transfer screen starts the transfer by sending the identity header;
            // later blocks are driven by ReceiverBLE.
            readTrackerFW();
        }
    }

    @Override
    public void fromFragmentTrackerOAD_3(String data) {
        if (data.equals("CANCEL_OAD")) {
            Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if (data.equals("OAD_SUCCESS")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD4).commit();
            currentFragment =4;
        }
        else if (data.equals("OAD_FAIL")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD5).commit();
            currentFragment = 5;
        }
    }

    /**
     * Messages from the success screen are ignored; leaving it is handled by the reconnection
     * broadcast or the delayed runnable.
     */
    @Override
    public void fromFragmentTrackerOAD_4(String data) {}

    @Override
    public void fromFragmentTrackerOAD_5(String data) {
        if (data.equals("CANCEL_OAD")) {
            Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if (data.equals("TRY_AGAIN")) {
            // Starts a fresh instance of this activity, so counters, fragments and the firmware
            // request all start over.
            Intent i = new Intent(OADTrackerActivity.this, OADTrackerActivity.class);
            startActivity(i);
            finish();
        }
    }

    // Checks if the tracker is connected and shows the matching fragment.
    private void checkTrackerConnected(){
        // With an empty or null MAC address, or a null connected flag, tracker_state keeps its
        // earlier value, which is "not_connected" on a fresh instance.
        if ((PreferenceValues.VAL_SENSOR_MACADDRESS != null) && !(PreferenceValues.VAL_SENSOR_MACADDRESS.equals(""))){
            try {
                if (PreferenceValues.VAL_SENSOR_CONNECTED != null) {
                    if (PreferenceValues.VAL_SENSOR_CONNECTED.equals("true")) {
                        tracker_state = "connected";
                    } else {
                        tracker_state = "not_connected";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Log.d(TAG, "tracked connection status: " + tracker_state);

        // Connected trackers go on to the charging check; otherwise fragment 1 is shown, and a
        // later "connected" broadcast resumes from there.
        if (tracker_state.equals("connected")) checkTrackerChargingStatus();
        else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD1).commit();
            currentFragment = 1;
        }
    }

    // Check if the tracker is charging, and show the next fragment.
    private void checkTrackerChargingStatus(){
        // An empty or null stored value leaves pluggedStatus unchanged, so a fresh instance falls
        // through to fragment 2.
        if ((PreferenceValues.VAL_SENSOR_PLUGGED_STATUS != null) && !(PreferenceValues.VAL_SENSOR_PLUGGED_STATUS.equals(""))) {
            if (PreferenceValues.VAL_SENSOR_PLUGGED_STATUS.equals("true")) pluggedStatus = true;
            else pluggedStatus = false;
        }
        Log.d(TAG, "tracked charging status: " + pluggedStatus);

        // A tracker already charging skips the charging prompt and goes straight to the transfer.
        if (pluggedStatus) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD3).commit();
            currentFragment = 3;
            readTrackerFW();
        }
        else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD2).commit();
            currentFragment = 2;
        }
    }

    /**
     * Check if the phone's bluetooth is turned on.
     */
    private void checkBluetoothAdapterState() {
        BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth; this path only logs.
        if (bAdapter == null) {
            Log.d(TAG, "Bluetooth Adapter - null");
        } else {
            // Check for bluetooth on
            if (!bAdapter.isEnabled()) {
                Log.d(TAG, "Bluetooth Adapter - OFF");
                Toast.makeText(this, "Turn On Bluetooth and Try again!", Toast.LENGTH_SHORT);

                Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            } else {
                Log.d(TAG, "Bluetooth Adapter - ON");
                // With Bluetooth enabled, the normal connection and charging checks decide the
                // screen.
                checkTrackerConnected();
            }
        }
    }

    /**
     * Is called through to begin the firmware writing process
     */
    private void readTrackerFW() {
        try {
            // This assigns a reference to the array held by NetworkSensorOAD, so fwBuffer and that
            // field point to the same bytes.
            fwBuffer = NetworkSensorOAD.mByteArrayBuffer; // Current OAD firmware
            // If the download has not filled the buffer, reading length of null throws
            // NullPointerException; the catch below then shows failure fragment 5. An image
            // shorter than 16 bytes fails the same way in arraycopy.
            readLen = NetworkSensorOAD.mByteArrayBuffer.length;

            Log.d("FW memory Byte[] length", "" + readLen);

            byte[] fwRequest = new byte[OAD_BLOCK_SIZE];

            // Copy the OAD firmware identification header from the image start
            System.arraycopy(fwBuffer, 0, fwRequest, 0,
                    OAD_BLOCK_SIZE);

            // Send to device
            BackgroundServiceBLE.oadTrackerWriteIdentityByte(fwRequest);
        } catch(Exception ex) {
            // Any failure to read or send the header ends on failure fragment 5 instead of leaving
            // the transfer screen waiting.
            Log.e(TAG, "Problem getting firmware");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD5).commit();
            currentFragment = 5;
            ex.printStackTrace();
        }
    }

    /**
     * A call to write the data block in the firmware
     */
    private void writeBlockDataTrackerOAD() {
        // Prepare block
        if (iBlocks < (readLen / OAD_BLOCK_SIZE)) {
            // Bytes 0 and 1 carry the block index, built by Conversion.loUint16 and hiUint16, in
            // front of the 16 data bytes.
            mOadBuffer[0] = Conversion.loUint16(iBlocks);
            mOadBuffer[1] = Conversion.hiUint16(iBlocks);

            // Copy the block data after the 2-byte block number
            try {
                // iBytes is always iBlocks times 16, so the copy starts at the current block; for
                // block 3 it copies image bytes 48 to 63 into positions 2 to 17.
                System.arraycopy(fwBuffer, iBytes, mOadBuffer, 2, OAD_BLOCK_SIZE);
            } catch (Exception ex) { }

            // So we can send it over BLE
            BackgroundServiceBLE.oadTrackerWriteBlockByte(mOadBuffer);
        }
        else {
            // Sanity check failed. Something has gone wrong.
            Log.e(TAG, "FW_SIZE_ERROR");
        }

        // Update counters
        iBlocks++;
        // Counters advance even when the size check above fails, so the progress reported keeps
        // moving.
        iBytes += OAD_BLOCK_SIZE;

        // Progress uses the exact block count: for readLen 1000, after 31 blocks it is 31 / 62.5 *
        // 100 = 49.6, shown as 49; after all 62 blocks it is 99.2, shown as 99.
        double percentage = iBlocks / (readLen / (double) OAD_BLOCK_SIZE) * 100.0;
        Log.d(TAG, "Blocks: " + iBlocks + " total: " + (readLen / OAD_BLOCK_SIZE) + " percentage: " + (int)percentage);
        // The transfer fragment is updated directly on each block, so it must be the one attached,
        // which is what currentFragment 3 indicates.
        fragmentTrackerOAD3.setOADPercentage((int)percentage);
    }

    /**
     * The BroadcastReceiver which handles the intents sent by the BackgroundService.
     */
    public class ReceiverBLE extends BroadcastReceiver {
        /**
         * Must match the action of the broadcasts sent to this activity; the filter in onCreate is
         * built from this constant.
         */
        public static final String PROCESS_RESPONSE = "com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each of the four checks below runs on every broadcast; getIntExtra returns the
            // default 3 when an extra is absent, so only an explicit 0 skips a section.
            try {
                // Check for plugged status
                if (intent.getIntExtra("TRACKER_PLUGGED_STATUS", 3) != 0) {
                    int trackerPluggedStatus = intent.getIntExtra("TRACKER_PLUGGED_STATUS", 3);

                    // 2 means plugged and 1 means unplugged; any other value, including the
                    // default 3, leaves pluggedStatus unchanged.
                    if (trackerPluggedStatus == 2) pluggedStatus = true;
                    else if (trackerPluggedStatus == 1) {
                        pluggedStatus = false;
                        // Unplugging while blocks are being sent moves to failure fragment 5.
                        if (currentFragment == 3) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD5).commit();
                            currentFragment = 5;
                        }
                    }
                    Log.d(TAG, "Plugged Status: " + String.valueOf(pluggedStatus));

                    // If the tracker is plugged in and the transfer hasn't started yet, go straight to the transfer page
                    if ((pluggedStatus && (currentFragment != 3))
                            && (currentFragment != 4) && (currentFragment != 5)){
                        // Screens 4 and 5 are final states, so a plug event there must not restart
                        // the transfer.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD3).commit();
                        currentFragment = 3;
                        readTrackerFW();
                    }
                }

                // Check for connection status
                if (intent.getIntExtra("TRACKER_CONNECTION_STATUS", 3) != 0){
                    int trackerConnectedStatus = intent.getIntExtra("TRACKER_CONNECTION_STATUS", 3);
                    if (trackerConnectedStatus == 1) { // Connected
                        Log.d(TAG, "Tracker connected");
                        // From the connect prompt, a connection moves on to the charging check,
                        // which picks fragment 2 or 3.
                        if (currentFragment == 1) checkTrackerChargingStatus();
                        // If a successful upload has occurred, we need to cancel the runnable and navigate the user to main
                        else if (currentFragment == 4) {
                            // On the success screen, a reconnection shows the updated tracker came
                            // back, so the hard-reset redirect is cancelled.
                            handler.removeCallbacks(runnable);
                            Intent i = new Intent(OADTrackerActivity.this, MainActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    }

                    else if (trackerConnectedStatus == 2) { // Disconnected
                        // On the success screen a disconnect is kept, since the reconnection wait
                        // is handled above and by the runnable; on any other screen it ends in
                        // failure fragment 5.
                        if (currentFragment != 4) {
                            currentFragment = 5;
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker,
                                    fragmentTrackerOAD5).commit();
                        }
                        Log.d(TAG, "Tracker disconnected");
                    }
                }

                // Check for OAD block write
                if (intent.getIntExtra("TRACKER_OAD_WRITE_SUCCESS", 3) != 0){
                    Log.d(TAG, "OAD Block write successful");
                    // While the transfer screen is shown, each broadcast reaching this point sends
                    // the next block, so the pace of sending follows the service's broadcasts.
                    if (currentFragment == 3) writeBlockDataTrackerOAD();
                }

                // Check for OAD success state. Only 1 will trigger success
                if (intent.getIntExtra("TRACKER_OAD_SUCCESS_STATUS", 3) != 0) {
                    int oadSuccess = intent.getIntExtra("TRACKER_OAD_SUCCESS_STATUS", 3);
                    Log.d(TAG, "Tracker OAD success state: " + oadSuccess);
                    if (oadSuccess == 1){
                        // If success, we need to monitor a connection.
                        currentFragment = 4;
                        try {
                            // Starts the 40 s wait for the tracker to reconnect; the connected
                            // branch above cancels it.
                            handler.postDelayed(runnable, TIME_RECONNECTION);
                        } catch (Exception ex) { ex.printStackTrace(); }

                        // Update preferences to latest firmware
                        PreferenceValues.VAL_SENSOR_FW_NUMBER = PreferenceValues.VAL_SENSOR_FW_AVAILABLE;
                        PreferenceValues.VAL_SENSOR_FW_AVAILABLE = "ok";
                        Preferences.writeToMemory();

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD4).commit();
                    }
                    else {
                        currentFragment = 5;
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_tracker, fragmentTrackerOAD5).commit();
                    }
                    // Block counters reset after either outcome so a later transfer starts from
                    // block 0; readLen is set again by readTrackerFW.
                    iBlocks = 0;
                    iBytes = 0;
                }

            } catch (Exception ex) {
                // Any exception in handling is only printed, so one bad broadcast does not crash
                // the activity.
                ex.printStackTrace();
            }
        }
    }
}
