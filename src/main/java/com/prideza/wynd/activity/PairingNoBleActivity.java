package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prideza.wynd.R;

/**
 * No BLE Pairing activity.
 * Shown while Bluetooth is off; continues to onboarding once it is enabled.
 */

public class PairingNoBleActivity extends BaseActivity implements BaseActivity.BluetoothActionListener {
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.no_ble_pairing);
		context = this;
		Button mOnboardingButton = (Button) findViewById(R.id.bCancelPairing);
		// Leaves pairing for MainActivity without waiting for Bluetooth.
		mOnboardingButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent launchNextActivity = new Intent(PairingNoBleActivity.this, MainActivity.class);
				startActivity(launchNextActivity);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				finish();
			}
		});
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Registers for Bluetooth state callbacks. Only bluetoothEnabled moves on, so the screen
		// leaves by itself only when Bluetooth turns on.
		setBluetoothListener(this, this);
		// Bluetooth turned on while this screen was stopped (e.g. in the system settings) sent its
		// broadcast to no listener, so it moves on here.
		if (isBluetoothAdapterOn()) {
			bluetoothEnabled();
		}
	}
	@Override
	protected void onStop() {
		// unRegisterService is called here and again in onDestroy, so it runs twice for a screen
		// that stops and is then destroyed.
		super.onStop();
		unRegisterService(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unRegisterService(context);
	}
	@Override
	public void bluetoothEnabled() {
		Intent launchNextActivity = new Intent(this, PairingOnboardingActivity.class);
		startActivity(launchNextActivity);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		finish();
	}

	/**
	 * The other states need no action; the screen stays until Bluetooth is enabled or the user
	 * cancels.
	 */
	@Override
	public void bluetoothTurningOn() {

	}

	@Override
	public void bluetoothNotEnabled() {

	}

	@Override
	public void bluetoothTurningOff() {

	}
}
