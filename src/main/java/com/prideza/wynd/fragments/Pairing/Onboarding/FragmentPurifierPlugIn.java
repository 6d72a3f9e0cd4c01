/*
 * Shows a fixed message with two buttons and reports the user's choice to the hosting activity,
 * which must implement FragmentPurifierPlugInListener. onAttach casts and stores the activity, and
 * onCreateView then fills the text and wires each button. Each button calls
 * fromFragmentPurifierPlugIn with its own constant.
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

public class FragmentPurifierPlugIn extends Fragment {

    private TextView tvDisplay;
    private Button bGotIt;
    private Button bContactUs;

    // String constants
    public static final String FROM_FRAGMENT_PURIFIER_PLUGIN_NOT_ON = "NOT ON";
    /**
     * "NOT ON" has the same value as constants in other fragments here, but each fragment reports
     * through its own listener method, so the host can tell the sources apart.
     */
    public static final String FROM_FRAGMENT_PURIFIER_PLUGIN_CONTACT = "CONTACT_US";

    private FragmentPurifierPlugInListener activityCommander;

    /**
     * Kept public and argument-free so Android can re-create the fragment after a configuration
     * change or process restart.
     */
    public FragmentPurifierPlugIn(){

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener makes the attach fail immediately.
            activityCommander = (FragmentPurifierPlugInListener) activity;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener */
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wynd_3, container, false);

        tvDisplay = (TextView) view.findViewById(R.id.tvDisplay);
        bGotIt = (Button) view.findViewById(R.id.bGotIt);
        bContactUs = (Button) view.findViewById(R.id.bContactUs);

        // The displayed message comes from the pairing_on_wynd_4_1 string resource and is set
        // once, each time the view is created.
        String text = getResources().getString(R.string.pairing_on_wynd_4_1);
        tvDisplay.setText(text);

        bGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Got it" button reports the NOT ON constant, not a distinct value of its
                // own.
                activityCommander.fromFragmentPurifierPlugIn(FragmentPurifierPlugIn.FROM_FRAGMENT_PURIFIER_PLUGIN_NOT_ON);
            }
        });

        bContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPurifierPlugIn(FragmentPurifierPlugIn.FROM_FRAGMENT_PURIFIER_PLUGIN_CONTACT);
            }
        });

        return view;
    }

    public interface FragmentPurifierPlugInListener {
        public void fromFragmentPurifierPlugIn(String result);
    }
}
