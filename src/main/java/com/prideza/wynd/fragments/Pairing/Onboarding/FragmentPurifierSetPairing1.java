/*
 * Asks the user whether the device light is blinking and reports the answer to the hosting
 * activity through FragmentPurifierSetPairingListener1. onAttach stores the activity as the
 * listener, then onCreateView inflates fragment_wynd_2_1 and wires two buttons. Each button sends
 * its own constant.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prideza.wynd.R;

/**
 * No constructor is declared, so Java supplies the public no-argument one Android needs to
 * re-create the fragment.
 */
public class FragmentPurifierSetPairing1 extends Fragment{

    private Button bItsBlinking;
    private Button bNotWorking;

    // String constants
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_BLINKING= "BLINKING";
    /**
     * BLINKING and NOT WORKING are the only two values sent to fromFragmentPurifierSetPairing1.
     */
    public static final String FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_WORKING = "NOT WORKING";

    private FragmentPurifierSetPairingListener1 activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Attaching to an activity that does not implement FragmentPurifierSetPairingListener1
            // throws at once.
            activityCommander = (FragmentPurifierSetPairingListener1) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the view into container.
        View view = inflater.inflate(R.layout.fragment_wynd_2_1, container, false);

        bItsBlinking = (Button) view.findViewById(R.id.bItsBlinking);
        bNotWorking = (Button) view.findViewById(R.id.bNotWorking);

        bItsBlinking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are delivered on the main thread, after onAttach has set
                // activityCommander.
                activityCommander.fromFragmentPurifierSetPairing1(FragmentPurifierSetPairing1.FROM_FRAGMENT_PURIFIER_SET_PAIRING_BLINKING);
            }
        });

        bNotWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPurifierSetPairing1(FragmentPurifierSetPairing1.FROM_FRAGMENT_PURIFIER_SET_PAIRING_NOT_WORKING);
            }
        });

        return view;
    }

    public interface FragmentPurifierSetPairingListener1 {
        public void fromFragmentPurifierSetPairing1(String result);
    }
}
