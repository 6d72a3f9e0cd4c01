/*
 * Feeds the onboarding tutorial pager. The pager calls getItem only when it has no fragment yet
 * for a position, and each call builds a new slide fragment from that index. The page count comes
 * from the fragment's own slide arrays.
 */
package com.selmetix.app.screens.onboarding.learn_more.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmetix.app.screens.onboarding.learn_more.fragment.OnboardingTutorialFragment;

/**
 * One page per tutorial slide. The tutorial's view model keeps the position within these slides.
 */
public class OnboardingTutorialAdapter extends FragmentPagerAdapter {

    public OnboardingTutorialAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible page is moved to RESUMED; the neighbouring pages
        // stay STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return OnboardingTutorialFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return OnboardingTutorialFragment.SLIDES_COUNT;
    }
}
