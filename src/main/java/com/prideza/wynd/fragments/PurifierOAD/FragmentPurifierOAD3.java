package com.prideza.wynd.fragments.PurifierOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.utils.PieProgressDrawable;

/**
 * Screen 3 of the OAD for Purifier
 *
 * Build text for Purifier OAD and show progress indicating for Purifier
 */
public class FragmentPurifierOAD3 extends Fragment {

    // VARIABLES
    FragmentPurifierOAD_3_Listener activityCommander;
    Button bCancelOAD;
    ImageView ivCircularProgress;
    PieProgressDrawable pieProgressDrawable;
    TextView tvPurifierOad1,tvPurifierOad2;

    // METHODS

    // When the fragment is attached to the activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement FragmentPurifierOAD_3_Listener, otherwise attaching
        // throws ClassCastException.
        try {
            activityCommander = (FragmentPurifierOAD_3_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    // When the view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        View rootView = inflater.inflate(R.layout.fragment_purifier_oad_3, container, false);

        // Initialise the fields
        bCancelOAD = (Button) rootView.findViewById(R.id.bCancelOAD);
        ivCircularProgress = (ImageView) rootView.findViewById(R.id.ivCircularProgress);
        tvPurifierOad1 = (TextView) rootView.findViewById(R.id.tvPurifierOad1);
        tvPurifierOad2 = (TextView) rootView.findViewById(R.id.tvPurifierOad2);

        // Initialise the pie indicator from the drawable
        pieProgressDrawable = new PieProgressDrawable();

        // Assign the progress drawable
        ivCircularProgress.setImageDrawable(pieProgressDrawable);

        // Set the progress
        pieProgressDrawable.setLevel(0);
        // The colour comes from R.color.tab_indicator. With the level already set to 0, the pie
        // shows empty until setOADPercentage is called.
        pieProgressDrawable.setColor(getResources().getColor(R.color.tab_indicator));

        // Re-draw the view
        ivCircularProgress.invalidate();

        // When the cancel button is pressed in the OAD
        bCancelOAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives this through fromFragmentTrackerOAD_3, the method name this
                // interface declares.
                activityCommander.fromFragmentTrackerOAD_3("CANCEL_OAD");
            }
        });

        // Return view
        return rootView;
    }

    // Set the OAD percentage
    public void setOADPercentage(int percentage)
    {
        // This must be called after onCreateView, because pieProgressDrawable and
        // ivCircularProgress are assigned only there. The value goes to setLevel unchanged with no
        // clamping, so 42 becomes level 42.
        Log.d("Percentage received", " " + percentage);

        // Set the level from the percentage
        pieProgressDrawable.setLevel(percentage);
        // A redraw is requested after every level change.
        ivCircularProgress.invalidate();
    }

    // Interface for FragmentPurifierOAD_3_Listener
    public interface FragmentPurifierOAD_3_Listener
    {
        void fromFragmentTrackerOAD_3(String message);
    }
}
