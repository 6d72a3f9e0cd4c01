package com.prideza.wynd.fragments.PurifierOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;

/**
 * Screen 2 of the OAD for the Purifier
 *
 * Build text for Purifier OAD
 */
public class FragmentPurifierOAD2 extends Fragment {

    // VARIABLES
    FragmentPurifierOAD_2_Listener activityCommander;
    Button bCancelOAD;
    TextView tvPurifierOad1;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement FragmentPurifierOAD_2_Listener fails here with a
            // ClassCastException at attach time.
            activityCommander = (FragmentPurifierOAD_2_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_purifier_oad_2, container, false);

        // Initialise the fields
        bCancelOAD = (Button) rootView.findViewById(R.id.bCancelOAD);
        tvPurifierOad1 = (TextView) rootView.findViewById(R.id.tvPurifierOad1);

        // When the cancel button is pressed in the OAD
        bCancelOAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same "CANCEL_OAD" string as the other OAD screens, so one branch in the activity
                // can handle cancel from any of them.
                activityCommander.fromFragmentPurifierOAD_2("CANCEL_OAD");
            }
        });

        // Return view
        return rootView;
    }

    // Interface for FragmentPurifierOAD_2_Listener
    public interface FragmentPurifierOAD_2_Listener
    {
        /**
         * Receives only "CANCEL_OAD".
         */
        void fromFragmentPurifierOAD_2(String message);
    }
}
