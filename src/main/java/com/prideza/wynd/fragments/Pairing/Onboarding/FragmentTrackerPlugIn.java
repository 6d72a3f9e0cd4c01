/*
 * Shows a help message with two buttons and reports the user's choice to the hosting activity
 * through FragmentTrackerPlugInListener. onCreateView picks the message from whether
 * PreferenceValues.VAL_PURIFIER_MACADDRESS is set, then wires the buttons. Got it sends NOT ON and
 * Contact us sends CONTACT_US.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceValues;

public class FragmentTrackerPlugIn extends Fragment {

    TextView tvDisplay;
    Button bGotIt, bContactUs;

    // String constants
    public static final String FROM_FRAGMENT_TRACKER_PLUGIN_NOT_ON = "NOT ON";
    /**
     * The host tells this fragment's NOT ON apart from identically valued constants elsewhere by
     * the listener method it arrives through.
     */
    public static final String FROM_FRAGMENT_TRACKER_PLUGIN_CONTACT = "CONTACT_US";

    FragmentTrackerPlugInListener activityCommander;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Failing the cast here surfaces a host without the listener at attach time.
            activityCommander = (FragmentTrackerPlugInListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracker_3, container, false);

        tvDisplay = (TextView) view.findViewById(R.id.tvDisplay);
        bGotIt = (Button) view.findViewById(R.id.bGotIt);
        bContactUs = (Button) view.findViewById(R.id.bContactUs);

        // Sets a default message first; the check below then overwrites it with the final choice.
        String text = getResources().getString(R.string.pairing_on_tracker_4_1);
        tvDisplay.setText(text);

        // The static preference value is read once per view creation, so a later change shows only
        // after the view is rebuilt. Example: null gives pairing_on_tracker_4_1_1, and any
        // non-null value gives pairing_on_tracker_4_1.
        if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null){
            setText(true);
        }else{
            setText(false);
        }

        bGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Got it reports the NOT ON constant.
                activityCommander.fromFragmentTrackerPlugIn(FragmentTrackerPlugIn.FROM_FRAGMENT_TRACKER_PLUGIN_NOT_ON);
            }
        });

        bContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentTrackerPlugIn(FragmentTrackerPlugIn.FROM_FRAGMENT_TRACKER_PLUGIN_CONTACT);
            }
        });

        return view;
    }

    /**
     * Chooses between two string resources: true shows pairing_on_tracker_4_1 and false shows
     * pairing_on_tracker_4_1_1. It needs tvDisplay, so it can only be called after onCreateView
     * has found that view.
     */
    private void setText(boolean bool) {
        String text;
        if (bool) {
            text = getResources().getString(R.string.pairing_on_tracker_4_1);
            tvDisplay.setText(text);
        } else {
            text = getResources().getString(R.string.pairing_on_tracker_4_1_1);
            tvDisplay.setText(text);
        }
    }

    public interface FragmentTrackerPlugInListener {
        public void fromFragmentTrackerPlugIn(String result);
    }
}
