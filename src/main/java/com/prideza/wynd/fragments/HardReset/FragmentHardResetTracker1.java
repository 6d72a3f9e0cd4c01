/*
 * Inflates the hard_reset_tracker_1 layout and reports each button press to the host activity as a
 * string, "RESET" or "CANCEL", through the listener interface the activity must implement. The
 * activity is captured in onAttach, which Android runs before onCreateView, so the listener is set
 * before any button can be pressed.
 */
package com.prideza.wynd.fragments.HardReset;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prideza.wynd.R;

public class FragmentHardResetTracker1 extends Fragment {
	
	FragmentHardResetTracker1_Listener activityCommander;
	
    public interface FragmentHardResetTracker1_Listener {
        public void fromFragmentHardResetTracker1(String message);
    }
    
    Button bReset, bCancel;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
		try {
			
			activityCommander = (FragmentHardResetTracker1_Listener) activity;
	    	
		} catch (ClassCastException e) {
		    // A host that does not implement the interface fails when the fragment attaches, with
		    // the activity's toString as the exception message.
		    throw new ClassCastException(activity.toString());
		}
	}
    
    
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View relativeLayout = inflater.inflate(R.layout.hard_reset_tracker_1, container, false);
		
		bReset = (Button) relativeLayout.findViewById(R.id.bReset);
		bCancel = (Button) relativeLayout.findViewById(R.id.bCancel);
		

		
		bReset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker1("RESET");
				
			}
		});
		
		bCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker1("CANCEL");
				
			}
		});
		
		
		return relativeLayout;
	}

	
}
