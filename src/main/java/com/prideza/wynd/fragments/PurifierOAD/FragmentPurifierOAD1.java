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
 * Screen 1 of the OAD for Purifier
 *
 * Build text for Purifier OAD
 */
public class FragmentPurifierOAD1 extends Fragment {

    // VARIABLES
    FragmentPurifierOAD_1_Listener activityCommander;
    Button bCancelOAD;
    TextView tvPurifierOad2;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement FragmentPurifierOAD_1_Listener, otherwise attaching
        // throws ClassCastException.
        try {
            activityCommander = (FragmentPurifierOAD_1_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_purifier_oad_1, container, false);

        // Initialise the fields
        bCancelOAD = (Button) rootView.findViewById(R.id.bCancelOAD);
        tvPurifierOad2 = (TextView) rootView.findViewById(R.id.tvPurifierOad2);

        // When the cancel button is pressed in the OAD
        bCancelOAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "CANCEL_OAD" is the only message this screen sends, and it is the same string
                // the other OAD screens send for cancel.
                activityCommander.fromFragmentPurifierOAD_1("CANCEL_OAD");
            }
        });

        // Return view
        return rootView;
    }

    // Interface for FragmentPurifierOAD_1_Listener
    public interface FragmentPurifierOAD_1_Listener
    {
        /**
         * Receives only "CANCEL_OAD".
         */
        void fromFragmentPurifierOAD_1(String message);
    }
}
