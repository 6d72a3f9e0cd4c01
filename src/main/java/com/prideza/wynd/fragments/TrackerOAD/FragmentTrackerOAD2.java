/*
 * Shows the second tracker OAD screen, with a text view and a cancel button, and reports the
 * cancel as CANCEL_OAD to the host activity. onAttach casts the host to
 * FragmentTrackerOAD_2_Listener. The click handler set up in onCreateView relies on that cast
 * having already succeeded, so the host must implement the interface.
 */
package com.prideza.wynd.fragments.TrackerOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;

public class FragmentTrackerOAD2 extends Fragment {

   FragmentTrackerOAD_2_Listener activityCommander;
   TextView tvTrackerOad1;
   Button bCancelOAD;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception.
      try {
         // The cast is the only check on the host type, so a host without the interface makes
         // attaching fail right away.
         activityCommander = (FragmentTrackerOAD_2_Listener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View preview = inflater.inflate(R.layout.fragment_tracker_oad_2, container, false);

      bCancelOAD = (Button) preview.findViewById(R.id.bCancelOAD);
      tvTrackerOad1 = (TextView) preview.findViewById(R.id.tvTrackerOad1);

      bCancelOAD.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            activityCommander.fromFragmentTrackerOAD_2("CANCEL_OAD");
         }
      });

      return preview;
   }

   public interface FragmentTrackerOAD_2_Listener {
      void fromFragmentTrackerOAD_2(String action);
   }
}
