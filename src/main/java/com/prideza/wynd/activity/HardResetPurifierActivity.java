/*
 * Walks the user through resetting the purifier, using four fragments that take turns in one
 * container while the activity listens for connection broadcasts from the Bluetooth service. Each
 * fragment reports a button action as a string to its fromFragmentHardResetPurifierN callback.
 * That callback either swaps the fragment and records the step in currentFragment, sends a contact
 * email, or returns to MainActivity. ReceiverBLE reads the same step, and a connected status moves
 * the flow only from step 2 to step 4. The receiver and the service binding are set up in
 * onCreate, dropped in onStop and set up again in onRestart.
 */
package com.prideza.wynd.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetPurifier1;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetPurifier2;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetPurifier3;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetPurifier4;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.utils.ContactUs;

public class HardResetPurifierActivity extends AppCompatActivity implements
        FragmentHardResetPurifier1.FragmentHardResetPurifier1_Listener,
        FragmentHardResetPurifier2.FragmentHardResetPurifier2_Listener,
        FragmentHardResetPurifier3.FragmentHardResetPurifier3_Listener,
        FragmentHardResetPurifier4.FragmentHardResetPurifier4_Listener{

    BackgroundServiceBLE mService;

    /**
     * Only onServiceConnected sets this to true, and onStop and onDestroy check it so
     * unbindService runs only while the connection is reported up.
     */
    boolean mBound = false;

    /**
     * Created once in onCreate and reused by onRestart, so the same instance is registered and
     * unregistered across each stop and restart cycle.
     */
    private ReceiverBLE receiver;

    /**
     * Static, so the value outlives this instance. onCreate resets it to 1 when showing fragment 1.
     */
    private static int currentFragment = 1;

    /**
     * Kept as fields so that BACK and TRY_AGAIN show the same fragment objects again instead of
     * new ones.
     */
    FragmentHardResetPurifier1 fragmentHardResetPurifier1;
    FragmentHardResetPurifier2 fragmentHardResetPurifier2;
    FragmentHardResetPurifier3 fragmentHardResetPurifier3;
    FragmentHardResetPurifier4 fragmentHardResetPurifier4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hard_reset_purifier);

        // INSTANTIATE FRAGMENTS
        fragmentHardResetPurifier1 = new FragmentHardResetPurifier1();

        fragmentHardResetPurifier2 = new FragmentHardResetPurifier2();

        fragmentHardResetPurifier3 = new FragmentHardResetPurifier3();

        fragmentHardResetPurifier4 = new FragmentHardResetPurifier4();


        // LOAD MAIN FRAGMENT
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier1)
                .commit();
        // ReceiverBLE compares against this value, so it must match the fragment just committed; a
        // leftover 2 from an earlier instance would let a connection broadcast skip straight to
        // fragment 4.
        currentFragment = 1;


        // Every category on an incoming intent must appear in the filter, so adding
        // CATEGORY_DEFAULT lets broadcasts that carry that category still match this action.
        IntentFilter filter = new IntentFilter(ReceiverBLE.PROCESS_RESPONSE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new ReceiverBLE();
        registerReceiver(receiver, filter);



        // INSTANTIATE SERVICE
        Intent intent = new Intent(this, BackgroundServiceBLE.class);
        // BIND_AUTO_CREATE creates the service if it is not running, but the binder arrives later
        // through mConnection.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);


    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Registration and binding are redone here because onStop undid both; the receiver built
        // in onCreate is reused.
        IntentFilter filter = new IntentFilter(ReceiverBLE.PROCESS_RESPONSE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(receiver, filter);

        Intent intent = new Intent(this, BackgroundServiceBLE.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }


        // By the time onDestroy runs, onStop has already unregistered the receiver, so a second
        // unregisterReceiver throws IllegalArgumentException; the empty catch absorbs it and any
        // other failure.
        try { unregisterReceiver(receiver); } catch (Exception e) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }


        // Usually a second unregister after onStop, so the exception is expected and ignored here.
        try { unregisterReceiver(receiver); } catch (Exception e) {}

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // We've bound to LocalService, cast the IBinder and get LocalService instance
            BackgroundServiceBLE.LocalBinder binder = (BackgroundServiceBLE.LocalBinder) service;
            // The cast holds only if the service returns its own LocalBinder within this process.
            mService = binder.getService();
            mBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };


    // FRAGMENT INTERFACE
    @Override
    public void fromFragmentHardResetPurifier1(String type) {

        // Any value other than RESET, including an unknown one, leaves the flow and opens
        // MainActivity.
        if(type.equals("RESET")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier2)
                    .commit();

            currentFragment = 2;

        }
        else{

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();

        }

    }

    // FRAGMENT INTERFACE
    @Override
    public void fromFragmentHardResetPurifier2(String type) {

        // Values other than the three handled here leave the current fragment and step unchanged.
        if(type.equals("NOT_TURNING_ON")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier3)
                    .commit();

            currentFragment = 3;

        }
        else if(type.equals("BACK")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier1)
                    .commit();

            currentFragment = 1;

        }
        else if(type.equals("CANCEL")){

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();

        }

    }

    // FRAGMENT INTERFACE
    @Override
    public void fromFragmentHardResetPurifier3(String type) {

        // TRY_AGAIN sends the user back to step 1; CONTACT_US keeps step 3 on screen while the
        // email is started.
        if(type.equals("TRY_AGAIN")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier1)
                    .commit();

            currentFragment = 1;

        }
        else if(type.equals("CONTACT_US")){


            // SEND EMAIL CONTACT US
            ContactUs.sendEmail(this);


        }
        else if(type.equals("CANCEL")){

            // GO BACK HOME
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();

        }

    }

    @Override
    public void fromFragmentHardResetPurifier4(String type) {

        // Only GOT_IT is acted on; any other value is ignored.
        if(type.equals("GOT_IT")){

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();

        }

    }

    /**
     * A non-static inner class, so onReceive can reach the activity's fragment manager, fragments
     * and step counter.
     */
    public class ReceiverBLE extends BroadcastReceiver {

        /**
         * Broadcasts reach this receiver only if their action equals this string exactly.
         */
        public static final String PROCESS_RESPONSE =
                "com.prideza.wynd.Services.HardResetPurifierActivity.PROCESS_RESPONSE";

        @Override
        public void onReceive(Context context, Intent intent) {

            // BLUETOOTH ACTION

            // Response received is connection state of purifier
            int connectionTracker = intent.getIntExtra("PURIFIER_CONNECTION_STATUS", 3);

            // A missing extra gives 3 and is ignored, as is 0; only 1 acts. For example, status 1
            // while currentFragment is 2 shows fragment 4, and status 1 on step 1 or 3 does
            // nothing.
            if(connectionTracker != 0){

                // CONNECTED
                if(connectionTracker == 1){

                    Log.d("Hard reset activity", "Purifier connected");

                    // The flow advances only from step 2, so a connection report on any other step
                    // cannot skip steps.
                    if(currentFragment == 2){

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_purifier, fragmentHardResetPurifier4)
                                .commit();

                        currentFragment = 4;

                    }

                }

            }


        }
    }

}
