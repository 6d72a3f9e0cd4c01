/*
 * Maps five fixed ViewPager positions to newly built fragments: home, insights, devices, settings
 * and the air bubbles screen. FragmentPagerAdapter calls getItem only when it holds no fragment
 * for a position yet, and getCount limits which positions it asks for.
 */
package com.selmetix.app.screens.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmetix.app.screens.devices.DevicesFragmentBuilder;
import com.selmetix.app.screens.settings.SettingsFragment;
import com.selmetix.app.screens.tabs.home.HomeFragmentBuilder;
import com.selmetix.app.screens.tabs.insights.InsightsFragmentBuilder;
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;

public class MainActivityFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Page indices that getItem switches on; they must stay distinct and cover 0 to NUM_PAGES - 1,
     * or the pager will request a position with no case.
     */
    public static final int HOME_POSITION = 0;
    public static final int INSIGHTS_POSITION = 1;
    public static final int DEVICES_POSITION = 2;
    public static final int PROFILE_POSITION = 3;
    public static final int OUTSIDE_POSITION = 4;

    /**
     * Must equal the number of positions handled in getItem, since the pager asks for every index
     * below this count.
     */
    public static final int NUM_PAGES = 5;

    public MainActivityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case HOME_POSITION:
                return new HomeFragmentBuilder().build();
            case INSIGHTS_POSITION:
                return new InsightsFragmentBuilder().build();
            case DEVICES_POSITION:
                return new DevicesFragmentBuilder().build();
            case PROFILE_POSITION:
                return new SettingsFragment();
            case OUTSIDE_POSITION:
                return AirBubblesFragment.build();

            default:
                // A position outside 0..4 fails at once rather than handing the pager a null
                // fragment.
                throw new IllegalStateException("There is no such fragment for given ViewPager position");
        }
    }


    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
