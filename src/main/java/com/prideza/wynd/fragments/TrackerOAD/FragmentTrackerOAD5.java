/*
 * Shows the fifth tracker OAD screen with two buttons and reports either choice to the host
 * activity through one callback. onAttach binds the host as FragmentTrackerOAD_5_Listener.
 * onCreateView wires both buttons to fromFragmentTrackerOAD_5, so the host tells them apart only
 * by the action string.
 */
package com.prideza.wynd.fragments.TrackerOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prideza.wynd.R;

public class FragmentTrackerOAD5 extends Fragment {

   FragmentTrackerOAD_5_Listener activityCommander;
   Button bCancelOAD,bTryAgain;
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception.
      try {
         // If the host does not implement the listener, the cast fails here, so both button
         // handlers can assume activityCommander is set.
         activityCommander = (FragmentTrackerOAD_5_Listener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View preview = inflater.inflate(R.layout.fragment_tracker_oad_5, container, false);

      bCancelOAD = (Button) preview.findViewById(R.id.bCancelOAD);
      bTryAgain = (Button) preview.findViewById(R.id.bTryAgain);



      bCancelOAD.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            activityCommander.fromFragmentTrackerOAD_5("CANCEL_OAD");
         }
      });

      bTryAgain.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // TRY_AGAIN is the second string the host must handle, alongside CANCEL_OAD.
            activityCommander.fromFragmentTrackerOAD_5("TRY_AGAIN");
         }
      });

      return preview;
   }

   public interface FragmentTrackerOAD_5_Listener {
      void fromFragmentTrackerOAD_5(String action);
   }
}
