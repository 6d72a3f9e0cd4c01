/*
 * Runs a one-minute tracker pairing attempt while the fragment_tracker_2 screen is visible and
 * reports the outcome through FragmentTrackerSetPairingListener. onCreateView calls
 * BackgroundServiceBLE.start_pairing_tracker and starts a 60-second CountDownTimer. onStop sets
 * pairingStopped and stops both, and onStart restarts them only when that flag is set. If the
 * timer finishes, pairing is stopped and PAIRING EXPIRED is reported; the button reports NOT ON.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

public class FragmentTrackerSetPairing extends Fragment {

    CountDownTimer timerTrackerPairing;
    TextView tvFindTracker;
    Button bItsNotTurningOn;

    // String constants
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_ON = "NOT ON";
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_EXPIRED = "PAIRING EXPIRED";

    FragmentTrackerSetPairingListener activityCommander;

    /**
     * True only between onStop and the following onStart. Because onCreateView starts pairing
     * itself, the first onStart sees false and does not start twice.
     */
    boolean pairingStopped;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            activityCommander = (FragmentTrackerSetPairingListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracker_2, container, false);

        tvFindTracker = (TextView) view.findViewById(R.id.tvFindTracker);
        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        // Counts 60000 ms in 1000 ms ticks. The ticks are ignored and onFinish runs once after a
        // full uncancelled minute.
        timerTrackerPairing = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The stop request precedes the expiry report to the activity.
                BackgroundServiceBLE.stopPairing();
                activityCommander.fromFragmentTrackerSetPairing(FragmentTrackerSetPairing.FROM_FRAGMENT_TRACKER_SET_PAIR_EXPIRED);
            }
        };


        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentTrackerSetPairing(FragmentTrackerSetPairing.FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_ON);
            }
        });

        // start pairing
        pairingStopped = false;
        // Pairing is requested before the timer starts, so the 60 s window counts from here.
        BackgroundServiceBLE.start_pairing_tracker();
        timerTrackerPairing.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: the user leaves at 30 s and returns. Pairing is requested again and the timer
        // counts a fresh 60 s, not the remaining 30 s.
        if (pairingStopped) {
            pairingStopped = false;
            BackgroundServiceBLE.start_pairing_tracker();
            timerTrackerPairing.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pairingStopped = true;
        // Cancelling keeps onFinish from reporting an expiry while the screen is hidden.
        timerTrackerPairing.cancel();
        BackgroundServiceBLE.stopPairing();
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy(), repeating the steps from onStop.
        timerTrackerPairing.cancel();
        BackgroundServiceBLE.stopPairing();
        super.onDestroy();
    }

    public interface FragmentTrackerSetPairingListener {
        /**
         * Receives NOT ON or PAIRING EXPIRED on the main thread.
         */
        public void fromFragmentTrackerSetPairing(String result);
    }
}
