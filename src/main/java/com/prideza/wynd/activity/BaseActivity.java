package com.prideza.wynd.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.prideza.wynd.R;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.handler.BluetoothHandler;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.preferences.Preferences;

/**
 * Base for screens that use the BLE service and adapter state. mConnection is public so a subclass
 * can pass it to bindService. mService and mBound change only through it or setmBound.
 */
public class BaseActivity extends AppCompatActivity implements BluetoothHandler.BLEListenerCallback{
    private static final String TAG = "BaseActivity";

    private final String RECEIVER_BLUETOOTH = "RECEIVER_BLUETOOTH";

    public WyndApplication getWyndApplication(){
        return (WyndApplication) getApplication();
    }

    private BroadcastReceiver bluetoothReceiver;

    private BluetoothActionListener bluetoothActionListener;

    /**
     * Methods to be implemented by user interfaces
     */
    public interface BluetoothActionListener {
        void bluetoothTurningOn();
        void bluetoothEnabled();
        void bluetoothTurningOff();
        void bluetoothNotEnabled();
    }

    private boolean mBound = false;

    public BackgroundServiceBLE mService;

    //*************************************************************************
    //*************************************************************************
    // CALLBACK TO GET SERVICE
    //*************************************************************************
    //*************************************************************************
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // We've bound to LocalService, cast the IBinder and get LocalService instance
            BackgroundServiceBLE.LocalBinder binder = (BackgroundServiceBLE.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // mService keeps its last value here. Check mBound before using it.
            mBound = false;
        }
    };
    //*************************************************************************
    //*************************************************************************
    // END CALLBACK SERVICE
    //*************************************************************************
    //*************************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ler dados da memória
        Preferences.readFromMemory();
    }

    @Override
    public void onPause(){
        super.onPause();

        // Gravar dados em memória
        Preferences.writeToMemory();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Gravar dados em memória
        Preferences.writeToMemory();
    }


    // *********************************************************************************************
    // BLE FUNCTIONS
    /**
     * Checks if bluetooth adapter is on or off.
     * @return true if adapter is on, false otherwise.
     */
    public boolean isBluetoothAdapterOn(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter reports off.
        if(bluetoothAdapter == null){
            //Means the device hasn't any bluetooth adapter.
            return false;
        }

        // Getting state of bluetooth adapter.
        return bluetoothAdapter.isEnabled();
    }


    /**
     * Sets bluetooth action listener, which is a listener implemented in user interface
     * @param listener is the listener to set.
     */
    public void setBluetoothListener(Context context, BluetoothActionListener listener){
        this.bluetoothActionListener = listener;

        new BluetoothHandler(context, this);

        // Call at most once per unRegisterService. A second call replaces bluetoothReceiver, and
        // only the latest receiver gets unregistered.
        registerService(context, RECEIVER_BLUETOOTH);
    }

    /**
     * Register bluetooth adapter receiver.
     * @param context is the application context.
     */
    private void registerService(Context context, String whichReceiver){
        if (whichReceiver.equals(RECEIVER_BLUETOOTH)) {

            bluetoothReceiver = new BluetoothHandler();

            // Registering receiver and intent filter
            IntentFilter bleIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Airplane mode toggles are delivered to the same receiver as adapter state changes.
            bleIntentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);

            // Registers the receiver
            context.registerReceiver(bluetoothReceiver, bleIntentFilter);
        }
    }

    /**
     * Unregister bluetooth adapter receiver registered.
     * @param context is the application context.
     */
    public void unRegisterService(Context context){
        // The null check makes repeated calls a no-op once the receiver has been released.
        if(bluetoothReceiver != null) {
            try{
                // Unregister the bluetooth adapter receiver
                context.unregisterReceiver(bluetoothReceiver);
                // Cleared only after a successful unregister, so a failed attempt keeps the
                // reference for a retry.
                bluetoothReceiver = null;
            }
            catch(Exception e){
                // unregisterReceiver throws if the receiver was not registered on this context.
                // Pass the same context given to setBluetoothListener.
                e.printStackTrace();
            }
        }
    }

    /*
    * The following methods should only be called when implementing a class the implements the BaseActivity. <br>
    * Such as once BaseActivity is listeningBluetooth, a Broadcast Receiver is created in the callback of the change in Bluetooth state.
    * This class implements BLEListenerCallback. So it has a listener and once the change happens, we'll
    * have 4 scenarios. Scenario when Bluetooth is on, when Bluetooth is off, when Turning Bluetooth on and when Turning Bluetooth off.
     */

    //Place here the code to do when Bluetooth is on
    @Override
    public void bluetoothIsOn(){
        // These four callbacks forward to bluetoothActionListener, so setBluetoothListener must
        // have run first.
        bluetoothActionListener.bluetoothEnabled();
    }

    //Place here the code to do when Bluetooth is turning on
    @Override
    public void bluetoothTurningOn(){
        bluetoothActionListener.bluetoothTurningOn();
    }

    //Place here the code to do when Bluetooth is turning off
    @Override
    public void bluetoothTurningOff(){
        bluetoothActionListener.bluetoothTurningOff();
    }

    //Place here the code to do when Bluetooth is off
    @Override
    public void bluetoothIsOff(){
        bluetoothActionListener.bluetoothNotEnabled();
    }


    public boolean ismBound() {
        return mBound;
    }

    public void setmBound(boolean mBound) {
        this.mBound = mBound;
    }

    /**
     * Logged in gives nav_drawer_4, otherwise nav_drawer_3. A lookup failure is logged and gives
     * an empty string.
     */
    public String getLogout(boolean isLoggedIn, Context context){

        try {
            if(isLoggedIn){
                return context.getString(R.string.nav_drawer_4);
            }else{
                return context.getString(R.string.nav_drawer_3);
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    public String getLogin(Context context){

        try{
            // Same resource as the logged-in branch of getLogout.
            return context.getString(R.string.nav_drawer_4);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    // *********************************************************************************************


    // *********************************************************************************************
    // PERMISSIONS
    public void requestPermission (Activity activityFrom, String[] permissions, int REQUEST){
        // Results arrive in activityFrom's onRequestPermissionsResult with the same REQUEST code.
        ActivityCompat.requestPermissions(activityFrom, permissions, REQUEST);
    }
    // *********************************************************************************************
}
