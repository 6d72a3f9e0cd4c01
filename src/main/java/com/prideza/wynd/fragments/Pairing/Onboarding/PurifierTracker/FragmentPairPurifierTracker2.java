/*
 * Shows the second pairing step, whose instruction text the host can swap and whose three touch
 * targets report NOT_WORKING, BACK or NEXT to the host activity through the nested listener.
 * onAttach stores the activity as that listener, and onCreateView inflates the layout and wires
 * the clicks. updateUI reads tvPurifierTrackerPairing2 and calls getResources(), so it must be
 * called only after onCreateView has run and while the fragment is attached; before that the field
 * is still null.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding.PurifierTracker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prideza.wynd.R;

public class FragmentPairPurifierTracker2 extends Fragment {

    // VARIABLES
    FragmentPairPurifierTracker2_Listener activityCommander;
    ImageButton ibMenuBack;
    TextView tvPurifierTrackerPairing2;
    Button bNotWorking;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // As in the other pairing steps, the host activity must implement this listener or
            // attaching fails on the cast.
            activityCommander = (FragmentPairPurifierTracker2_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_pairing_purifier_tracker_2, container, false);

        // Initialise the UI
        bNotWorking = (Button) rootView.findViewById(R.id.bNotWorking);
        ibMenuBack = (ImageButton) rootView.findViewById(R.id.ibMenuBack);
        tvPurifierTrackerPairing2 = (TextView) rootView.findViewById(R.id.tvPurifierTrackerPairing2);

        // Initialise UI components
        bNotWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker2("NOT_WORKING");
            }
        });

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker2("BACK");
            }
        });

        // The instruction text doubles as the forward control: tapping it, not a button, sends
        // NEXT.
        tvPurifierTrackerPairing2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker2("NEXT");
            }
        });

        // Return view
        return rootView;
    }

    // Method to update the UI
    public void updateUI(int index)
    {
        // Switch through the index
        switch (index)
        {
            // Only indices 1 to 3 change the text, e.g. updateUI(2) shows
            // pairing_purifier_tracker_2_2_2; any other value, such as 0, leaves the current text
            // as it is.
            case 1:
                tvPurifierTrackerPairing2.setText(getResources().getString(R.string.pairing_purifier_tracker_2_2_1)); break;
            case 2:
                tvPurifierTrackerPairing2.setText(getResources().getString(R.string.pairing_purifier_tracker_2_2_2)); break;
            case 3:
                tvPurifierTrackerPairing2.setText(getResources().getString(R.string.pairing_purifier_tracker_2_2_3)); break;
        }
    }

    // Interface for FragmentPairPurifierTracker2_Listener
    public interface FragmentPairPurifierTracker2_Listener
    {
        /**
         * One callback carries every event; the string tells the activity which control was
         * tapped.
         */
        void fromFragmentPairPurifierTracker2(String message);
    }
}
