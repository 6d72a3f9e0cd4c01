/*
 * Inflates the hard_reset_tracker_3 layout and fills a text view with a bulleted list made from
 * three string resources. Under the list, three buttons each send a fixed message to the host
 * activity captured in onAttach: "TRY_AGAIN", "CONTACT_US" or "CANCEL". The list is rebuilt each
 * time the view is created.
 */
package com.prideza.wynd.fragments.HardReset;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.utils.BulletTextUtil;

public class FragmentHardResetTracker3 extends Fragment {
	
	FragmentHardResetTracker3_Listener activityCommander;
	
    public interface FragmentHardResetTracker3_Listener {
        public void fromFragmentHardResetTracker3(String message);
    }
    
    TextView tvBulletList;
    Button bTryAgain, bContactUs, bCancel;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
		try {
			
			activityCommander = (FragmentHardResetTracker3_Listener) activity;
	    	
		} catch (ClassCastException e) {
		    // Attaching to an activity that lacks the listener interface fails at once instead of
		    // at the first click.
		    throw new ClassCastException(activity.toString());
		}
	}
    
    
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View relativeLayout = inflater.inflate(R.layout.hard_reset_tracker_3, container, false);
		
		tvBulletList = (TextView) relativeLayout.findViewById(R.id.tvBulletList);
		bTryAgain = (Button) relativeLayout.findViewById(R.id.bTryAgain);
		bContactUs = (Button) relativeLayout.findViewById(R.id.bContactUs);
		bCancel = (Button) relativeLayout.findViewById(R.id.bCancel);
		
		// The three resource strings are passed in order, so the bullets read 3_2, 3_3, then 3_4;
		// 50 is passed through as BulletTextUtil's first argument.
		CharSequence bulletText = BulletTextUtil.makeBulletList(50, getString(R.string.hard_reset_tracker_3_2), getString(R.string.hard_reset_tracker_3_3), getString(R.string.hard_reset_tracker_3_4));
		tvBulletList.setText(bulletText);
		
		// The listeners only forward a message, so what each choice does is decided by the host
		// activity.
		bTryAgain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker3("TRY_AGAIN");				
			}
		});
		
		bContactUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker3("CONTACT_US");				
			}
		});
		
		bCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activityCommander.fromFragmentHardResetTracker3("CANCEL");				
			}
		});
		
		return relativeLayout;
	}

	
}
