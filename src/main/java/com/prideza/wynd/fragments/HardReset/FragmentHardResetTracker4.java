/*
 * Inflates the hard_reset_tracker_4 layout with a single button that sends "GOT_IT" to the host
 * activity through the listener interface cast in onAttach. onAttach runs before onCreateView, so
 * the listener exists by the time the button can be pressed.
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

public class FragmentHardResetTracker4 extends Fragment {
	
	FragmentHardResetTracker4_Listener activityCommander;
	
    public interface FragmentHardResetTracker4_Listener {
        public void fromFragmentHardResetTracker4(String message);
    }
    
    Button bGotIt;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
		try {
			
			activityCommander = (FragmentHardResetTracker4_Listener) activity;
	    	
		} catch (ClassCastException e) {
		    // A failed cast is rethrown with the activity's toString, so the log names the host
		    // that lacks the interface.
		    throw new ClassCastException(activity.toString());
		}
	}
    
    
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager attaches the view itself.
		View relativeLayout = inflater.inflate(R.layout.hard_reset_tracker_4, container, false);
		
		bGotIt = (Button) relativeLayout.findViewById(R.id.bGotIt);
		
		bGotIt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker4("GOT_IT");				
			}
		});
		
		
		return relativeLayout;
	}

	
}
