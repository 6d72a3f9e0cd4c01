/*
 * Shows tracker OAD progress as a pie drawn in an ImageView and reports the cancel button to the
 * host activity as CANCEL_OAD. onAttach binds the host as FragmentTrackerOAD_3_Listener, and
 * onCreateView builds the view and the PieProgressDrawable. The host then pushes progress through
 * setOADPercentage. The drawable and the image view are shared between onCreateView and
 * setOADPercentage, so progress updates must come after the view exists.
 */
package com.prideza.wynd.fragments.TrackerOAD;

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

public class FragmentTrackerOAD3 extends Fragment {

   FragmentTrackerOAD_3_Listener activityCommander;
   PieProgressDrawable pieProgressDrawable;
   TextView tvTrackerOad1,tvTrackerOad2;
   ImageView ivCircularProgress;
   Button bCancelOAD;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception.
      try {
         activityCommander = (FragmentTrackerOAD_3_Listener) activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View preview = inflater.inflate(R.layout.fragment_tracker_oad_3, container, false);

      bCancelOAD = (Button) preview.findViewById(R.id.bCancelOAD);
      ivCircularProgress = (ImageView) preview.findViewById(R.id.ivCircularProgress);
      tvTrackerOad1 = (TextView) preview.findViewById(R.id.tvTrackerOad1);
      tvTrackerOad2 = (TextView) preview.findViewById(R.id.tvTrackerOad2);

      // One drawable is made for each view and kept in a field, so later updates change the same
      // pie that the ImageView shows.
      pieProgressDrawable = new PieProgressDrawable();
      ivCircularProgress.setImageDrawable(pieProgressDrawable);
      // Progress starts at level 0 until the first percentage comes in.
      pieProgressDrawable.setLevel(0);
      // The pie colour is read from the tab indicator colour resource, so the two stay the same.
      pieProgressDrawable.setColor(getResources().getColor(R.color.tab_indicator));
      ivCircularProgress.invalidate();

      bCancelOAD.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            activityCommander.fromFragmentTrackerOAD_3("CANCEL_OAD");
         }
      });

      tvTrackerOad1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

         }
      });

      tvTrackerOad2.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

         }
      });

      return preview;
   }

   /**
    * Passes the value straight to the drawable as its level, with no clamping, then invalidates
    * the ImageView so it redraws. For example, 45 sets level 45. Both fields are null before
    * onCreateView, so an earlier call throws a NullPointerException.
    */
   public void setOADPercentage(int percentage){
      Log.d("Percentage received"," "+percentage);
      pieProgressDrawable.setLevel(percentage);
      ivCircularProgress.invalidate();
   }

   public interface FragmentTrackerOAD_3_Listener {
      void fromFragmentTrackerOAD_3(String action);
   }
}
