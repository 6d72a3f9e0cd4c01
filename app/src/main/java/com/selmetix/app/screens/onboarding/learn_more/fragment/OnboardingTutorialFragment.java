/*
 * Shows one tutorial slide, chosen by an index in its arguments. newInstance stores the index in a
 * bundle, and onViewCreated reads it back to pick the title, description and image from three
 * parallel arrays.
 */
package com.selmetix.app.screens.onboarding.learn_more.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;
import com.selmetix.app.base.fragment.BaseDataBindingFragment;
import com.selmetix.app.databinding.FragmentOnboardingTutorialBinding;

/**
 * One slide of the onboarding tutorial: a title, an image and a description.
 */
public class OnboardingTutorialFragment extends BaseDataBindingFragment<FragmentOnboardingTutorialBinding> {

    private static final String SLIDE_POSITION = "SLIDE_POSITION";

    /**
     * TITLES, DESCRIPTIONS and IMAGES are parallel: entry i of each belongs to slide i. A slide
     * added to one array must be added to all three.
     */
    private static final int[] TITLES = {
            R.string.onboarding_tutorial_title_1,
            R.string.onboarding_tutorial_title_2,
            R.string.onboarding_tutorial_title_3};
    private static final int[] DESCRIPTIONS = {
            R.string.onboarding_tutorial_description_1,
            R.string.onboarding_tutorial_description_2,
            R.string.onboarding_tutorial_description_3};
    private static final int[] IMAGES = {
            R.drawable.ic_wynd_plus,
            R.drawable.ic_wynd_tracker,
            R.drawable.ic_wynd_halo};

    /**
     * The pager's page count, taken from TITLES only. Positions 0 to 2 are valid while the three
     * arrays keep the same length.
     */
    public static final int SLIDES_COUNT = TITLES.length;

    /**
     * The index goes into the arguments bundle rather than a field, so the system can recreate the
     * fragment with it.
     */
    public static OnboardingTutorialFragment newInstance(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt(SLIDE_POSITION, position);
        OnboardingTutorialFragment fragment = new OnboardingTutorialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_onboarding_tutorial;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was built without newInstance. A position
        // outside 0..SLIDES_COUNT-1 throws ArrayIndexOutOfBoundsException on the next lines.
        int position = requireArguments().getInt(SLIDE_POSITION);
        getBinding().titleTv.setText(TITLES[position]);
        getBinding().descriptionTv.setText(DESCRIPTIONS[position]);
        getBinding().image.setImageResource(IMAGES[position]);
    }
}
