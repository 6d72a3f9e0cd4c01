/*
 * Runs a one-minute pairing attempt on the fragment_wynd_2_2 screen and reports the outcome to the
 * hosting activity through FragmentPurifierSetPairingListener2. onCreateView calls
 * BackgroundServiceBLE.start_pairing_purifier and starts a 60-second CountDownTimer. onStop sets
 * pairingStopped and stops both, and onStart restarts them only when that flag is set. Expiry
 * reports PAIRING EXPIRED after a stop request, and the button reports NOT ON.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

public class FragmentPurifierSetPairing2 extends BaseFragment {

    private Button bItsNotTurningOn;
    /**
     * Assigned in onCreateView; onStart, onStop and onDestroy then cancel or restart this same
     * instance.
     */
    CountDownTimer timerWyndPairing;
    /**
     * Initialised to false and reset in onCreateView, so only an onStop can make onStart restart
     * pairing.
     */
    private boolean pairingStopped = false;

    // String constants
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_ON = "NOT ON";
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_EXPIRED = "PAIRING EXPIRED";

    private FragmentPurifierSetPairingListener2 activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            activityCommander = (FragmentPurifierSetPairingListener2) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wynd_2_2, container, false);

        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        // 60000 ms total with 1000 ms ticks. onTick is empty, so the single effect is onFinish
        // after a full, uncancelled minute.
        timerWyndPairing = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Pairing is stopped before the expiry is reported to the activity.
                BackgroundServiceBLE.stopPairing();
                activityCommander.fromFragmentPurifierSetPairing2(FragmentPurifierSetPairing2.FROM_FRAGMENT_PURIFIER_SET_PAIRING_EXPIRED);
            }
        };


        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPurifierSetPairing2(FragmentPurifierSetPairing2.FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_ON);
            }
        });

        // start pairing
        pairingStopped = false;
        // Started here rather than in onStart, so the first onStart finds the flag false and does
        // not start again.
        BackgroundServiceBLE.start_pairing_purifier();
        timerWyndPairing.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: stopped at 45 s and resumed later, the timer restarts at a full 60 s because
        // start() always counts from its whole duration.
        if (pairingStopped) {
            pairingStopped = false;
            BackgroundServiceBLE.start_pairing_purifier();
            timerWyndPairing.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before teardown, so the next onStart repeats the pairing start.
        pairingStopped = true;
        BackgroundServiceBLE.stopPairing();
        // onFinish is posted on the main thread that also runs onStop, so it cannot run between
        // these two calls.
        timerWyndPairing.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BackgroundServiceBLE.stopPairing();
        // Also cancels here in case the timer was restarted after the last onStop.
        timerWyndPairing.cancel();
    }

    public interface FragmentPurifierSetPairingListener2 {
        public void fromFragmentPurifierSetPairing2(String result);
    }
}
