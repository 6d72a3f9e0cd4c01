/*
 * Runs a four-step reset guide for the tracker, with fragments replaced in one container and the
 * current step kept in currentFragment. Each fragment sends a string action to its callback here,
 * which moves between steps, sends a contact email, or goes back to MainActivity. ReceiverBLE
 * listens for tracker connection status from the Bluetooth service and jumps from step 2 to step 4
 * once status 1 arrives. Receiver registration and service binding follow the lifecycle: made in
 * onCreate, released in onStop, made again in onRestart.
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
import com.prideza.wynd.fragments.HardReset.FragmentHardResetTracker1;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetTracker2;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetTracker3;
import com.prideza.wynd.fragments.HardReset.FragmentHardResetTracker4;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.utils.ContactUs;

public class HardResetTrackerActivity extends AppCompatActivity implements
        FragmentHardResetTracker1.FragmentHardResetTracker1_Listener,
        FragmentHardResetTracker2.FragmentHardResetTracker2_Listener,
        FragmentHardResetTracker3.FragmentHardResetTracker3_Listener,
        FragmentHardResetTracker4.FragmentHardResetTracker4_Listener{

    BackgroundServiceBLE mService;

    /**
     * Becomes true only in onServiceConnected, and the unbind calls in onStop and onDestroy are
     * guarded by it.
     */
    boolean mBound = false;

    /**
     * One instance serves the whole activity life; onRestart registers this same object again.
     */
    private ReceiverBLE receiver;

    /**
     * Static, so it carries over between instances. onCreate shows fragment 1 and sets this
     * value back to 1.
     */
    private static int currentFragment = 1;

    /**
     * Held as fields so that returning to step 1 reuses the existing fragment objects.
     */
    FragmentHardResetTracker1 fragmentHardResetTracker1;
    FragmentHardResetTracker2 fragmentHardResetTracker2;
    FragmentHardResetTracker3 fragmentHardResetTracker3;
    FragmentHardResetTracker4 fragmentHardResetTracker4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hard_reset_tracker);

        // INSTANTIATE FRAGMENTS
        fragmentHardResetTracker1 = new FragmentHardResetTracker1();

        fragmentHardResetTracker2 = new FragmentHardResetTracker2();

        fragmentHardResetTracker3 = new FragmentHardResetTracker3();

        fragmentHardResetTracker4 = new FragmentHardResetTracker4();


        // LOAD MAIN FRAGMENT
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker1)
                .commit();

        // The value has to match the fragment just shown, because the receiver moves to step 4
        // only when it reads 2.
        currentFragment = 1;


        IntentFilter filter = new IntentFilter(ReceiverBLE.PROCESS_RESPONSE);
        // An intent's categories must all be in the filter, so this lets broadcasts that carry
        // CATEGORY_DEFAULT match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new ReceiverBLE();
        registerReceiver(receiver, filter);



        // INSTANTIATE SERVICE
        Intent intent = new Intent(this, BackgroundServiceBLE.class);
        // The service is created if needed, and mService is set only later, in onServiceConnected.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);


    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // onStop unregistered the receiver and unbound the service, so both are restored here
        // before the activity shows again.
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


        // onDestroy repeats this after onStop, so the second call throws IllegalArgumentException,
        // which the empty catch swallows.
        try { unregisterReceiver(receiver); } catch (Exception e) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }


        // Normally already unregistered by onStop; the exception is caught and dropped.
        try { unregisterReceiver(receiver); } catch (Exception e) {}

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // We've bound to LocalService, cast the IBinder and get LocalService instance
            BackgroundServiceBLE.LocalBinder binder = (BackgroundServiceBLE.LocalBinder) service;
            // Works only when the bound service hands back its LocalBinder in the same process.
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
    public void fromFragmentHardResetTracker1(String type) {

        // Every value except RESET ends the guide and returns to MainActivity with a fade.
        if(type.equals("RESET")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker2)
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
    public void fromFragmentHardResetTracker2(String type) {

        // Unrecognised values fall through all three branches and change nothing.
        if(type.equals("NOT_TURNING_ON")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker3)
                    .commit();

            currentFragment = 3;

        }
        else if(type.equals("BACK")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker1)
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
    public void fromFragmentHardResetTracker3(String type) {

        // TRY_AGAIN restarts at step 1, CONTACT_US stays on step 3, and CANCEL returns home.
        if(type.equals("TRY_AGAIN")){

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker1)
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
    public void fromFragmentHardResetTracker4(String type) {

        // Any value other than GOT_IT is ignored.
        if(type.equals("GOT_IT")){

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();

        }

    }

    /**
     * Being an inner class, it reads currentFragment and the fragments and commits transactions on
     * this activity.
     */
    public class ReceiverBLE extends BroadcastReceiver {

        /**
         * Must equal the action of the broadcasts carrying the tracker status, or onReceive never
         * runs.
         */
        public static final String PROCESS_RESPONSE =
                "com.prideza.wynd.Services.HardResetTrackerActivity.PROCESS_RESPONSE";

        @Override
        public void onReceive(Context context, Intent intent) {

            // BLUETOOTH ACTION

            // Response received is connection state of tracker
            int connectionTracker = intent.getIntExtra("TRACKER_CONNECTION_STATUS", 3);

            // The default 3 covers a missing extra. Trace: 0 and 3 are ignored; 1 with
            // currentFragment at 2 shows fragment 4 and sets 4; 1 on another step does nothing.
            if(connectionTracker != 0){

                // CONNECTED
                if(connectionTracker == 1){

                    Log.d("Hard reset activity", "Tracker connected");

                    // Only step 2 advances on connection, so steps 1 and 3 keep their own buttons
                    // as the way forward.
                    if(currentFragment == 2){

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_hard_reset_tracker, fragmentHardResetTracker4)
                                .commit();

                        currentFragment = 4;

                    }

                }

            }


        }
    }

}
