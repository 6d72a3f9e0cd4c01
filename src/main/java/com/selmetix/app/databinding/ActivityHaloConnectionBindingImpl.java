/*
 * Binds the connection screen's layout to its view model. It pulls the views out of the inflated
 * hierarchy, wires nineteen click listeners to view-model actions, and keeps two text views in
 * step with two LiveData string values. Changes arrive through setViewModel, through the LiveData
 * observers reaching onFieldChange, or through invalidateAll; each sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and redoes only the work
 * they cover. The password field is bound both ways, and every click lands in
 * _internalCallbackOnClick, which maps the callback number to a view-model method.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.BR;
import com.selmetix.app.R;

/**
 * Implements the click-listener callback interface itself, so each per-view OnClickListener made
 * in the constructor forwards to _internalCallbackOnClick on this instance, carrying its own
 * number.
 */
public class ActivityHaloConnectionBindingImpl extends ActivityHaloConnectionBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound here, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values of views that carry no binding expression to their fixed slot in the
     * bindings array. Slots 22 to 62 are filled by id lookup. The lower slots 0 to 21 hold the
     * views the layout marks for binding, such as the clickable buttons and the two text targets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the video layout's id always lands in slot 22, which the constructor then
        // casts to FrameLayout and passes to the superclass.
        sViewsWithIds.put(R.id.video_layout, 22);
        sViewsWithIds.put(R.id.video_view, 23);
        sViewsWithIds.put(R.id.action_bar_layout, 24);
        sViewsWithIds.put(R.id.action_bar_title, 25);
        sViewsWithIds.put(R.id.content_layout, 26);
        sViewsWithIds.put(R.id.plug_in_layout, 27);
        sViewsWithIds.put(R.id.plug_in_tv, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.screen_tutorial_layout, 30);
        sViewsWithIds.put(R.id.header_tutorial_tv, 31);
        sViewsWithIds.put(R.id.first_problem_layout, 32);
        sViewsWithIds.put(R.id.header_problem_tv, 33);
        sViewsWithIds.put(R.id.factory_reset_layout, 34);
        sViewsWithIds.put(R.id.factory_reset_header_tv, 35);
        sViewsWithIds.put(R.id.confirm_wifi_layout, 36);
        sViewsWithIds.put(R.id.header_two_tv, 37);
        sViewsWithIds.put(R.id.confirm_wifi_tv, 38);
        sViewsWithIds.put(R.id.divider_two, 39);
        sViewsWithIds.put(R.id.current_wifi_layout, 40);
        sViewsWithIds.put(R.id.imageView6, 41);
        sViewsWithIds.put(R.id.no_wifi_layout, 42);
        sViewsWithIds.put(R.id.no_wifi_list_fl, 43);
        sViewsWithIds.put(R.id.wifi_rv_placeholder, 44);
        sViewsWithIds.put(R.id.wifi_rv, 45);
        sViewsWithIds.put(R.id.reconnect_btn, 46);
        sViewsWithIds.put(R.id.header_no_wifi, 47);
        sViewsWithIds.put(R.id.divider_no_wifi, 48);
        sViewsWithIds.put(R.id.enter_wifi_layout, 49);
        sViewsWithIds.put(R.id.enter_wifi_tv, 50);
        sViewsWithIds.put(R.id.header_three_tv, 51);
        sViewsWithIds.put(R.id.divider_three, 52);
        sViewsWithIds.put(R.id.select_halo_layout, 53);
        sViewsWithIds.put(R.id.device_wifi_list_fl, 54);
        sViewsWithIds.put(R.id.wifi_halo_rv_placeholder, 55);
        sViewsWithIds.put(R.id.smallDescriptionText, 56);
        sViewsWithIds.put(R.id.selectDeviceWifi, 57);
        sViewsWithIds.put(R.id.alreadySelectedDeviceWifi, 58);
        sViewsWithIds.put(R.id.selectDeviceWifiFromSettings, 59);
        sViewsWithIds.put(R.id.wifi_halo_rv, 60);
        sViewsWithIds.put(R.id.select_halo_tv, 61);
        // The highest slot used is 62, which is why the constructor asks mapBindings for 63
        // entries.
        sViewsWithIds.put(R.id.divider_halo, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * This view, the next two, and rootLayout above are held only by this class rather than
     * exposed through the superclass. They are read from slots 1, 16, 2 and 0 respectively.
     */
    @NonNull
    private final android.widget.ImageView backImageView;
    @NonNull
    private final android.widget.ImageView refreshImageView;
    @NonNull
    private final android.widget.ImageView backImageTwoView;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback field is created once in the constructor and set on its view only during the
     * full pass of executeBindings. Its number is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private androidx.databinding.InverseBindingListener enterPasswordEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes and copies the new text into the view
        // model's wifiPassword LiveData. This is the edit-to-model half of the two-way binding,
        // opposite to the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of mViewModel.wifiPassword.getValue()
            java.lang.String enterPasswordEtTextVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(enterPasswordEt);
            // mViewModel.wifiPassword.setValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelWifiPassword = null;
            // Reads the view model field once into a local so the null check and the use below see
            // the same object.
            com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;

            // With no view model, or a view model whose getWifiPassword returns null, the typed
            // text is simply dropped.
            if (viewModel != null) {
                mViewModelWifiPassword = viewModel.getWifiPassword();
                if (mViewModelWifiPassword != null) {
                    // LiveData.setValue must run on the main thread, where the text watcher fires.
                    // The resulting change comes back through onChangeViewModelWifiPassword and
                    // sets dirty bit 0x2.
                    mViewModelWifiPassword.setValue(enterPasswordEtTextVal);
                }
            }
        }
    };
    // Bit flags marking which bindings still need to be re-evaluated.
    private long mDirtyFlags = -1L;

    /**
     * Binds an already inflated view. mapBindings walks the view tree and returns a 63-slot array
     * of its views, indexed as described at sViewsWithIds.
     */
    public ActivityHaloConnectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and hands most of them to the superclass's public fields, in the
     * order its constructor declares.
     */
    private ActivityHaloConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the current SSID LiveData and
        // slot 1 for the wifi password LiveData. These match the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.TextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.VideoView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.TextView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tags of the marked views once they have been captured, so their tag slots are
        // empty after binding.
        this.activeBtnProblem.setTag(null);
        this.activeBtnTutorial.setTag(null);
        this.button3.setTag(null);
        this.enterPasswordEt.setTag(null);
        this.factoryResetActiveButton.setTag(null);
        this.factoryResetNoButton.setTag(null);
        this.lastScreenVideoTutorial.setTag(null);
        // The root view is slot 0 of the mapped array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (android.widget.ImageView) bindings[1];
        this.backImageView.setTag(null);
        this.refreshImageView = (android.widget.ImageView) bindings[16];
        this.refreshImageView.setTag(null);
        this.backImageTwoView = (android.widget.ImageView) bindings[2];
        this.backImageTwoView.setTag(null);
        this.noBtnProblem.setTag(null);
        this.noBtnProblem2.setTag(null);
        this.noLayout.setTag(null);
        this.noLayoutTwo.setTag(null);
        this.noTutorialLayout.setTag(null);
        this.reconnectBtnDevice.setTag(null);
        this.selectDeviceNegativeButton.setTag(null);
        this.textView18.setTag(null);
        this.theLightsAreOn.setTag(null);
        this.videoTutorial.setTag(null);
        this.yesBtnThree.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.selmetix.app.generated.callback.OnClickListener(this, 5);
        // Each wrapper carries a fixed number from 1 to 19. The number, not the field's name or
        // declaration order, decides which case of _internalCallbackOnClick runs.
        mCallback9 = new com.selmetix.app.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.selmetix.app.generated.callback.OnClickListener(this, 15);
        mCallback11 = new com.selmetix.app.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.selmetix.app.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.selmetix.app.generated.callback.OnClickListener(this, 16);
        mCallback12 = new com.selmetix.app.generated.callback.OnClickListener(this, 12);
        mCallback18 = new com.selmetix.app.generated.callback.OnClickListener(this, 18);
        mCallback8 = new com.selmetix.app.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.selmetix.app.generated.callback.OnClickListener(this, 19);
        mCallback7 = new com.selmetix.app.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.selmetix.app.generated.callback.OnClickListener(this, 13);
        mCallback17 = new com.selmetix.app.generated.callback.OnClickListener(this, 17);
        mCallback14 = new com.selmetix.app.generated.callback.OnClickListener(this, 14);
        mCallback10 = new com.selmetix.app.generated.callback.OnClickListener(this, 10);
        // Requests the first full pass, so listeners and both texts are set before the screen is
        // shown.
        invalidateAll();
    }

    /**
     * Forces every binding to be redone on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it covers everything: the masks 0xd and 0xe in
                // executeBindings both include 0x8, so the SSID text, the password text and the
                // listener wiring are all redone. Overwriting bits already pending loses nothing,
                // since 0x8 implies them.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass of executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is left unhandled and reported by returning false.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel ViewModel) {
        // Assigned before the dirty bit is raised, so the pass triggered below sees the new view
        // model. Readers copy this field into a local before use.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. It is in both masks 0xd and 0xe, so both
            // LiveData registrations and both texts are refreshed. The click listeners are not
            // rewired, because they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its bindable view model property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration. A true result means a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentConnectedSSID((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWifiPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots change nothing and need no rebind.
        return false;
    }
    private boolean onChangeViewModelCurrentConnectedSSID(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentConnectedSSID, int fieldId) {
        // LiveData changes are reported with BR._all, so every emission marks bit 0x1. Other field
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the SSID handler, but for slot 1 and bit 0x2.
     */
    private boolean onChangeViewModelWifiPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. The bits are 0x1 for SSID value changed, 0x2 for
     * password value changed, 0x4 for view model replaced, and 0x8 for full rebind. Example: after
     * setViewModel alone the flags are 0x4. Then 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both
     * LiveData are re-read and both texts set. But 0x4 & 0x8 is zero, so the click listeners are
     * left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the same lock the setters use. A change
            // arriving while this method runs sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps every read below on the same view model even if setViewModel runs
        // meanwhile.
        com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
        java.lang.String ViewModelCurrentConnectedSSIDGetValue = null;
        java.lang.String ViewModelWifiPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentConnectedSSID = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiPassword = null;

        // 0xf is all four bits; if none is set, neither LiveData is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8. The SSID is re-read when its value changed, the view model
            // changed, or on a full rebind, but not when only the password changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentConnectedSSID
                    ViewModelCurrentConnectedSSID = viewModel.getCurrentConnectedSSID();
                }
                // Runs even when the LiveData is null, so slot 0 stops observing any LiveData left
                // from a previous view model. With a non-null value it starts observing the new
                // one, whose changes return through onFieldChange with id 0.
                updateLiveDataRegistration(0, ViewModelCurrentConnectedSSID);


                // A null LiveData leaves the displayed value null.
                if (ViewModelCurrentConnectedSSID != null) {
                    // read viewModel.currentConnectedSSID.getValue()
                    ViewModelCurrentConnectedSSIDGetValue = ViewModelCurrentConnectedSSID.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8, the password counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.wifiPassword
                    ViewModelWifiPassword = viewModel.getWifiPassword();
                }
                // Same registration step for slot 1, the password LiveData.
                updateLiveDataRegistration(1, ViewModelWifiPassword);


                if (ViewModelWifiPassword != null) {
                    // read viewModel.wifiPassword.getValue()
                    ViewModelWifiPasswordGetValue = ViewModelWifiPassword.getValue();
                }
            }
        }
        // Listener wiring happens only on a full rebind, because the callback objects never change
        // and do not depend on which view model is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.activeBtnProblem.setOnClickListener(mCallback9);
            this.activeBtnTutorial.setOnClickListener(mCallback6);
            this.button3.setOnClickListener(mCallback13);
            // Installs enterPasswordEtTextAttrChanged as the after-change hook, which carries
            // edits back to the view model. The three other hooks are unused and passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.enterPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enterPasswordEtTextAttrChanged);
            this.factoryResetActiveButton.setOnClickListener(mCallback11);
            this.factoryResetNoButton.setOnClickListener(mCallback12);
            this.lastScreenVideoTutorial.setOnClickListener(mCallback19);
            this.backImageView.setOnClickListener(mCallback1);
            this.refreshImageView.setOnClickListener(mCallback15);
            this.backImageTwoView.setOnClickListener(mCallback2);
            this.noBtnProblem.setOnClickListener(mCallback10);
            this.noBtnProblem2.setOnClickListener(mCallback7);
            this.noLayout.setOnClickListener(mCallback4);
            this.noLayoutTwo.setOnClickListener(mCallback14);
            this.noTutorialLayout.setOnClickListener(mCallback8);
            this.reconnectBtnDevice.setOnClickListener(mCallback17);
            this.selectDeviceNegativeButton.setOnClickListener(mCallback18);
            this.theLightsAreOn.setOnClickListener(mCallback3);
            this.videoTutorial.setOnClickListener(mCallback5);
            this.yesBtnThree.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the password value into the field. When the change came from typing, the
            // value equals the field's text, and the adapter's setText skips equal text, so the
            // watcher does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPasswordEt, ViewModelWifiPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the current SSID value in textView18; a null value is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, ViewModelCurrentConnectedSSIDGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Several numbers share an action. 1 and 2 go to onBackBtnClicked, 15 and 17 to
        // onRefreshBtnClicked, and 5 and 19 to onVideoWalkthroughClicked. 3, 6, 9, 11, 13 and 16
        // go to onButtonPositiveClicked, and 4, 7, 8, 10, 12, 14 and 18 to
        // onButtonNegativeClicked. A click with no view model set does nothing, as does any number
        // not listed.
        switch(sourceId) {
            // Number 5 is the videoTutorial view.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoWalkthroughClicked();
                }
                break;
            }
            // Number 9 is activeBtnProblem.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            // Number 1 is backImageView; number 2 below, backImageTwoView, runs the same back
            // action.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackBtnClicked();
                }
                break;
            }
            // Number 15 is refreshImageView; number 17, reconnectBtnDevice, calls the same refresh
            // method.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRefreshBtnClicked();
                }
                break;
            }
            // Number 11 is factoryResetActiveButton.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            // Number 6 is activeBtnTutorial.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackBtnClicked();
                }
                break;
            }
            // Number 16 is yesBtnThree.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            // Number 12 is factoryResetNoButton, the negative partner of number 11.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 18 is selectDeviceNegativeButton.
            case 18: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 8 is noTutorialLayout.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 4 is noLayout.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 3 is theLightsAreOn.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            // Number 19 is lastScreenVideoTutorial, which opens the same walkthrough as number 5.
            case 19: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoWalkthroughClicked();
                }
                break;
            }
            // Number 7 is noBtnProblem2.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 13 is button3.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonPositiveClicked();
                }
                break;
            }
            // Number 17 is reconnectBtnDevice.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRefreshBtnClicked();
                }
                break;
            }
            // Number 14 is noLayoutTwo.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
            // Number 10 is noBtnProblem.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonNegativeClicked();
                }
                break;
            }
        }
    }

}
