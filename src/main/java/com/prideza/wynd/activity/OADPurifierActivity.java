/*
 * Runs the over-the-air firmware update for a purifier by swapping five fragments in one container
 * as the user, the Bluetooth adapter and a bound BLE service report progress. The first step comes
 * from stored preferences: not connected shows step 1, connected but unplugged shows step 2, and
 * plugged in shows step 3. Step 3 takes the image held by NetworkPurifierOAD, sends its first 16
 * bytes as identity, then sends one 18-byte packet for each write-success broadcast and updates
 * the progress shown. A success status leads to step 4 and starts a fallback timer, while failure,
 * disconnect, unplugging or Bluetooth turning off leads to step 5. Every callback reads
 * currentFragment to decide which transitions apply.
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

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.PurifierOAD.FragmentPurifierOAD1;
import com.prideza.wynd.fragments.PurifierOAD.FragmentPurifierOAD2;
import com.prideza.wynd.fragments.PurifierOAD.FragmentPurifierOAD3;
import com.prideza.wynd.fragments.PurifierOAD.FragmentPurifierOAD4;
import com.prideza.wynd.fragments.PurifierOAD.FragmentPurifierOAD5;
import com.prideza.wynd.network.NetworkPurifierOAD;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;

/**
 * Each fragment's listener callback maps the user's choice to a fragment swap, a restart of this
 * activity or a return to MainActivity.
 */
public class OADPurifierActivity extends AppCompatActivity implements
        FragmentPurifierOAD1.FragmentPurifierOAD_1_Listener,
        FragmentPurifierOAD2.FragmentPurifierOAD_2_Listener,
        FragmentPurifierOAD3.FragmentPurifierOAD_3_Listener,
        FragmentPurifierOAD4.FragmentPurifierOAD_4_Listener,
        FragmentPurifierOAD5.FragmentPurifierOAD_5_Listener{

    /**
     * Firmware image being sent. readPurifierFW sets it and writeBlockDataPurifierOAD reads it.
     */
    private byte[] fwBuffer;

    /**
     * Image length in bytes. readLen / 16 gives the block count, so 1024 bytes give 64 blocks.
     */
    private int readLen = 0;
    /**
     * Offset of the next block in fwBuffer. It moves by 16 along with iBlocks, and both are zeroed
     * when a final OAD status arrives.
     */
    private int iBytes = 0;

    /**
     * Index of the next block, written as the first two bytes of each packet.
     */
    private short iBlocks = 0;
    private short nBlocks = 0;

    private static final int BYTE_ARRAY_BUFFER_SIZE = 262144;
    private static final int OAD_BLOCK_SIZE = 16;
    /**
     * A packet is a 2-byte block index followed by 16 data bytes, 18 bytes in all.
     */
    private static final int OAD_BUFFER_SIZE = OAD_BLOCK_SIZE + 2;
    /**
     * Delay in milliseconds, 40 s, after a successful update before the runnable opens
     * HardResetPurifierActivity, unless a reconnect broadcast cancels it first.
     */
    private static final int TIME_RECONNECTION = 40000;

    /**
     * One packet buffer is reused for every block and overwritten before each write.
     */
    private final byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];

    private static String TAG = "OADPurifierActivity";

    BackgroundServiceBLE mService;

    FragmentPurifierOAD1 fragmentPurifierOAD1;
    FragmentPurifierOAD2 fragmentPurifierOAD2;
    FragmentPurifierOAD3 fragmentPurifierOAD3;
    FragmentPurifierOAD4 fragmentPurifierOAD4;
    FragmentPurifierOAD5 fragmentPurifierOAD5;

    /**
     * Current step, from 1 to 5. The receivers check it so that late broadcasts cannot pull the
     * flow backward: a plug-in event on step 4 or 5 does not restart the transfer.
     */
    private int currentFragment = 1;

    /**
     * Only checkPurifierConnected sets this from preferences. It stays "not_connected" when no MAC
     * address is stored.
     */
    private String purifier_state = "not_connected";
    /**
     * Plugged-in state. It starts from preferences and is then updated by plugged-status
     * broadcasts.
     */
    private Boolean pluggedStatus = false;

    /**
     * The handler and runnable are static and shared by every instance. onCreate replaces the
     * runnable, and removeCallbacks removes only pending posts of the object it is given.
     */
    private static final Handler handler = new Handler();
    private static Runnable runnable;


    /**
     * True only between onServiceConnected and an unbind or disconnect. It guards unbindService so
     * that each binding is released at most once.
     */
    boolean mBound = false;

    /**
     * Receives OAD broadcasts from the service. It is registered in onCreate and unregistered only
     * in onDestroy, so it keeps listening while the activity is stopped.
     */
    private ReceiverBLE receiver;


    /**
     * Creates all five fragments first so that later swaps reuse the same instances. It then
     * registers both receivers, binds the service, picks the first step and asks
     * NetworkPurifierOAD for the latest firmware.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oad_purifier);

        fragmentPurifierOAD1 = new FragmentPurifierOAD1();
        fragmentPurifierOAD2 = new FragmentPurifierOAD2();
        fragmentPurifierOAD3 = new FragmentPurifierOAD3();
        fragmentPurifierOAD4 = new FragmentPurifierOAD4();
        fragmentPurifierOAD5 = new FragmentPurifierOAD5();

        // Fallback after a successful update: if no reconnect broadcast removes this within
        // TIME_RECONNECTION, the user is sent to HardResetPurifierActivity.
        runnable = new Runnable() {
            public void run() {
                Intent i = new Intent(OADPurifierActivity.this, HardResetPurifierActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        };

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, filter);

        IntentFilter intentFilter = new IntentFilter(ReceiverBLE.PROCESS_RESPONSE);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new ReceiverBLE();
        registerReceiver(receiver, intentFilter);

        Intent intent = new Intent(this, BackgroundServiceBLE.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);// bindservice

        // This must run after the fragments are created, since it commits one of them into the
        // container.
        checkPurifierConnected();

        // readPurifierFW later reads NetworkPurifierOAD.mByteArrayBuffer directly. If that buffer
        // is still null then, the read throws and step 5 is shown.
        NetworkPurifierOAD.getLatestFirmwareVersion(getApplicationContext());

    }

    /**
     * Empty and does not call super, so nothing is saved. A recreated activity rebuilds its step
     * from preferences in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Registers the Bluetooth receiver again and rebinds, restoring what onStop released.
        // ReceiverBLE stays registered throughout.
        registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        bindService(new Intent(this, BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();


        // The mBound check avoids unbinding a connection that was never made or was already
        // released.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        // Unregistering throws if mReceiver is not registered, and that exception is discarded
        // here.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any pending redirect to HardResetPurifierActivity so that it cannot fire after
        // this activity is gone.
        handler.removeCallbacks(runnable);

        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }

        // mReceiver may already be unregistered after onStop. It comes second, so an exception
        // from it cannot prevent receiver from being unregistered.
        try {
            unregisterReceiver(receiver);
            unregisterReceiver(mReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the service instance once bound. The OAD writes go through static methods of
     * BackgroundServiceBLE and do not use mService.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            BackgroundServiceBLE.LocalBinder binder = (BackgroundServiceBLE.LocalBinder) service;
            mService = binder.getService(); // return Service object
            mBound = true;                // bind boolean

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };

    /**
     * Step 1 choices: CANCEL_OAD returns to MainActivity and PROCEED shows step 2. Any other
     * string does nothing.
     */
    @Override
    public void fromFragmentPurifierOAD_1(String response) {
        if(response.equals("CANCEL_OAD")){
            Intent i = new Intent(OADPurifierActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if(response.equals("PROCEED")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD2).commit();
            currentFragment = 2;
        }
    }

    @Override
    public void fromFragmentPurifierOAD_2(String response) {
        if(response.equals("CANCEL_OAD")){
            Intent i = new Intent(OADPurifierActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if(response.equals("PROCEED")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD3).commit();
            currentFragment = 3;
            // Proceeding from step 2 starts the transfer without checking the plugged state again.
            readPurifierFW();
        }
    }

    /**
     * Step 3 can report the result itself: OAD_SUCCESS shows step 4 and OAD_FAIL shows step 5.
     * Neither updates the preferences or starts the fallback timer.
     */
    @Override
    public void fromFragmentTrackerOAD_3(String response) {
        if(response.equals("CANCEL_OAD")){
            Intent i = new Intent(OADPurifierActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if(response.equals("OAD_SUCCESS")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD4).commit();
            currentFragment = 4;
        }
        else if(response.equals("OAD_FAIL")){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
            currentFragment = 5;
        }
    }

    @Override
    public void fromFragmentPurifierOAD_4(String response) {

    }

    @Override
    public void fromFragmentPurifierOAD_5(String response) {
        if(response.equals("CANCEL_OAD")){
            Intent i = new Intent(OADPurifierActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else if(response.equals("TRY_AGAIN")){
            // TRY_AGAIN starts a fresh instance and finishes this one, so the flow restarts from
            // stored preferences with zeroed counters.
            Intent i = new Intent(OADPurifierActivity.this, OADPurifierActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Each check reads its extra with a default of 3 and skips only on 0. An intent that lacks an
     * extra therefore enters that branch, and the inner code then acts on specific values.
     */
    public class ReceiverBLE extends BroadcastReceiver{

        public static final String PROCESS_RESPONSE = "com.prideza.wynd.Services.OADPurifierActivity.PROCESS_RESPONSE";

        @Override
        public void onReceive(Context context, Intent intent) {

            try{

                if(intent.getIntExtra("PURIFIER_PLUGGED_STATUS", 3) != 0){
                    int state = intent.getIntExtra("PURIFIER_PLUGGED_STATUS", 3);


                    // 2 marks the purifier as plugged in and 1 as unplugged. Unplugging during the
                    // transfer on step 3 switches to step 5.
                    if(state == 2){
                        pluggedStatus = true;
                    }
                    else if(state == 1){
                        pluggedStatus = false;

                        if(currentFragment == 3){
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
                            currentFragment = 5;
                        }
                    }

                    Log.d(TAG, "Plugged Status: " + String.valueOf(pluggedStatus));

                    // Plugging in during step 1 or 2 starts the transfer. Steps 3 to 5 are
                    // excluded so that a repeated event cannot restart a transfer that is running
                    // or finished.
                    if(pluggedStatus && currentFragment != 3 && currentFragment != 4 && currentFragment != 5){
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD3).commit();
                        currentFragment = 3;
                        readPurifierFW();
                    }
                }

                if(intent.getIntExtra("PURIFIER_CONNECTION_STATUS", 3) != 0){
                    int state = intent.getIntExtra("PURIFIER_CONNECTION_STATUS", 3);


                    // On connect, step 1 checks charging again to choose step 2 or 3. On step 4
                    // the fallback timer is cancelled and the user returns to MainActivity.
                    if(state == 1){
                        Log.d(TAG, "Purifier connected");
                        if(currentFragment == 1){
                            checkPurifierChargingStatus();
                        }
                        else if(currentFragment == 4){
                            handler.removeCallbacks(runnable);

                            Intent i = new Intent(OADPurifierActivity.this, MainActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    }
                    else if(state == 2){
                        Log.d(TAG, "Purifier disconnected");

                        // A disconnect on step 4 is left to a later reconnect or to the fallback
                        // timer. On any other step it shows step 5.
                        if(currentFragment != 4){
                            currentFragment = 5;
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
                        }
                    }

                }

                // Each write-success broadcast sends the next block, so blocks go out one at a
                // time, paced by these broadcasts. Outside step 3 they are ignored, which stops a
                // failed or finished transfer.
                if(intent.getIntExtra("PURIFIER_OAD_WRITE_SUCCESS", 3) != 0){

                    Log.d(TAG, "OAD Block write successful");
                    if(currentFragment == 3){
                        writeBlockDataPurifierOAD();
                    }
                }

                if(intent.getIntExtra("PURIFIER_OAD_SUCCESS_STATUS", 3) != 0){

                    int success_state = intent.getIntExtra("PURIFIER_OAD_SUCCESS_STATUS", 3);
                    Log.d(TAG, "Purifier OAD success state: " + success_state);

                    // 1 means success: step 4 is shown and the fallback timer starts. The
                    // available version is stored as the installed one, and the available marker
                    // is set to "ok".
                    if(success_state == 1){

                        currentFragment = 4;

                        try{
                            handler.postDelayed(runnable, TIME_RECONNECTION);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        PreferenceValues.VAL_PURIFIER_FW_NUMBER = PreferenceValues.VAL_PURIFIER_FW_AVAILABLE;
                        PreferenceValues.VAL_PURIFIER_FW_AVAILABLE = "ok";
                        Preferences.writeToMemory();

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD4).commit();

                    }
                    else{
                        currentFragment = 5;
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
                    }

                    // The counters are reset after either result so that a later transfer starts
                    // at block 0. fwBuffer and readLen are reloaded by readPurifierFW.
                    iBlocks = 0;
                    iBytes = 0;

                }

            }catch (Exception e){
                e.printStackTrace();
            }

        } // onReceive
    }

    /**
     * The purifier counts as connected only when a MAC address is stored and the connected flag
     * equals "true". If connected, the charging check picks the step; otherwise step 1 is shown.
     */
    private void checkPurifierConnected(){

        if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null && !PreferenceValues.VAL_PURIFIER_MACADDRESS.equals("")) {

            try {
                if (PreferenceValues.VAL_PURIFIER_CONNECTED != null) {

                    purifier_state = (PreferenceValues.VAL_PURIFIER_CONNECTED.equals("true")) ? "connected" : "not_connected";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.d(TAG, "purifier connection status: " + purifier_state);

        if(purifier_state.equals("connected")){
            checkPurifierChargingStatus();
        }
        else{
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD1).commit();
            currentFragment = 1;
        }

    }

    private void checkPurifierChargingStatus(){

        // A null or empty plugged preference leaves pluggedStatus unchanged, which is false on
        // first use.
        if (PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS != null && !PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS.equals("")) {
            pluggedStatus = (PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS.equals("true")) ? true : false;
        }

        Log.d(TAG, "purifier plugged status: " + pluggedStatus);

        if(pluggedStatus){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD3).commit();
            currentFragment = 3;
            readPurifierFW();
        }
        else{
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD2).commit();
            currentFragment = 2;
        }
    }

    /**
     * Loads the image and sends its identity block. The block writes that follow are driven by
     * write-success broadcasts. Any exception here, such as an image shorter than 16 bytes, shows
     * step 5.
     */
    private void readPurifierFW(){
        Log.d(TAG, "Getting fw");

        try{

            // Java assigns the array reference, so fwBuffer shares the array with
            // NetworkPurifierOAD.
            fwBuffer = NetworkPurifierOAD.mByteArrayBuffer;
            readLen = NetworkPurifierOAD.mByteArrayBuffer.length;

            Log.d("FW memory Byte[] length", "" + readLen);

            // the first block of the image identifies the firmware
            byte[] mOadIdentityBuffer = new byte[OAD_BLOCK_SIZE];

            System.arraycopy(fwBuffer, 0, mOadIdentityBuffer, 0, OAD_BLOCK_SIZE);

            BackgroundServiceBLE.oadPurifierWriteIdentityByte(mOadIdentityBuffer);

        }
        catch (Exception e){
            Log.e(TAG, "Problem getting firmware");

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
            currentFragment = 5;
            e.printStackTrace();
        }


    }

    /**
     * Sends block iBlocks from offset iBytes, then advances both and reports progress to step 3.
     * With readLen 1024 there are 64 blocks: after block 9 is sent, iBlocks is 10, iBytes is 160
     * and progress is 10 / 64 * 100 = 15.6, shown as 15.
     */
    private void writeBlockDataPurifierOAD() {

        // Once iBlocks reaches the block count, no packet is written and an error is logged.
        if (iBlocks < (readLen / OAD_BLOCK_SIZE)) {
            // block index (little endian) followed by the block data
            mOadBuffer[0] = Conversion.loUint16(iBlocks);
            mOadBuffer[1] = Conversion.hiUint16(iBlocks);

            try{
                System.arraycopy(fwBuffer, iBytes, mOadBuffer, 2, OAD_BLOCK_SIZE);
            }
            catch (Exception e){

            }

            BackgroundServiceBLE.oadPurifierWriteBlockByte(mOadBuffer);

        } else {
            Log.e(TAG, "FW_SIZE_ERROR");
        }

        iBlocks++;
        iBytes += OAD_BLOCK_SIZE;



        // Dividing by a double keeps the fraction. With integers only, iBlocks / (readLen / 16)
        // would stay 0 until the last block.
        double percentage = (iBlocks / (readLen / (double) OAD_BLOCK_SIZE)) * 100.0;
        Log.d(TAG, "Blocks: " + iBlocks + " total: " + (readLen / OAD_BLOCK_SIZE) + " percentage: " + (int)percentage);

        fragmentPurifierOAD3.setOADPercentage((int)percentage);

    }



    /**
     * Watches the phone's Bluetooth adapter. Turning it off shows step 5 on any step, including
     * step 4, and the other states are only logged.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "Bluetooth Adapter Off");

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_oad_purifier, fragmentPurifierOAD5).commit();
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
}
