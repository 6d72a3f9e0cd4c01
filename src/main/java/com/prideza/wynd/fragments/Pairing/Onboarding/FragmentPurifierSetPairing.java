/*
 * Runs a one-minute pairing attempt while this screen is visible and reports the outcome to the
 * hosting activity through FragmentPurifierSetPairingListener. onCreateView calls
 * BackgroundServiceBLE.start_pairing_purifier and starts a 60-second CountDownTimer. onStop
 * cancels both and sets pairingStopped, and onStart restarts them only when that flag is set. If
 * the timer runs out, it requests a stop and reports PAIRING EXPIRED. The button reports NOT ON
 * instead. onStop and onDestroy also pass the saved context to the inherited unRegisterService.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

public class FragmentPurifierSetPairing extends BaseFragment {

    private CountDownTimer timerWyndPairing;
    /**
     * True only between onStop and the next onStart. On first display, onCreateView has already
     * started pairing, so onStart sees false and does not start a second session.
     */
    private boolean pairingStopped;
    private TextView tvFindWynd;
    private Button bItsNotTurningOn;
    private Button bItsOn;
    /**
     * Saved from getContext() in onCreateView so that onStop and onDestroy can hand the same
     * context to unRegisterService.
     */
    private Context context;
    // String constants
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_ON = "NOT ON";
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_EXPIRED = "PAIRING EXPIRED";

    private FragmentPurifierSetPairingListener activityCommander;

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment.
     */
    public FragmentPurifierSetPairing(){

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            activityCommander = (FragmentPurifierSetPairingListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wynd_2, container, false);

        tvFindWynd = (TextView) view.findViewById(R.id.tvFindWynd);
        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        context = getContext();

        // Counts down 60000 ms with 1000 ms ticks. Ticks do nothing, so only onFinish matters, and
        // it fires 60 s after start() unless cancel() runs first.
        timerWyndPairing = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The stop request is issued before the activity hears of the expiry, so pairing
                // is already being stopped when the result is handled.
                BackgroundServiceBLE.stopPairing();
                activityCommander.fromFragmentPurifierSetPairing(FragmentPurifierSetPairing.FROM_FRAGMENT_PURIFIER_SET_PAIRING_EXPIRED);
            }
        };


        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPurifierSetPairing(FragmentPurifierSetPairing.FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_ON);
            }
        });

        // start pairing
        pairingStopped = false;
        // Pairing is requested first and the timer then measures the 60 s from this point.
        BackgroundServiceBLE.start_pairing_purifier();
        timerWyndPairing.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: the user leaves at 20 s, so onStop cancels the timer and sets the flag. On
        // return, start() counts a fresh 60 s rather than the remaining 40 s.
        if (pairingStopped) {
            pairingStopped = false;
            BackgroundServiceBLE.start_pairing_purifier();
            timerWyndPairing.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps onFinish from reporting an expiry while the fragment is not
        // visible.
        timerWyndPairing.cancel();
        BackgroundServiceBLE.stopPairing();
        pairingStopped = true;
        unRegisterService(context);
    }

    @Override
    public void onDestroy() {
        // Runs the same teardown as onStop, before super.onDestroy().
        timerWyndPairing.cancel();
        BackgroundServiceBLE.stopPairing();
        unRegisterService(context);
        super.onDestroy();
    }

    public interface FragmentPurifierSetPairingListener {
        /**
         * Receives NOT ON from the button or PAIRING EXPIRED from the timer, on the main thread.
         */
        public void fromFragmentPurifierSetPairing(String result);
    }

}
