/*
 * Shows a troubleshooting screen for pairing: a bulleted list of tips and controls that report
 * BACK, TRY_AGAIN or CONTACT to the host activity. onAttach stores the activity as the nested
 * listener; onCreateView inflates the layout, wires the three clicks and then fills tvBulletList.
 * The fragment only reports taps and leaves each follow-up step to the activity.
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
import com.prideza.wynd.utils.BulletTextUtil;

/**
 * Fragment for third screen when not working
 */
public class FragmentPairPurifierTracker3 extends Fragment {

    // VARIABLES
    FragmentPairPurifierTracker3_Listener activityCommander;
    ImageButton ibMenuBack;
    Button bTryAgain, bContactUs;
    /**
     * Receives a styled CharSequence from BulletTextUtil.makeBulletList, built from three strings
     * in the fixed order 3_4, 3_5, 3_6; it is rebuilt each time the view is created.
     */
    TextView tvBulletList;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement this listener; otherwise attaching throws a
            // ClassCastException whose message is the activity's description.
            activityCommander = (FragmentPairPurifierTracker3_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_pairing_purifier_tracker_3, container, false);

        // Set the Fields
        tvBulletList = (TextView) rootView.findViewById(R.id.tvBulletList);
        ibMenuBack = (ImageButton) rootView.findViewById(R.id.ibMenuBack);
        bTryAgain = (Button) rootView.findViewById(R.id.bTryAgain);
        bContactUs = (Button) rootView.findViewById(R.id.bContactUs);

        // Return button (Back)
        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker3("BACK");
            }
        });

        // Button to try to pair again
        bTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TRY_AGAIN only reports the tap; this fragment holds no pairing state of its own,
                // so any retry happens in the activity.
                activityCommander.fromFragmentPairPurifierTracker3("TRY_AGAIN");
            }
        });

        // Button to jump to contact us
        bContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker3("CONTACT");
            }
        });

        // Load in the string resources
        CharSequence stylizedText = BulletTextUtil.makeBulletList(75, getString(R.string.pairing_purifier_tracker_3_4),
                getString(R.string.pairing_purifier_tracker_3_5),
                getString(R.string.pairing_purifier_tracker_3_6));

        // Set the text
        tvBulletList.setText(stylizedText);

        // Return view
        return rootView;
    }

    // Interface for FragmentPairPurifierTracker3_Listener
    public interface FragmentPairPurifierTracker3_Listener
    {
        void fromFragmentPairPurifierTracker3(String message);
    }
}
