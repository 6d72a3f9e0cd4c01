/*
 * Hosts the app's main screen. A bottom tab bar swaps home, device, insights and a region-specific
 * map fragment into one container, and a left drawer list offers info, contact and login or logout
 * actions. onCreate builds the drawer list first, then sets the region flag from the device time
 * zone before the map fragment is created. After that it wires drawer touch handling, fragments
 * and the tab listener, and binds the BLE background service. The fragments report back through
 * string-coded listener methods to open the drawer, switch to the map, or leave for the pairing
 * screens. Login and logout clear stored session fields and replace this activity with the login
 * screen.
 */
package com.prideza.wynd.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.prideza.airbubblesinterface.maps.cn.MapsFragmentCn;
import com.prideza.airbubblesinterface.maps.row.MapsFragmentRow;
import com.prideza.airbubblesinterface.utils.Constants;
import com.prideza.wynd.R;
import com.prideza.wynd.adapters.LeftHandDrawerAdapter;
import com.prideza.wynd.constants.Variables;
import com.prideza.wynd.fragments.fragment_device.FragmentDevice;
import com.prideza.wynd.fragments.fragment_home.FragmentHome;
import com.prideza.wynd.fragments.fragment_insights.FragmentInsights;
import com.prideza.wynd.network.NetworkDataAirQuality;
import com.prideza.wynd.network.NetworkSensorOAD;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.ContactUs;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.TimeZone;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.FeedbackManager;
import net.hockeyapp.android.metrics.MetricsManager;

/**
 * The three listener interfaces let the hosted fragments hand back plain string codes, which the
 * from...Listener methods below match against exact literals.
 */
public class MainActivity extends BaseActivity implements FragmentHome.FragmentHomeListener, FragmentDevice.FragmentDeviceListener, FragmentInsights.FragmentInsightsListener {

    private static final String TAG = "MainActivity";
    private static final int LOCATION_REQUEST = 1;
    DrawerLayout Drawer;                                 // Declaring DrawerLayout
    ActionBarDrawerToggle mDrawerToggle;           // Declaring Action Bar Drawer Toggle
    /**
     * Both labels are filled in init and passed to the drawer adapter. logoutText depends on
     * Variables.flagLogin at the moment init runs.
     */
    String logoutText = "";
    String loginText = "";
    LocationManager lm;
    Context context;
    FragmentHome fragmentHome;
    FragmentDevice fragmentDevice;
    FragmentInsights fragmentInsights;
    MapsFragmentRow mapsFragmentRow;
    MapsFragmentCn mapsFragmentCn;
    /**
     * NAME and PROFILE are only handed to LeftHandDrawerAdapter in init.
     */
    String NAME = "";
    int PROFILE = R.drawable.aka;
    boolean flag_auto_mode = false;
    boolean flag_night_mode = false;
    BluetoothManager manager;
    BluetoothAdapter myBluetoothAdapter;
    BottomBar bottomBar;
    /**
     * Set true only while the devices tab is selected; each other tab resets it to false.
     */
    boolean bottomBarDeviceShown = false;
    private Toolbar toolbar;
    // Declaring Your View and Variables
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    private NetworkDataAirQuality networkDataAirQuality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must be assigned before init(), which passes context to getLogout and getLogin, and
        // before the bindService call further down.
        context = this;

        // init assigns mRecyclerView, so it has to run before the item touch listener is attached
        // below.
        init();

        // Sets Constants.IS_CHINA, which the fragment creation below and openAirBubbles both read,
        // so it must precede them.
        checkForVersion();

        // Only onSingleTapUp returns true, so mGestureDetector.onTouchEvent reports true just on
        // the release of a single tap. Drags and flings return false and leave scrolling to the
        // list.
        final GestureDetector mGestureDetector = new GestureDetector(MainActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Returns null when the touch lands outside every row, and then no action runs.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    // Row positions map to actions: 3 is login or logout, 2 sends the contact
                    // email, 1 opens the info screen, and any other row, such as 0, only closes
                    // the drawer. For row 3, VAL_SKIP_LOGIN equal to "true" calls logIn. A null,
                    // empty or any other value calls logOut.
                    if (recyclerView.getChildPosition(child) == 3) {
                        if ((PreferenceValues.VAL_SKIP_LOGIN == null) || (PreferenceValues.VAL_SKIP_LOGIN.equals(""))) {
                            logOut();
                        } else {
                            if (PreferenceValues.VAL_SKIP_LOGIN.equals("true")) {
                                logIn();
                            } else {
                                logOut();
                            }
                        }
                    } else if (recyclerView.getChildPosition(child) == 2) {
                        ContactUs.sendEmail(MainActivity.this);
                        Drawer.closeDrawers();
                    } else if (recyclerView.getChildPosition(child) == 1) {
                        Intent transferIntent2 = new Intent(MainActivity.this, InfoScreenActivity.class);
                        startActivity(transferIntent2);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        Drawer.closeDrawers();
                    }
                    // Returning true claims the tap so the row's own views do not also handle it.
                    // Returning false lets the touch reach the list normally.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        Drawer = (DrawerLayout) findViewById(R.id.DrawerLayout);

        // Both overrides only call super, so the toggle keeps its default open and close
        // behaviour.
        mDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, Drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }
        };

        Drawer.setDrawerListener(mDrawerToggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState();

        manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);

        // getSystemService can return null, and myBluetoothAdapter then stays null.
        if (manager != null) {
            myBluetoothAdapter = manager.getAdapter();
        }

        // Each fragment is built once here and reused, so switching tabs replaces the container
        // with the same instance every time.
        fragmentHome = new FragmentHome();
        fragmentDevice = new FragmentDevice();
        fragmentInsights = new FragmentInsights();
        // Only the map fragment for the current region is created and the other field stays null.
        // openAirBubbles branches on the same flag, so it always gets the instance that exists.
        if (Constants.IS_CHINA) {
            mapsFragmentCn = new MapsFragmentCn();

        } else {
            mapsFragmentRow = new MapsFragmentRow();

        }


        lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        NetworkSensorOAD.checkLatestFirmwareVersion(getApplicationContext());

        ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");

        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Every tab replaces the contents of fragment_container. The map tab goes through
                // openAirBubbles so the region choice lives in one place.
                if (tabId == R.id.tab_my_air_quality) {
                    bottomBarDeviceShown = false;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentHome).commit();
                } else if (tabId == R.id.tab_devices) {
                    bottomBarDeviceShown = true;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentDevice).commit();
                } else if (tabId == R.id.tab_insights) {
                    bottomBarDeviceShown = false;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentInsights).commit();

                } else if (tabId == R.id.tab_air_around_me) {
                    openAirBubbles();
                    bottomBarDeviceShown = false;
                }
            }
        });

        // BIND_AUTO_CREATE starts the BLE service if it is not already running. onStop unbinds and
        // onRestart binds again.
        Intent mBLEIntent = new Intent(context, BackgroundServiceBLE.class);
        // The same mConnection is later passed to unbindService in onStop and onDestroy and bound
        // again in onRestart.
        context.bindService(mBLEIntent, mConnection, Context.BIND_AUTO_CREATE);

        // HOCKEY APP Metric Manager Register must be called once in your Application or Base Activity.
        MetricsManager.register(this, getApplication());

        // HOCKEY APP
        FeedbackManager.register(this);
    }

    private void init() {


        // Computed before the adapter is built, so the drawer shows the labels as they stood when
        // the activity was created.
        logoutText = getLogout(Variables.flagLogin, context);
        loginText = getLogin(context);

        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView); // Assigning the RecyclerView Object to the xml View

        mRecyclerView.setHasFixedSize(true);                            // Letting the system know that the list objects are of fixed size

        mAdapter = new LeftHandDrawerAdapter(MainActivity.this, NAME, PROFILE, loginText, logoutText);       // Creating the drawer adapter

        mRecyclerView.setAdapter(mAdapter);                              // Setting the adapter to RecyclerView

        mLayoutManager = new LinearLayoutManager(MainActivity.this);                 // Creating a layout Manager

        mRecyclerView.setLayoutManager(mLayoutManager);                 // Setting the layout Manager

    }

    /**
     * Called from the tab listener and from the home fragment callback. It relies on onCreate
     * having created the fragment that matches IS_CHINA.
     */
    private void openAirBubbles() {
        if (Constants.IS_CHINA) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mapsFragmentCn).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mapsFragmentRow).commit();
        }


    }

    /**
     * Only an exact id match counts. A device set to "Asia/Shanghai" gets IS_CHINA true, while
     * "Asia/Hong_Kong" or "Europe/London" gets false.
     */
    private void checkForVersion() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        Log.d("TimeZone", id);
        // set to true if the device time zone is Asia/Shanghai
        Constants.IS_CHINA = "Asia/Shanghai".equals(id);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after a stop, never on first launch, so this bind does not overlap
        // the one made in onCreate.
        context.bindService(new Intent(context, BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {

        // Unbinding happens only when ismBound reports a live binding. Any exception from
        // unbindService is caught and ignored, and the flag is then left unchanged.
        if (ismBound()) {
            try {
                unbindService(mConnection);
                setmBound(false);
            } catch (Exception e) {
            }
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Covers destruction while still bound. When onStop has already cleared the flag, this
        // block does nothing.
        if (ismBound()) {
            try {
                unbindService(mConnection);
                setmBound(false);
            } catch (Exception e) {
            }
        }

        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checking for crashes from HockeyApp
        checkForCrashes();
    }

    /**
     * Registers the HockeyApp crash manager.
     */
    private void checkForCrashes() {
        // Runs on every onResume, since checkForCrashes is called from there.
        CrashManager.register(this);
    }

    /**
     * Unpairs both devices, signs out of the social login, starts LoginActivity and finishes. The
     * preference fields are cleared after finish(), which only schedules destruction, so those
     * lines still run. The token and email become null while the other values become empty
     * strings, and writeToMemory is called last.
     */
    private void logOut() {
        BackgroundServiceBLE.unpairPurifier();
        BackgroundServiceBLE.unpairTracker();

        getWyndApplication().logoutFacebook();

        Intent i = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();


        PreferenceValues.VAL_SKIP_LOGIN = "";
        PreferenceValues.VAL_WECHAT_LOGIN = "";
        PreferenceValues.VAL_WECHAT_NAME = "";
        PreferenceValues.VAL_WECHAT_IMGURL = "";
        PreferenceValues.VAL_WYND_ACCESS_TOKEN = null;
        PreferenceValues.VAL_WYND_EMAIL_LOGIN = null;
        Preferences.writeToMemory();


    }

    /**
     * Unlike logOut, this clears only the skip-login flag. Paired devices and the other stored
     * values are left as they are.
     */
    private void logIn() {

        PreferenceValues.VAL_SKIP_LOGIN = "";
        Preferences.writeToMemory();
        Intent i = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();

    }


    // call backs from fragment home
    @Override
    public void fromFragmentHomeListener(String type) {

        // A null type makes the string switch throw NullPointerException, and codes that match no
        // case are ignored.
        switch (type) {
            case "FRAGMENT_HOME_BLE_OPEN_PAIRING":
                openTrackerPairingActivity();
                // launch pairing activity
                break;
            case "FRAGMENT_HOME_SERVER_CLICK_NORMAL":

                // Highlights the tab at index 2 with animation, then shows the map fragment
                // directly.
                bottomBar.selectTabAtPosition(2, true);

                openAirBubbles();
                break;


            case "FRAGMENT_HOME_OPEN_MENU":
                Drawer.openDrawer(Gravity.LEFT); // Opening the Drawer
                break;
        }
    }

    // call backs from fragment device
    @Override
    public void fromFragmentDeviceListener(String type) {
        // The purifier and tracker cases only write a debug log.
        switch (type) {
            case "FRAGMENT_DEVICE_OPEN_PAIRING":
                openBothPairingActivity();
                break;
            case "FRAGMENT_DEVICE_OPEN_MENU":
                Drawer.openDrawer(Gravity.LEFT); // Opening the Drawer
                break;
            case "FRAGMENT_DEVICE_SHOW_PURIFIER":
                Log.d(TAG, "show purifier");
                break;
            case "FRAGMENT_DEVICE_SHOW_TRACKER":
                Log.d(TAG, "show tracker");
                break;
        }
    }

    @Override
    public void fromFragmentInsights(String type) {
        switch (type) {

            // This code contains a space, unlike the underscore-style codes from the other
            // fragments, so senders must match it exactly.
            case "OPEN DRAWER":
                // Opening the Drawer
                Drawer.openDrawer(Gravity.LEFT);
                break;
        }
    }

    /**
     * Passes PAIRING with the value SENSOR. openBothPairingActivity sends no extra, and both
     * methods finish this activity after starting the pairing screen.
     */
    private void openTrackerPairingActivity() {
        Intent mIntent = new Intent(this, PairingOnboardingActivity.class);
        mIntent.putExtra("PAIRING", "SENSOR");
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        startActivity(mIntent);
        finish();
    }

    private void openBothPairingActivity() {
        Intent mIntent = new Intent(this, PairingOnboardingActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        startActivity(mIntent);
        finish();
    }
}
