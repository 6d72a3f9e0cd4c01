package com.prideza.wynd.fragments.TrackerOAD;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prideza.wynd.R;

/**
 * OAD screen with no controls. It still requires its host activity to implement the listener,
 * although nothing is sent through it.
 */
public class FragmentTrackerOAD4 extends Fragment {

   FragmentTrackerOAD_4_Listener activityCommander;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception.
      try {
         // Attaching fails here unless the host implements FragmentTrackerOAD_4_Listener.
         activityCommander = (FragmentTrackerOAD_4_Listener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View preview = inflater.inflate(R.layout.fragment_tracker_oad_4, container, false);
      return preview;
   }

   public interface FragmentTrackerOAD_4_Listener {
      void fromFragmentTrackerOAD_4(String action);
   }
}
