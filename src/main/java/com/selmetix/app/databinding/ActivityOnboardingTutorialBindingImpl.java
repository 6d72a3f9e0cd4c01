/*
 * Binds the tutorial onboarding layout to OnboardingTutorialViewModel. The constructor maps six
 * views, creates click listeners with ids 1 to 3 and calls invalidateAll. Two of the six views,
 * the pager and its slider, are found through the id table, not through tags. On the rebind that
 * follows, executeBindings attaches the back, next and get-started listeners when bit 0x2 is set.
 * Each click returns through _internalCallbackOnClick, which calls the matching view model handler
 * if a view model is set; the pager and slider get no listeners and are only exposed as fields.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetix.app.R;
import com.selmetix.app.generated.callback.OnClickListener;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialViewModel;
import com.selmetix.app.widget.ViewPagerSlider;

public class ActivityOnboardingTutorialBindingImpl extends ActivityOnboardingTutorialBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.view_pager maps to index 4 and pager_slider to 5, the slots passed as viewPager and
        // pagerSlider below; the array size of 6 covers indexes 0 to 5.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.pager_slider, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityOnboardingTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingTutorialBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index order is 3 for the get-started text, 2 for the next layout, 1 for the back image,
        // 5 for the slider and 4 for the pager; super assigns the public fields before the lines
        // below use them.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[2], (ImageView) bindings[1], (ViewPagerSlider) bindings[5], (ViewPager) bindings[4]);
        // Only the tagged views at indexes 0 to 3 have their tags cleared; the pager and slider
        // found by id keep theirs.
        this.getStartedBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        this.onboardingBackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Runs after every listener field is assigned, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, the only bit that makes executeBindings attach
            // the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, including 0x1 from setViewModel even though that bit
                // changes no view.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setViewModel((OnboardingTutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks bit 0x1 only; clicks pick up the new view model because each callback reads
            // mViewModel when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits raised during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingTutorialViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback23 carries id 3, mCallback22 id 2 and mCallback21 id 1, so each view's
            // click reaches the case with that number.
            this.getStartedBtn.setOnClickListener(mCallback23);
            this.nextBtn.setOnClickListener(mCallback22);
            this.onboardingBackButton.setOnClickListener(mCallback21);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call see the same object.
        OnboardingTutorialViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // For example, a tap on nextBtn arrives with id 2 and calls onNextClicked; if no view
        // model is set, the tap does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGetStartedClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
