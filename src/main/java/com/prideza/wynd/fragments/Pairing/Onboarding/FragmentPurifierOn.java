/*
 * Shows a two-button screen and reports the user's choice to the hosting activity. onAttach stores
 * the activity as the listener before onCreateView wires the buttons. Each tap then calls
 * fromFragmentPurifierOn with one of the two string constants below.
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

public class FragmentPurifierOn extends Fragment {

    private Button bItsOn;
    private Button bItsNotTurningOn;

    // String constants
    public static final String FROM_FRAGMENT_PURIFIER_ON_ON = "ON";
    /**
     * These two values are the only strings this fragment passes to fromFragmentPurifierOn.
     */
    public static final String FROM_FRAGMENT_PURIFIER_NOT_ON = "NOT ON";

    private FragmentPurifierOnListener activityCommander;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * public and take no arguments.
     */
    public FragmentPurifierOn(){

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast fails at attach time for a host that lacks the listener, instead of on the
            // first tap; the rethrown message is just the activity's toString().
            activityCommander = (FragmentPurifierOnListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_wynd_1, container, false);

        bItsOn = (Button) view.findViewById(R.id.bItsOn);
        bItsNotTurningOn = (Button) view.findViewById(R.id.bItsNotTurningOn);

        bItsOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityCommander was set in onAttach, which runs before onCreateView, so it is
                // in place by the time any click arrives.
                activityCommander.fromFragmentPurifierOn(FragmentPurifierOn.FROM_FRAGMENT_PURIFIER_ON_ON);
            }
        });

        bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPurifierOn(FragmentPurifierOn.FROM_FRAGMENT_PURIFIER_NOT_ON);
            }
        });

        return view;
    }

    public interface FragmentPurifierOnListener {
        public void fromFragmentPurifierOn(String result);
    }
}
