/*
 * Inflates the hard_reset_purifier_2 layout and turns four controls into string messages for the
 * host activity: "BACK" from the back image button, then "NOT_TURNING_ON", "NEXT" and "CANCEL".
 * The activity is cast to the listener interface in onAttach, which comes before onCreateView, so
 * every click handler has a target. What each message does is up to the activity.
 */
package com.prideza.wynd.fragments.HardReset;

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

public class FragmentHardResetPurifier2 extends Fragment {
	
	FragmentHardResetPurifier2_Listener activityCommander;
	
    public interface FragmentHardResetPurifier2_Listener {
        public void fromFragmentHardResetPurifier2(String message);
    }
    
    ImageButton ibMenuBack;
    Button bItsNotTurningOn, bCancel;
    TextView tvFindTracker;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
		try {
			
			activityCommander = (FragmentHardResetPurifier2_Listener) activity;
	    	
		} catch (ClassCastException e) {
		    // The rethrown exception carries only the activity's toString, so the failure names
		    // the host that lacks the interface.
		    throw new ClassCastException(activity.toString());
		}
	}
    
    
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View relativeLayout = inflater.inflate(R.layout.hard_reset_purifier_2, container, false);
		
		ibMenuBack = (ImageButton) relativeLayout.findViewById(R.id.ibMenuBack);
		bItsNotTurningOn = (Button) relativeLayout.findViewById(R.id.bItsNotTurningOn);
		tvFindTracker = (TextView) relativeLayout.findViewById(R.id.tvFindTracker);
		bCancel = (Button) relativeLayout.findViewById(R.id.bCancel);
		
		
		ibMenuBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetPurifier2("BACK");				
			}
		});
		
		bItsNotTurningOn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetPurifier2("NOT_TURNING_ON");
				
			}
		});
		
		// The click listener makes this plain TextView act as a button, and pressing it sends
		// "NEXT".
		tvFindTracker.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetPurifier2("NEXT");
				
			}
		});
		
		bCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetPurifier2("CANCEL");				
			}
		});
		
		
		return relativeLayout;
	}

	
}
