/*
 * Typed handle to the fragment_firmware_update layout. It exposes a video view, description texts
 * and their container, a divider, and submit and cancel buttons, and it has no bindable variables.
 * A subclass passes all seven references through the protected constructor. The static factories
 * either inflate the layout through inflateInternal or wrap a view already inflated from it,
 * always with this layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentFirmwareUpdateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelBtn;

    @NonNull
    public final LinearLayout descriptionContainer;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Typed as a plain View, so callers get only the generic View methods on it.
     */
    @NonNull
    public final View dividerTwo;

    @NonNull
    public final AppCompatTextView smallDescriptionText;

    @NonNull
    public final AppCompatTextView submitButton;

    /**
     * Only the reference is exposed; this class sets no video source or playback.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass tracks.
     */
    protected FragmentFirmwareUpdateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView cancelBtn, LinearLayout descriptionContainer,
            AppCompatTextView descriptionText, View dividerTwo,
            AppCompatTextView smallDescriptionText, AppCompatTextView submitButton,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.descriptionContainer = descriptionContainer;
        this.descriptionText = descriptionText;
        this.dividerTwo = dividerTwo;
        this.smallDescriptionText = smallDescriptionText;
        this.submitButton = submitButton;
        this.videoView = videoView;
    }

    /**
     * attachToRoot decides whether the new tree is added to root or only takes its layout
     * parameters from root.
     */
    @NonNull
    public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component straight to inflateInternal together with this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a container.
     */
    @NonNull
    public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the supplied component to inflateInternal with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_firmware_update instead of building a new one.
     */
    public static FragmentFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFirmwareUpdateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id ties the lookup to this binding type, which is why the cast holds.
        return (FragmentFirmwareUpdateBinding)bind(component, view, R.layout.fragment_firmware_update);
    }
}
