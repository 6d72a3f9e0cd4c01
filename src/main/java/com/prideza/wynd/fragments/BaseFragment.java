/*
 * Base fragment that passes Bluetooth adapter state on to a listener supplied by a subclass.
 * setBluetoothListener stores the listener, creates a BluetoothHandler with this fragment as its
 * callback, and registers a receiver for adapter-state and airplane-mode broadcasts. The four
 * callback overrides then forward each state to the listener. Android requires registered
 * receivers to be released, which unRegisterService does with a context.
 */
package com.prideza.wynd.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.prideza.wynd.activity.BaseActivity;
import com.prideza.wynd.handler.BluetoothHandler;

public class BaseFragment extends Fragment implements BluetoothHandler.BLEListenerCallback {

	public interface BluetoothActionListener {
     void bluetoothEnabled();
	 void bluetoothNotEnabled();
	 void bluetoothTurningOn();

	 void bluetoothTurningOff();
	}
	private BluetoothActionListener bluetoothActionListener;
	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
	/**
	 * Reports false on devices with no Bluetooth adapter, where getDefaultAdapter returns null.
	 */
	public boolean isBluetoothAdapterOn() {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null)
			return false;
		return mBluetoothAdapter.isEnabled();
	}
	private final String RECEIVER_BLUETOOTH = "RECEIVER_BLUETOOTH";
	private BroadcastReceiver bluetoothReceiver;

	public void setBluetoothListener(Context context,BluetoothActionListener listener) {
		this.bluetoothActionListener = listener;
		new BluetoothHandler(context, this);
		registerService(context, RECEIVER_BLUETOOTH);
	}
	/**
	 * The string is first mapped to a case number; an unknown string leaves it at -1, and then
	 * nothing is registered.
	 */
	private void registerService(Context context, String intent) {

		int switchCase = -1;
		switch (intent) {
			case RECEIVER_BLUETOOTH:
				switchCase = 0;
				break;
			default:

		}
		switch (switchCase) {
			case 0:
				bluetoothReceiver = new BluetoothHandler();
				IntentFilter serviceFilter = new IntentFilter(
						BluetoothAdapter.ACTION_STATE_CHANGED);
				serviceFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
				context.registerReceiver(bluetoothReceiver, serviceFilter);
				break;
		}

	}

	public void unRegisterService( Context context ) {

		// Android throws IllegalArgumentException for a receiver that is not registered, so a
		// repeated call is logged instead of crashing.
		if(bluetoothReceiver != null)
			try{ context.unregisterReceiver(bluetoothReceiver); }catch (IllegalArgumentException e) { e.printStackTrace(); }

	}

	/**
	 * These callbacks dereference the listener, so setBluetoothListener must run before any state
	 * arrives.
	 */
	@Override
	public void bluetoothIsOn() {
		 bluetoothActionListener.bluetoothEnabled();
	}

	@Override
	public void bluetoothTurningOn() {
        bluetoothActionListener.bluetoothTurningOn();
	}

	@Override
	public void bluetoothTurningOff() {
		bluetoothActionListener.bluetoothTurningOff();
	}

	@Override
	public void bluetoothIsOff() {
		bluetoothActionListener.bluetoothNotEnabled();

	}
}
