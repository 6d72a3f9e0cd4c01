/*
 * Shows the first tracker OAD screen and sends its cancel button to the host activity. The host
 * must implement FragmentTrackerOAD_1_Listener, and onAttach stores it as activityCommander.
 * Because onAttach runs before onCreateView, the listener is set before the click handler can
 * fire. The only action string this screen sends is CANCEL_OAD.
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

public class FragmentTrackerOAD1 extends Fragment {

   FragmentTrackerOAD_1_Listener activityCommander;
   TextView tvTrackerOad2;
   Button bCancelOAD;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception.
      try {
         // A host that does not implement the listener fails here, when the fragment attaches,
         // rather than later on the first click.
         activityCommander = (FragmentTrackerOAD_1_Listener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View preview = inflater.inflate(R.layout.fragment_tracker_oad_1, container, false);

      bCancelOAD = (Button) preview.findViewById(R.id.bCancelOAD);
      tvTrackerOad2 = (TextView) preview.findViewById(R.id.tvTrackerOad2);

      bCancelOAD.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            activityCommander.fromFragmentTrackerOAD_1("CANCEL_OAD");
         }
      });

      return preview;
   }

   public interface FragmentTrackerOAD_1_Listener {
      void fromFragmentTrackerOAD_1(String action);
   }
}
