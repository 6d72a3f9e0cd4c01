package com.prideza.wynd.fragments.PurifierOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prideza.wynd.R;

/**
 * Screen 4 of the OAD for Purifier
 *
 * Build text for Purifier OAD
 */
public class FragmentPurifierOAD4 extends Fragment {

    // VARIABLES
    FragmentPurifierOAD_4_Listener activityCommander;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement FragmentPurifierOAD_4_Listener even though no control on this
        // screen sends a message.
        try {
            activityCommander = (FragmentPurifierOAD_4_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_purifier_oad_4, container, false);
        // The view is returned as inflated, with no views looked up and no listeners attached.
        return rootView;
    }

    // Interface for FragmentPurifierOAD_4_Listener
    public interface FragmentPurifierOAD_4_Listener
    {
        void fromFragmentPurifierOAD_4(String message);
    }
}
