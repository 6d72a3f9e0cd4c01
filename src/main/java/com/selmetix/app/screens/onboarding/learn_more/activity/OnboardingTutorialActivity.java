/*
 * Runs an onboarding tutorial whose slide index lives in the view model's slidePosition LiveData.
 * ViewPager swipes go to the view model through onPageSelected, and each value it posts comes back
 * through onSlidePositionChanged. That method syncs the pager, the slider indicator, the Get
 * Started button and the back button. On slide 2 the Get Started button slides in from the right
 * while the Next button fades out, and the reverse on any other slide. getStartedPosition stays 0
 * until the first layout pass has measured the button.
 */
package com.selmetix.app.screens.onboarding.learn_more.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityOnboardingTutorialBinding;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.adapter.OnboardingTutorialAdapter;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialViewModel.OnboardingTutorialViewAction;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.ObjectUtils;

public class OnboardingTutorialActivity extends
        BaseViewModelActivity<OnboardingTutorialViewModel.OnboardingTutorialViewAction,
                OnboardingTutorialViewModel, ActivityOnboardingTutorialBinding>
        implements OnboardingTutorialViewModel.OnboardingTutorialViewAction {

    /**
     * Milliseconds for the Get Started slide; the Next button fade uses half of it.
     */
    private static final long MOVING_ANIMATION_DURATION = 500;

    private OnboardingTutorialAdapter adapter;
    /**
     * True until the first show or hide call, so the initial placement happens with no animation.
     */
    private boolean isFirstAnimation = true;
    private float screenWidth;
    /**
     * Target X for the Get Started button when shown, right-aligned inside an extra-large margin.
     */
    private float getStartedPosition;
    /**
     * Ensures the location permission check runs at most once per activity instance, the first
     * time slide 1 is reached.
     */
    private boolean alreadyAskedForLocation = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OnboardingTutorialActivity.class);
        // NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task, which
        // isTaskRoot later checks to choose back-button behavior.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected OnboardingTutorialViewModel createViewModel() {
        // ViewModelProvider calls createInstance only when no view model is retained for this
        // activity, so the slide index survives configuration changes.
        return new ViewModelProvider(
                this,
                new GenericViewModelFactory<OnboardingTutorialViewModel>() {
                    @Override
                    protected OnboardingTutorialViewModel createInstance() {
                        return new OnboardingTutorialViewModel(getIntent());
                    }
                })
                .get(OnboardingTutorialViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();
        getViewMeasures();
        setupAdapter();
    }

    private void getViewMeasures() {
        screenWidth = DeviceUtils.getScreenWidth(this);
        // The button's width is 0 before layout, so its target X is computed in the first global
        // layout callback.
        getBinding().getStartedBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 1080 px screen, a 300 px button and a 48 px margin give a target X of
                // 732.
                getStartedPosition = screenWidth - getBinding().getStartedBtn.getWidth() - getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge);
                // Removing the listener makes the calculation run once instead of on every later
                // layout pass.
                getBinding().getStartedBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupAdapter() {
        adapter = new OnboardingTutorialAdapter(getSupportFragmentManager());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe only reports the page here; the resulting LiveData change returns
                // through onSlidePositionChanged.
                getViewModel().onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("PAGE SCROLL", "PAGE SCROLL: onPageScrollStateChanged " + state);
            }
        });
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();

        // Every slide change, whether from a swipe, back or next, is applied to the views only
        // through this observer.
        getViewModel().getSlidePosition().observe(this, this::onSlidePositionChanged);
    }

    /**
     * Checks the location prompt first, then moves the pager and slider, then places the Get
     * Started button for the new index.
     */
    private void onSlidePositionChanged(Integer position) {
        onPageSelected(position);
        setViewPagerPosition(position);
        setPagerSliderPosition(position);
        setGetStartedPosition(position);
        // Only a task-root tutorial shows its own back button, hidden on slide 0 where going back
        // does nothing.
        if (isTaskRoot()) {
            // Set the visibility of Go Back Button!
            getBinding().onboardingBackButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void setGetStartedPosition(Integer position) {
        // Slide 2 is the last slide the view model can reach, and the only one that shows Get
        // Started.
        if (position != 2) {
            hideGetStarted();
        } else {
            showGetStarted();
        }
    }

    private void setPagerSliderPosition(Integer position) {
        // Skips the call when the slider already shows this index, so no animation restarts for
        // it.
        if (position.intValue() != getBinding().pagerSlider.getCurrentPosition()) {
            getBinding().pagerSlider.setSliderPosition(position, true);
        }
    }

    private void setViewPagerPosition(Integer position) {
        // After a swipe the pager already shows this item, so the guard stops the update from
        // being applied to it a second time.
        if (position != getBinding().viewPager.getCurrentItem()) {
            getBinding().viewPager.setCurrentItem(position, true);
        }
    }

    private void onPageSelected(Integer position) {
        if (ObjectUtils.getValue(position) == 1 && !alreadyAskedForLocation) {
            alreadyAskedForLocation = true;
            checkLocationPermissions();
        }
    }

    private void hideGetStarted() {
        hideGetStarted(true);
    }

    private void hideGetStarted(boolean isAnimated) {
        // Example: the first call gives 0 ms whatever isAnimated is; later animated calls give 500
        // ms for the slide and 250 ms for the fade.
        long animationDuration = isAnimated && !isFirstAnimation ? MOVING_ANIMATION_DURATION : 0;
        isFirstAnimation = false;

        // Moves the button to 10 px past the right edge, fully off screen, while fading Next back
        // to full opacity.
        AnimatorSet setRightOut = new AnimatorSet().setDuration(animationDuration);

        setRightOut.playTogether(
                ObjectAnimator.ofFloat(getBinding().getStartedBtn, View.X, getBinding().getStartedBtn.getX(), (screenWidth + 10)),
                ObjectAnimator.ofFloat(getBinding().nextBtn, View.ALPHA, getBinding().nextBtn.getAlpha(), 1).setDuration(animationDuration / 2)
        );

        setRightOut.start();
    }

    private void showGetStarted() {
        showGetStarted(true);
    }

    private void showGetStarted(boolean isAnimated) {
        long animationDuration = isAnimated && !isFirstAnimation ? MOVING_ANIMATION_DURATION : 0;
        isFirstAnimation = false;

        // Slides the button to its measured target X while fading Next to transparent, so only one
        // of the two is visible on the last slide.
        AnimatorSet setToLeft = new AnimatorSet().setDuration(animationDuration);

        setToLeft.playTogether(
                ObjectAnimator.ofFloat(
                        getBinding().getStartedBtn,
                        View.X,
                        getBinding().getStartedBtn.getX(),
                        getStartedPosition
                ), ObjectAnimator.ofFloat(getBinding().nextBtn, View.ALPHA, getBinding().nextBtn.getAlpha(), 0).setDuration(animationDuration / 2)
        );

        setToLeft.start();
    }

    @Override
    public void redirectToHelloScreen() {
        OnboardingHelloActivity.Companion.launch(this);
    }

    @Override
    public void onBackPressed() {
        // As task root, back steps one slide back and does nothing on slide 0; when launched from
        // another screen, back closes the activity as usual.
        boolean isLandingTutorial = isTaskRoot();
        if(isLandingTutorial){
            Integer stepPosition = getViewModel().getSlidePosition().getValue();
            if(stepPosition != null && stepPosition != 0)
            getViewModel().onBackBtnClicked();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected OnboardingTutorialViewAction createViewActionHandler() {
        // The activity itself handles view actions such as redirectToHelloScreen posted by its
        // view model.
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onboarding_tutorial;
    }
}
