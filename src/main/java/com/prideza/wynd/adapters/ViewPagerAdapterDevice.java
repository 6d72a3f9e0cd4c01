/*
 * Supplies a two-page pager: position 0 builds a new FragmentDevicePurifier and position 1 a new
 * FragmentDeviceTracker, with tab titles taken from two fixed strings; getCount limits the range
 * to 0 and 1.
 */
package com.prideza.wynd.adapters;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prideza.wynd.fragments.fragment_device.FragmentDevicePurifier;
import com.prideza.wynd.fragments.fragment_device.FragmentDeviceTracker;

public class ViewPagerAdapterDevice extends FragmentStatePagerAdapter   {

    private String info_screen_tab_title1 = "AQI";
    private String info_screen_tab_title2 = "PM2.5";

    public String bluetooth_adapter_state = "ON";

    public ViewPagerAdapterDevice(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through to null; getCount keeps the pager from
        // asking for one.
        switch (position) {
            case 0: {
                return new FragmentDevicePurifier();
            }
            case 1: {
                return new FragmentDeviceTracker();
            }

        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same indexes, so title1 labels the purifier page and title2 the
        // tracker page.
        switch (position) {

            case 0:
                return  info_screen_tab_title1;
            case 1:
                return  info_screen_tab_title2;

        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    // Saved fragment state is ignored; the pages are always created fresh.
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
}
