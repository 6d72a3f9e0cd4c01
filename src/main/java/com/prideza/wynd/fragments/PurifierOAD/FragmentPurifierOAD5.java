package com.prideza.wynd.fragments.PurifierOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prideza.wynd.R;

/**
 * Screen 5 of the OAD for Purifier
 *
 * Build text for Purifier OAD in the failed state
 */
public class FragmentPurifierOAD5 extends Fragment {

    // VARIABLES
    FragmentPurifierOAD_5_Listener activityCommander;
    Button bCancelOAD, bTryAgain;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement FragmentPurifierOAD_5_Listener, otherwise attaching
        // throws ClassCastException.
        try {
            activityCommander = (FragmentPurifierOAD_5_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_tracker_oad_5, container, false);

        // Initialise the fields
        bCancelOAD = (Button) rootView.findViewById(R.id.bCancelOAD);
        bTryAgain = (Button) rootView.findViewById(R.id.bTryAgain);

        // Button interactions
        bCancelOAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "CANCEL_OAD" matches the cancel message of the other OAD screens, so the
                // activity can treat it the same way here.
                activityCommander.fromFragmentPurifierOAD_5("CANCEL_OAD");
            }
        });

        bTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "TRY_AGAIN" is sent only from this screen among the OAD screens.
                activityCommander.fromFragmentPurifierOAD_5("TRY_AGAIN");
            }
        });

        // Return view
        return rootView;
    }

    // Interface for FragmentPurifierOAD_5_Listener
    public interface FragmentPurifierOAD_5_Listener
    {
        /**
         * Receives "CANCEL_OAD" or "TRY_AGAIN".
         */
        void fromFragmentPurifierOAD_5(String message);
    }
}
