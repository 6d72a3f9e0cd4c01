/*
 * Keeps the tutorial's current slide index in slidePosition, starting at 0 with either
 * constructor, and moves it on next, back and swipe events within 0 to 2. The activity observes
 * that LiveData, and onGetStartedClicked posts a redirect action back to the activity.
 */
package com.selmetix.app.screens.onboarding.learn_more.activity;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import javax.inject.Inject;

public class OnboardingTutorialViewModel extends BaseViewModel<OnboardingTutorialViewModel.OnboardingTutorialViewAction> {

    /**
     * Single source of the current slide; the activity reads it to sync its views and to decide
     * back-button behavior.
     */
    private MutableLiveData<Integer> slidePosition = new MutableLiveData<>();

    @Inject
    OnboardingTutorialViewModel() {
        slidePosition.setValue(0);
    }

    public OnboardingTutorialViewModel(Intent intent){
        slidePosition.setValue(0);
    }

    public void onNextClicked() {
        // Stops at 2, the last slide; postValue applies the change later on the main thread, so
        // getValue still returns the old index right after this call.
        if (slidePosition.getValue() != null && slidePosition.getValue() < 2) {
            slidePosition.postValue(slidePosition.getValue() + 1);
        }
    }

    @Override
    public void onBackBtnClicked() {
        // Stops at 0, so back on the first slide changes nothing.
        if (slidePosition.getValue() != null && slidePosition.getValue() > 0) {
            slidePosition.postValue(slidePosition.getValue() - 1);
        }
    }

    public void onGetStartedClicked() {
        // Delivered through the base view model to the activity, which launches the hello screen.
        postAction(OnboardingTutorialViewAction::redirectToHelloScreen);
    }

    public interface OnboardingTutorialViewAction extends IBaseViewAction {
        void redirectToHelloScreen();
    }

    public MutableLiveData<Integer> getSlidePosition() {
        return slidePosition;
    }

    public void onPageSelected(int position) {
        // Takes the index reported by the pager without range checks.
        this.slidePosition.postValue(position);
    }
}
