/*
 * Runs a one-minute tracker pairing attempt on the fragment_tracker_2_2 screen and reports the
 * outcome through FragmentTrackerSetPairingListener2. onCreateView calls
 * BackgroundServiceBLE.start_pairing_tracker and starts a 60-second CountDownTimer. onStop sets
 * pairingStoppedOnStop and cancels both. Expiry stops pairing and reports PAIRING EXPIRED, and the
 * button reports NOT ON.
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

import com.prideza.wynd.R;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

public class FragmentTrackerSetPairing2 extends Fragment {

    Button bItsNotTurningOn;
    /**
     * Created in onCreateView; the lifecycle methods below cancel and restart this one instance.
     */
    CountDownTimer timerTrackerPairing;
    /**
     * Starts false and is reset in onCreateView, so only an intervening onStop makes onStart
     * restart pairing.
     */
    boolean pairingStoppedOnStop = false;

    // String constants
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_ON = "NOT ON";
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_EXPIRED = "PAIRING EXPIRED";

    FragmentTrackerSetPairingListener2 activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            activityCommander = (FragmentTrackerSetPairingListener2) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracker_2_2, container, false);

        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        // 60000 ms with 1000 ms ticks. onTick does nothing and onFinish fires once if a full
        // minute passes without cancel().
        timerTrackerPairing = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Stops pairing before telling the activity the attempt expired.
                BackgroundServiceBLE.stopPairing();
                activityCommander.fromFragmentTrackerSetPairing2(FragmentTrackerSetPairing2.FROM_FRAGMENT_TRACKER_SET_PAIR_EXPIRED);
            }
        };


        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentTrackerSetPairing2(FragmentTrackerSetPairing2.FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_ON);
            }
        });

        // start pairing
        pairingStoppedOnStop = false;
        // Started here rather than in onStart, which is why the flag is cleared just above.
        BackgroundServiceBLE.start_pairing_tracker();
        timerTrackerPairing.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing and the timer were stopped in onStop; request pairing again when the user returns.
        if (pairingStoppedOnStop) {
            pairingStoppedOnStop = false;
            BackgroundServiceBLE.start_pairing_tracker();
            // start() counts a full 60 s again. Example: leaving at 50 s and returning gives
            // another 60 s, not 10 s.
            timerTrackerPairing.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set first so the next onStart repeats the pairing start.
        pairingStoppedOnStop = true;
        timerTrackerPairing.cancel();
        BackgroundServiceBLE.stopPairing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy() and cancels a timer that may have been restarted
        // since the last onStop.
        timerTrackerPairing.cancel();
        BackgroundServiceBLE.stopPairing();
    }

    public interface FragmentTrackerSetPairingListener2 {
        /**
         * Receives NOT ON or PAIRING EXPIRED on the main thread.
         */
        public void fromFragmentTrackerSetPairing2(String result);
    }
}
