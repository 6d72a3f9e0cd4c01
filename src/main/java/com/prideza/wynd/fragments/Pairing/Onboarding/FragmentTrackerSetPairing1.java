/*
 * Asks whether the tracker is blinking and reports the answer to the hosting activity. onAttach
 * stores the activity as a FragmentTrackerSetPairingListener1. onCreateView inflates
 * fragment_tracker_2_1 and wires two buttons, each of which sends its own constant through
 * fromFragmentTrackerSetPairing1.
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
 * Without a declared constructor, Java provides the public no-argument one that Android uses to
 * re-create fragments.
 */
public class FragmentTrackerSetPairing1 extends Fragment {

    Button bItsBlinking, bNotWorking;

    // String constants
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_BLINK = "BLINKING";
    /**
     * BLINKING and NOT WORKING are the only values passed to the listener.
     */
    public static final String FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_WORKING = "NOT WORKING";

    FragmentTrackerSetPairingListener1 activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Attaching to an activity without FragmentTrackerSetPairingListener1 throws
            // immediately.
            activityCommander = (FragmentTrackerSetPairingListener1) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager places the view in container.
        View view = inflater.inflate(R.layout.fragment_tracker_2_1, container, false);

        bItsBlinking = (Button) view.findViewById(R.id.bItsBlinking);
        bNotWorking = (Button) view.findViewById(R.id.bNotWorking);

        bItsBlinking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityCommander is already set, since onAttach runs before the view exists.
                activityCommander.fromFragmentTrackerSetPairing1(FragmentTrackerSetPairing1.FROM_FRAGMENT_TRACKER_SET_PAIR_BLINK);
            }
        });

        bNotWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentTrackerSetPairing1(FragmentTrackerSetPairing1.FROM_FRAGMENT_TRACKER_SET_PAIR_NOT_WORKING);
            }
        });

        return view;
    }

    public interface FragmentTrackerSetPairingListener1 {
        public void fromFragmentTrackerSetPairing1(String result);
    }
}
