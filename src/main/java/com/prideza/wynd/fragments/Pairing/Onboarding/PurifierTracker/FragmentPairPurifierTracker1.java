/*
 * Shows the first purifier-tracker pairing step: a looping instructional clip and three controls
 * that each report a fixed string to the host activity. onAttach casts the activity to the nested
 * listener and keeps it in activityCommander; onCreateView then inflates the layout, starts the
 * clip and wires the clicks. A click sends GLOWED_GREEN, NOT_WORKING or BACK, and the activity
 * decides which screen follows. Attaching comes before view creation, so the listener is set
 * before any click can fire.
 */
package com.prideza.wynd.fragments.Pairing.Onboarding.PurifierTracker;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.prideza.wynd.R;

/**
 * Fragment for first onboarding screen for Purifier trackers
 *
 * Step 1. Change on LED to green
 */
public class FragmentPairPurifierTracker1 extends Fragment {

    // VARIABLES
    FragmentPairPurifierTracker1_Listener activityCommander;
    ImageButton ibMenuBack;
    /**
     * Despite its prefix this is a VideoView; the completion listener below makes its clip repeat
     * like an animated image.
     */
    VideoView ivGIF;
    /**
     * The android.resource URI names the package explicitly, so the raw clip is found only while
     * that string matches the app's package name.
     */
    Uri uri;
    Button bGlowedGreen, bNotWorking;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement the nested listener; any other host makes this cast
            // fail during attach.
            activityCommander = (FragmentPairPurifierTracker1_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_pairing_purifier_tracker_1, container, false);

        // Initialise the UI
        ivGIF = (VideoView) rootView.findViewById(R.id.ivGIF);
        bGlowedGreen = (Button) rootView.findViewById(R.id.bGlowedGreen);
        bNotWorking = (Button) rootView.findViewById(R.id.bNotWorking);
        ibMenuBack = (ImageButton) rootView.findViewById(R.id.ibMenuBack);

        // Set the URI
        uri = Uri.parse("android.resource://com.prideza.wynd/raw/purifier_tracker_pairing");

        // Set the GIF video
        ivGIF.setVideoURI(uri);
        ivGIF.requestFocus();
        ivGIF.start();

        // Loop the video
        ivGIF.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion loops the clip endlessly; without this listener it
                // would stop after one play.
                ivGIF.start();
            }
        });

        // Initialise UI components
        bGlowedGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each control sends a fixed string literal, so the activity's handler must
                // compare against exactly these values.
                activityCommander.fromFragmentPairPurifierTracker1("GLOWED_GREEN");
            }
        });

        bNotWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker1("NOT_WORKING");
            }
        });

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCommander.fromFragmentPairPurifierTracker1("BACK");
            }
        });

        // Return view
        return rootView;
    }

    // Interface for FragmentPairPurifierTracker1_Listener
    public interface FragmentPairPurifierTracker1_Listener
    {
        void fromFragmentPairPurifierTracker1(String message);
    }
}
