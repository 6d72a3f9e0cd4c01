/*
 * Builds the device screen in one of two forms and reports user actions to the host as string
 * constants. onCreateView checks the stored purifier and sensor MAC addresses. If either is
 * present, it shows purifier and tracker tabs over a ViewPager; if not, it shows a setup screen
 * that offers pairing. Every click or tab change goes to the host through FragmentDeviceListener,
 * which onAttach requires and onDetach clears. flagSwitch is the only state shared across tab
 * events, and it stops the purifier action from being sent twice in a row.
 */
package com.prideza.wynd.fragments.fragment_device;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.prideza.wynd.R;
import com.prideza.wynd.adapters.ViewPagerAdapterDevice;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.storage.preferences.PreferenceValues;

public class FragmentDevice extends BaseFragment {

   public static final String FRAGMENT_DEVICE_SHOW_PURIFIER = "FRAGMENT_DEVICE_SHOW_PURIFIER";
   public static final String FRAGMENT_DEVICE_SHOW_TRACKER = "FRAGMENT_DEVICE_SHOW_TRACKER";
   public static final String FRAGMENT_DEVICE_OPEN_MENU = "FRAGMENT_DEVICE_OPEN_MENU";
   public static final String FRAGMENT_DEVICE_OPEN_PAIRING = "FRAGMENT_DEVICE_OPEN_PAIRING";

   private FragmentDeviceListener fragmentDeviceListener;
   /**
    * Becomes true after the purifier action is sent and false again once the tracker tab is
    * chosen. It starts false.
    */
   private boolean flagSwitch = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof FragmentDeviceListener) {
         fragmentDeviceListener = (FragmentDeviceListener) context;
      } else {
         throw new ClassCastException(context.toString()
                 + " must implement FragmentDevice.FragmentDeviceListener");
      }
   }

   public interface FragmentDeviceListener {
      void fromFragmentDeviceListener(String action);
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Drops the host reference so the fragment does not keep hold of the detached activity.
      fragmentDeviceListener = null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

      // Inflate the layout for this fragment
      View preview;
      // The layout is chosen once for each view creation, so pairing later does not switch layouts
      // until the view is rebuilt.
      if (isDevicesPaired()) {
         preview = inflater.inflate(R.layout.fragment_device, container, false);
         initDevicesPaired(preview);
      } else {
         preview = inflater.inflate(R.layout.fragment_device_unpaired, container, false);
         initDevicesUnpaired(preview);
      }

      return preview;
   }

   private void initDevicesPaired(View preview) {
      ImageButton ibMenu = (ImageButton) preview.findViewById(R.id.ibMenu);
      TabLayout tabLayout = (TabLayout) preview.findViewById(R.id.tabs);
      ViewPager viewPagerDevice = (ViewPager) preview.findViewById(R.id.viewpager);
      // Uses the child fragment manager because the pager's pages are nested inside this fragment.
      ViewPagerAdapterDevice viewPagerAdapterDevice = new ViewPagerAdapterDevice(getChildFragmentManager());
      // Keeps up to two pages on each side of the current one alive, so moving between the tabs
      // does not destroy and recreate their fragments.
      viewPagerDevice.setOffscreenPageLimit(2);
      viewPagerDevice.setAdapter(viewPagerAdapterDevice);

      TabLayout.Tab tabPurifier = tabLayout.newTab();
      TabLayout.Tab tabTracker = tabLayout.newTab();
      tabPurifier.setText(getResources().getString(R.string.purifier));
      tabTracker.setText(getResources().getString(R.string.tracker));
      tabLayout.addTab(tabPurifier, 0);
      tabLayout.addTab(tabTracker, 1);
      // Swiping the pager selects the matching tab, which then reaches onTabSelected below.
      viewPagerDevice.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
      // This listener is set after the tabs are added, so the automatic selection of the first tab
      // does not send an action.
      tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {

               // Example: choosing tracker sends SHOW_TRACKER and clears the flag. Choosing
               // purifier next sends SHOW_PURIFIER once and sets the flag.
               if(!flagSwitch){
                  fragmentDeviceListener.fromFragmentDeviceListener(FRAGMENT_DEVICE_SHOW_PURIFIER);
                  flagSwitch = true;
               }

            } else {
               fragmentDeviceListener.fromFragmentDeviceListener(FRAGMENT_DEVICE_SHOW_TRACKER);
               flagSwitch = false;
            }
            // Moves the pager to the same page as the tab when the tab is tapped.
            viewPagerDevice.setCurrentItem(tab.getPosition());
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {

         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {

         }
      });

      ibMenu.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            fragmentDeviceListener.fromFragmentDeviceListener(FRAGMENT_DEVICE_OPEN_MENU);
         }
      });
   }

   private void initDevicesUnpaired(View preview) {
      ImageButton ibMenu = (ImageButton) preview.findViewById(R.id.ibMenu);
      RelativeLayout rlSetupWynd = (RelativeLayout) preview.findViewById(R.id.rlSetupWynd);

      ibMenu.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            fragmentDeviceListener.fromFragmentDeviceListener(FRAGMENT_DEVICE_OPEN_MENU);
         }
      });

      rlSetupWynd.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            fragmentDeviceListener.fromFragmentDeviceListener(FRAGMENT_DEVICE_OPEN_PAIRING);
         }
      });
   }

   private boolean isDevicesPaired() {
      // Returns true when either address is non-null and non-empty. The sensor address is checked
      // first, but either one alone is enough.
      if (PreferenceValues.VAL_SENSOR_MACADDRESS != null && !PreferenceValues.VAL_SENSOR_MACADDRESS.equals(""))
         return true;
      else if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null && !PreferenceValues.VAL_PURIFIER_MACADDRESS.equals(""))
         return true;
      else
         return false;
   }
}
