/*
 * Base screen shared by the device connection flows, binding a ConnectionViewModel's LiveData
 * texts into the activity_connection layout. Before the base onCreate runs, it measures the screen
 * and derives layout heights around a video area with an 854 by 480 aspect ratio. Subclasses drive
 * the UI through the set and hide methods, which post string resources or null into the ViewModel.
 * The title and description observers then write those values to two TextSwitchers, but only when
 * the text differs. Concrete subclasses must supply onBackPressed and showConnectedScreen.
 */
package com.selmetix.app.screens.common.connection;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.databinding.ActivityConnectionBinding;
import com.selmetix.app.screens.select_device.SelectDeviceActivity;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.ObjectUtils;

public abstract class ConnectionActivity<ActionT extends ConnectionViewModel.ConnectionViewAction, ViewModelT extends ConnectionViewModel<ActionT>>
        extends BaseViewModelActivity<ActionT, ViewModelT, ActivityConnectionBinding>
        implements ConnectionViewModel.ConnectionViewAction {
    /**
     * Only the ratio of these two numbers is used, scaled to the screen width.
     */
    private static final int VIDEO_HEIGHT = 480;
    private static final int VIDEO_WIDTH = 854;
    private static final int MAIN_LAYOUT_ANIMATION_DURATION = 400;
    /**
     * Main panel height while the video is shown: screen height minus video height plus
     * margin_xlarge.
     */
    protected int defaultMainLayoutHeight;
    protected int noBluetoothMainLayoutHeight;
    protected float screenHeight;
    protected float screenWidth;
    protected float videoHeight;
    private boolean isFirstAnimation = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_connection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the size fields are already set when the base onCreate
        // runs.
        initData();
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        screenHeight = DeviceUtils.getScreenHeight(this);
        screenWidth = DeviceUtils.getScreenWidth(this);
        videoHeight = (calculateVideoViewHeight());
        defaultMainLayoutHeight = (int) (screenHeight - videoHeight + getResources().getDimensionPixelOffset(R.dimen.margin_xlarge));
        // Height for the Bluetooth-disabled layout: screen height minus two margin_medium, one
        // margin_xxlarge and the status bar height.
        noBluetoothMainLayoutHeight = (int) (screenHeight - getResources().getDimensionPixelOffset(R.dimen.margin_medium) * 2 - getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge) - getResources().getDimensionPixelOffset(R.dimen.status_bar_height));
    }

    /**
     * Scales the screen width by 480/854: a 1080 px wide screen gives (int)(1080 × 0.5621) = 607
     * px.
     */
    private int calculateVideoViewHeight() {
        return (int) (screenWidth * ((float) VIDEO_HEIGHT / VIDEO_WIDTH));
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();
        getViewModel().getTitleText().observe(this, this::onTitleTextChanged);
        getViewModel().getDescriptionText().observe(this, this::onDescriptionTextChanged);
    }

    private void onDescriptionTextChanged(String text) {
        if (isTextChanged(text, getBinding().descriptionTv)) {
            getBinding().descriptionTv.setText(text);
        }
    }

    private void onTitleTextChanged(String text) {
        if (isTextChanged(text, getBinding().titleSwitcher)) {
            getBinding().titleSwitcher.setText(text);
        }
    }

    /**
     * TextSwitcher.setText animates to its next child, so equal text is skipped to avoid replaying
     * that switch when LiveData delivers the same value again.
     */
    protected boolean isTextChanged(String text, TextSwitcher textSwitcher) {
        return !ObjectUtils.equals(text, getCurrentText(textSwitcher));
    }

    private String getCurrentText(TextSwitcher textSwitcher) {
        // Relies on the switcher's children being TextViews, or the cast fails.
        return ((TextView) textSwitcher.getCurrentView()).getText().toString();
    }

    @Override
    protected void setupView() {
        super.setupView();
    }

    protected void setMainLayoutHeight(int layoutHeight) {
        // Animates from the panel's current laid-out height to layoutHeight over 400 ms, writing
        // the value into its ConstraintLayout params on every frame. The cast requires the panel
        // to sit inside a ConstraintLayout.
        ValueAnimator animator = ValueAnimator.ofInt(getBinding().mainLayout.getHeight(), layoutHeight)
                .setDuration(MAIN_LAYOUT_ANIMATION_DURATION);
        animator.addUpdateListener(updatedAnimator -> {
            int intValue = (int) updatedAnimator.getAnimatedValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().mainLayout.getLayoutParams();
            layoutParams.height = intValue;
            getBinding().mainLayout.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    public void setDisabledBluetoothText(int text) {
        // postValue lets these setters be called off the main thread. Values arrive on the main
        // thread, and if several posts land before delivery only the last one is seen.
        getViewModel().getNoBluetoothText().postValue(getString(text));
    }

    public void setDescriptionText(int text) {
        getViewModel().getDescriptionText().postValue(getString(text));
    }

    public void setProgressText(int text) {
        getViewModel().getProgressText().postValue(getString(text));
    }

    public void setNoButtonText(int text) {
        getViewModel().getNoButtonText().postValue(getString(text));
    }

    public void setYesButtonText(int text) {
        getViewModel().getYesButtonText().postValue(getString(text));
    }

    /**
     * Each hide method posts null in place of text for its LiveData.
     */
    public void hideTitleText() {
        getViewModel().getTitleText().postValue(null);
    }

    public void setTitleText(int text) {
        getViewModel().getTitleText().postValue(getString(text));
    }

    public void hideYesButton() {
        getViewModel().getYesButtonText().postValue(null);
    }

    public void hideNoButton() {
        getViewModel().getNoButtonText().postValue(null);
    }

    public void hideProgress() {
        getViewModel().getProgressText().postValue(null);
    }

    public void hideDisabledBluetooth() {
        getViewModel().getNoBluetoothText().postValue(null);
    }

    public void hideDescriptionText() {
        getViewModel().getDescriptionText().postValue(null);
    }

    @Override
    public void showMainScreen() {
        SelectDeviceActivity.launchClearly(this);
    }

    @Override
    public void startContactUs() {
        // The disposable returned by sendContactUsEmail is registered with the activity's
        // composition rather than dropped.
        addDisposableToComposition(App.context.sendContactUsEmail(this));
    }

    /**
     * Re-declared abstract so each concrete connection screen must define its own back behaviour.
     */
    @Override
    public abstract void onBackPressed();
}
