/*
 * Shows a two-button screen on fragment_tracker_1 and reports the user's choice to the hosting
 * activity. onAttach casts the activity to FragmentTrackerOnListener and keeps it. onCreateView
 * then wires each button to send one of the two constants through fromFragmentTrackerOn.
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

public class FragmentTrackerOn extends Fragment {

    Button bItsOn, bItsNotTurningOn;

    // String constants
    public static final String FROM_FRAGMENT_TRACKER_ON_ON = "ON";
    /**
     * ON and NOT ON are the only values sent to fromFragmentTrackerOn.
     */
    public static final String FROM_FRAGMENT_TRACKER_NOT_ON = "NOT ON";

    /**
     * Set in onAttach, which precedes onCreateView, so the click handlers always find it assigned.
     */
    FragmentTrackerOnListener activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement FragmentTrackerOnListener makes the attach throw
            // right away, with the activity's toString() as the message.
            activityCommander = (FragmentTrackerOnListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container.
        View view = inflater.inflate(R.layout.fragment_tracker_1, container, false);

        bItsOn = (Button) view.findViewById(R.id.bItsOn);
        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        bItsOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on the main thread when the button is tapped.
                activityCommander.fromFragmentTrackerOn(FragmentTrackerOn.FROM_FRAGMENT_TRACKER_ON_ON);
            }
        });

        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentTrackerOn(FragmentTrackerOn.FROM_FRAGMENT_TRACKER_NOT_ON);
            }
        });

        return view;
    }

    public interface FragmentTrackerOnListener {
        public void fromFragmentTrackerOn(String result);
    }
}
