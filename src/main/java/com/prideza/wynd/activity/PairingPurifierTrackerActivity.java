/*
 * Walks the user through pairing a purifier with a tracker. Three step fragments are swapped in
 * one container, and the screen listens to connection broadcasts for both devices. On creation it
 * binds the background BLE service, registers both receivers and drops both links. Step 1's
 * GLOWED_GREEN then asks the service to connect to the stored MAC addresses. Connection callbacks
 * set two flags, refresh step 2 and call checkAddressMatch, which compares shared PreferenceValues
 * statics: a match opens the completion screen, a mismatch shows step 3, and missing values are
 * retried on the handler.
 */
package com.prideza.wynd.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.Pairing.Onboarding.PurifierTracker.FragmentPairPurifierTracker1;
import com.prideza.wynd.fragments.Pairing.Onboarding.PurifierTracker.FragmentPairPurifierTracker2;
import com.prideza.wynd.fragments.Pairing.Onboarding.PurifierTracker.FragmentPairPurifierTracker3;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothPurifier;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothTracker;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.ContactUs;

/**
 * Fragment actions arrive as strings through the three listener methods, and device events arrive
 * through the two callback interfaces. Of the device events, only the two connection callbacks
 * act; every other purifier and tracker change method is empty.
 */
public class PairingPurifierTrackerActivity extends BaseActivity implements
        FragmentPairPurifierTracker1.FragmentPairPurifierTracker1_Listener,
        FragmentPairPurifierTracker2.FragmentPairPurifierTracker2_Listener,
        FragmentPairPurifierTracker3.FragmentPairPurifierTracker3_Listener,
        ReceiveBluetoothPurifier.PurifierCallBack,
        ReceiveBluetoothTracker.TrackerCallBack{

    private static final String TAG = "PairPurTrackerActivity";

    /**
     * Created once in onCreate and reused by every replace, so returning to a step shows the same
     * instance; updateReconnectionUI always talks to the step 2 instance.
     */
    FragmentPairPurifierTracker1 fragmentPairPurifierTracker1;
    FragmentPairPurifierTracker2 fragmentPairPurifierTracker2;
    FragmentPairPurifierTracker3 fragmentPairPurifierTracker3;
    Button bCancelPairing;
    private Context context;
    /**
     * Set only by the connection callbacks; read by the cancel button and updateReconnectionUI.
     */
    boolean flagPurifierConnected = false;
    boolean flagTrackerConnected = false;
    /**
     * Overwritten from PreferenceValues at the start of each address check.
     */
    String trackerAddress, purTrackerAddress;
    /**
     * Counts failed address checks, starting at 1. Being static, the value carries over to later
     * instances of this screen, including the one TRY_AGAIN starts; the shown code only increments
     * it.
     */
    private static int count = 1;
    /**
     * Step number of the fragment last placed in the container, 1 to 3, set next to each replace.
     */
    private int currentFragment =1;
    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private ReceiveBluetoothPurifier receiveBluetoothPurifier;
    private ReceiveBluetoothTracker receiveBluetoothTracker;
    /** Posts the retries of checkAddressMatch. onDestroy drops the pending ones. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_purifier_tracker);

        // instantiating the fragments
        fragmentPairPurifierTracker1 = new FragmentPairPurifierTracker1();
        fragmentPairPurifierTracker2 = new FragmentPairPurifierTracker2();
        fragmentPairPurifierTracker3 = new FragmentPairPurifierTracker3();

        // init context
        context = this;

        // EVERYTHING ABOUT CANCELLING
        bCancelPairing = (Button) findViewById(R.id.bCancelPairing);
        // If either device is not connected, for example purifier up but tracker down, a connect
        // to both stored addresses is requested before leaving for the main screen.
        bCancelPairing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!flagPurifierConnected || !flagTrackerConnected){
                    connectPurifierTracker();
                }
                Intent intent = new Intent(PairingPurifierTrackerActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });

        // loading fragment into the activity
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker1)
                .commit();

        Intent intent = new Intent(getApplicationContext(), BackgroundServiceBLE.class);
        // Binding goes through the application context, and onStop and onDestroy unbind through
        // the same context with the same mConnection.
        getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // register purifier and tracker receivers.
        // init of receiver classes
        receiveBluetoothPurifier = new ReceiveBluetoothPurifier();
        // Passing this as the callback routes the purifier broadcasts to the purifierXxx methods
        // below; the tracker receiver does the same for the trackerXxx methods.
        receiveBluetoothPurifier.initReceiver(context, receiveBluetoothPurifier, this);
        receiveBluetoothTracker = new ReceiveBluetoothTracker();
        receiveBluetoothTracker.initReceiver(context, receiveBluetoothTracker, this);


        // Only logs the adapter state; pairing continues whether Bluetooth is absent, off or on.
        checkBluetoothAdapterState();

        // disconnect purifier and tracker.
        BackgroundServiceBLE.disconnectPurifier();
        // Both links are dropped on entry, so the connection callbacks that follow step 1's
        // reconnect report new states.
        BackgroundServiceBLE.disconnectTracker();
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Rebinds because onStop unbinds whenever the service was bound.
        getApplicationContext().bindService(new Intent(getApplicationContext(), BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Unbinds only while bound and clears the flag before unregistering; any exception from
        // these calls is caught and ignored, so stopping the screen never throws from here.
        if (ismBound())
        {
            try
            {
                getApplicationContext().unbindService(mConnection);
                setmBound(false);
                unRegisterService(context);
            }

            catch (Exception e)
            {
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops pending retries so checkAddressMatch cannot run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiveBluetoothPurifier);
        unregisterReceiver(receiveBluetoothTracker);
        // onStop normally unbinds first, so this branch only acts when the screen is destroyed
        // while still bound.
        if (ismBound())
        {
            try
            {
                getApplicationContext().unbindService(mConnection);
                setmBound(false);
                unRegisterService(context);
            }
            catch (Exception e)
            {
            }
        }
    }


    @Override
    public  void fromFragmentPairPurifierTracker1(String action) {
        // action must be non-null, as equals is called on it; strings other than the three handled
        // ones do nothing.
        if (action.equals("GLOWED_GREEN")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker2)
                    .commit();
            currentFragment = 2;

            // The connect is requested after step 2 is committed, so the connection callbacks that
            // update step 2 follow this action.
            connectPurifierTracker();
        }
        else if (action.equals("NOT_WORKING")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker3)
                    .commit();
            currentFragment = 3;
        }
        else if(action.equals("BACK")){
            // reload the transition screen
            // here we are not to send any device except that it is 'both'
            Intent intent = new Intent(PairingPurifierTrackerActivity.this,PairingPurifierTrackerTransitionActivity.class);
            // BOTH is neither SENSOR nor PURIFIER, so the transition screen shows its third text.
            intent.putExtra("PAIRED_DEVICE","BOTH");
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }


    @Override
    public void fromFragmentPairPurifierTracker2(String action) {
        if (action.equals("NOT_WORKING")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker3)
                    .commit();
            currentFragment = 3;
        }
        else if(action.equals("BACK")){
            // Going back to step 1 also drops both links, undoing the connect that GLOWED_GREEN
            // started.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker1)
                    .commit();
            currentFragment = 1;

            BackgroundServiceBLE.disconnectPurifier();
            BackgroundServiceBLE.disconnectTracker();
        }
    }

    @Override
    public  void fromFragmentPairPurifierTracker3(String action) {
        if (action.equals("TRY_AGAIN")) {
            // shoot a disconnection command and restart this activity
            BackgroundServiceBLE.disconnectPurifier();
            BackgroundServiceBLE.disconnectTracker();

            // finish then startActivity with the same intent builds a fresh instance, which runs
            // onCreate again: step 1, rebind, new receivers and another disconnect.
            finish();
            startActivity(getIntent());
        }
        else if(action.equals("BACK")) {
            // Returning to step 2 from here issues no new connect request.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker2)
                    .commit();
            currentFragment = 2;
        }
        else if(action.equals("CONTACT")){
            // send email
            ContactUs.sendEmail(this);
        }
    }

    /**
     * Only logs; getDefaultAdapter returns null on a device without Bluetooth, which is the first
     * branch.
     */
    public void checkBluetoothAdapterState(){
        BluetoothAdapter mBluetoothAdapter;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter == null){
            Log.i(TAG, "Bluetooth Adapter - null");
        }
        else if(!mBluetoothAdapter.isEnabled()){
            Log.d(TAG,"Bluetooth Adapter - OFF");
        }
        else{
            Log.d(TAG,"Bluetooth Adapter - ON");
        }
    }

    /**
     * Each stored address that is non-null gets a connect request, and its connected value is set
     * to the string "false" until a callback reports otherwise. With both addresses null only
     * writeToMemory runs.
     */
    private void connectPurifierTracker(){
        if(PreferenceValues.VAL_SENSOR_MACADDRESS != null){
            BackgroundServiceBLE.connectTrackerMacAddress(PreferenceValues.VAL_SENSOR_MACADDRESS);
            PreferenceValues.VAL_SENSOR_CONNECTED = "false";
        }

        if(PreferenceValues.VAL_PURIFIER_MACADDRESS != null){
            BackgroundServiceBLE.connectPurifierMacAddress(PreferenceValues.VAL_PURIFIER_MACADDRESS);
            PreferenceValues.VAL_PURIFIER_CONNECTED = "false";
        }

        //Store to preferences
        Preferences.writeToMemory();
    }

    @Override
    public void purifierPluggedStateChange(int pluggedState) {

    }

    @Override
    public void purifierBatteryPercentageChange(int batteryPercentage) {

    }

    @Override
    public void purifierChargingStateChange(int chargingState) {

    }

    @Override
    public void purifierAutoModeChange(int autoModeState) {

    }

    @Override
    public void purifierNightModeChange(int nightModeState) {

    }

    @Override
    public void purifierFanSpeedChange(int fanSpeed) {

    }

    @Override
    public void purifierFilterPercentChange(int percentVal) {

    }

    @Override
    public void purifierConnectionChange(int state) {
        // The purifier reports connected as 2; any other value clears the flag.
        if(state == 2){
            flagPurifierConnected = true;
            updateReconnectionUI();
        }
        else{
            flagPurifierConnected = false;
        }

        // Runs on every purifier state change, disconnects included, so a disconnect with both
        // addresses known still decides the match.
        checkAddressMatch();
    }

    @Override
    public void trackerPm25ValueChange(int pm25Value) {

    }

    @Override
    public void trackerPluggedStateChange(int pluggedState) {

    }

    @Override
    public void trackerBatteryPercentageChange(int batteryPercentage) {

    }

    @Override
    public void trackerChargingStateChange(int chargingState) {

    }

    @Override
    public void trackerConnectionChange(int state) {
        // The tracker reports connected as 1, unlike the purifier's 2.
        if(state == 1){
            flagTrackerConnected = true;
            updateReconnectionUI();
        }
        else{
            flagTrackerConnected = false;
        }

        checkAddressMatch();
    }

    private void updateReconnectionUI(){
        // Maps the flags to a step 2 code: tracker only gives 1, purifier only gives 2, both give
        // 3; with neither connected nothing is updated.
        try {
            if(!flagPurifierConnected && flagTrackerConnected){
                fragmentPairPurifierTracker2.updateUI(1);
            }
            else if(flagPurifierConnected && !flagTrackerConnected){
                fragmentPairPurifierTracker2.updateUI(2);
            }
            else if(flagPurifierConnected && flagTrackerConnected){
                fragmentPairPurifierTracker2.updateUI(3);
                // With both connected the check runs here and again in the calling callback; the
                // isFinishing guard stops the second run from acting after a match.
                checkAddressMatch();

            }
        }
        catch (Exception e){
            // Exceptions from updateUI are printed, not thrown, so the calling connection callback
            // still reaches its own checkAddressMatch.
            e.printStackTrace();
        }
    }

    /**
     * Compares the stored tracker MAC with the tracker address stored for the purifier. A match
     * marks the pair PAIRED and opens the completion screen. A mismatch shows step 3 and marks it
     * NOT_PAIRED. If either address is null, a retry is scheduled. Once the screen is finishing,
     * a later connection or retry changes nothing, so the completion screen opens once.
     */
    private void checkAddressMatch() {
        if (isFinishing()) {
            return;
        }

        // Read from the shared statics on every call, so a retry sees values written since the
        // previous attempt.
        trackerAddress = PreferenceValues.VAL_SENSOR_MACADDRESS;
        purTrackerAddress = PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS;

        if (trackerAddress != null && purTrackerAddress != null){
            // The comparison is exact and case-sensitive: the same MAC written in different letter
            // case counts as a mismatch.
            if(trackerAddress.equals(purTrackerAddress)){
                PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED = "PAIRED";
                Preferences.writeToMemory();

                Intent intent = new Intent(PairingPurifierTrackerActivity.this,PairingPurifierTrackerCompletedActivity.class);
                // BOTH matches none of the completion screen's named contexts, so it shows its
                // default text and image.
                intent.putExtra("PAIRING_CONTEXT","BOTH");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
            else{
                // Each mismatch, whether from a callback or a retry, commits the step 3 replace
                // again and rewrites NOT_PAIRED.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_pairing_purifier_tracker, fragmentPairPurifierTracker3)
                        .commit();
                currentFragment = 3;
                PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED = "NOT_PAIRED";
                Preferences.writeToMemory();
            }
        }
        else{
            // retry once a second while the addresses are not known yet
            count = count +1;
            // Starting from 1, misses one to eight raise count to 2 through 9 and each schedule a
            // retry; the ninth raises it to 10 and stops. Because count is static, those eight
            // retries are shared by all instances.
            if (count < 10) {
                // The handler uses the main looper, so checkAddressMatch runs again on the main
                // thread, unless the screen is destroyed first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAddressMatch();
                    }
                }, 1000);
            }
        }
    }
}
