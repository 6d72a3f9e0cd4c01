package com.selmetix.app.screens.ble_pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityPurifierTrackerPairingBinding;

/**
 * Walks the user through pairing the purifier with the tracker. The view model restarts Bluetooth
 * around the pairing, so this screen passes it every final adapter state change.
 */
public class PurifierTrackerPairingActivity extends
        BaseViewModelActivity<PurifierTrackerPairingViewModel.IPurifierTrackerPairingViewAction,
                PurifierTrackerPairingViewModel, ActivityPurifierTrackerPairingBinding>
        implements PurifierTrackerPairingViewModel.IPurifierTrackerPairingViewAction {

    private static final String SHOULD_GO_TO_MAIN = "SHOULD_GO_TO_MAIN";

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the final ON and OFF states count; the turning states are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                getViewModel().onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
            }
        }
    };

    /**
     * With shouldGoToMain the screen ends on the main screen, else it just closes.
     */
    public static void launch(Context context, boolean shouldGoToMain) {
        Intent intent = new Intent(context, PurifierTrackerPairingActivity.class);
        intent.putExtra(SHOULD_GO_TO_MAIN, shouldGoToMain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State changes arrive later on the main thread, so the one caused by the view model
        // disabling Bluetooth on creation still reaches the receiver.
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected PurifierTrackerPairingViewModel createViewModel() {
        return new ViewModelProvider(this, new GenericViewModelFactory<PurifierTrackerPairingViewModel>() {
            @Override
            protected PurifierTrackerPairingViewModel createInstance() {
                return new PurifierTrackerPairingViewModel(getIntent());
            }
        }).get(PurifierTrackerPairingViewModel.class);
    }

    @Override
    protected PurifierTrackerPairingViewModel.IPurifierTrackerPairingViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();
        subscribeForLoading();
    }

    @Override
    public void onBackPressed() {
        getViewModel().onBackBtnClicked();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(bluetoothStateReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purifier_tracker_pairing;
    }
}
