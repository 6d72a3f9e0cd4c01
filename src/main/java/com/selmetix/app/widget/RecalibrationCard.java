/*
 * Builds a card with a header, a description and up to three buttons, where each element shows
 * only when it has text. The texts come from styled attributes or from the setters. Each setter
 * stores its value and reruns setupView, which reapplies all five texts and visibilities together.
 * Click listeners and enabled states go straight to the bound buttons and are not kept in fields.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.databinding.ViewRecalibrationCardBinding;

public class RecalibrationCard extends FrameLayout {

    private ViewRecalibrationCardBinding binding;

    /**
     * Each text field also acts as a visibility flag. Null hides its view, and any non-null value,
     * including an empty string, shows it.
     */
    private String headerText;
    private String descriptionText;
    private String secondaryActionButtonText;
    private String actionButtonText;
    private String cancelButtonText;

    /**
     * Without attributes every text is null, so all five views start hidden until a setter
     * supplies text.
     */
    public RecalibrationCard(Context context) {
        super(context);
        initView();
    }

    public RecalibrationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public RecalibrationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public RecalibrationCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecalibrationCard);
        // Indices follow the RecalibrationCard styleable order. getString returns null for an
        // attribute that is not set, which hides the matching view.
        headerText = a.getString(3);
        descriptionText = a.getString(2);
        actionButtonText = a.getString(0);
        secondaryActionButtonText = a.getString(4);
        cancelButtonText = a.getString(1);
        a.recycle();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recalibration_card, this, true);
        // 1 is the data-binding variable id that receives this view
        binding.setVariable(1, this);
        setupView();
    }

    /**
     * Reapplies all five views every time, so changing one text also refreshes the others from
     * their fields.
     */
    private void setupView() {
        setTextAndVisibility(binding.headerTv, headerText);
        setTextAndVisibility(binding.descriptionTv, descriptionText);
        setTextAndVisibility(binding.secondaryActionButton, secondaryActionButtonText);
        setTextAndVisibility(binding.actionButton, actionButtonText);
        setTextAndVisibility(binding.cancelButton, cancelButtonText);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a missing element takes up no space in the card.
     */
    private void setTextAndVisibility(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * Passing null hides the header. The other text setters treat null the same way for their
     * views.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        setupView();
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        setupView();
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
        setupView();
    }

    public void setSecondaryActionButtonText(String secondaryActionButtonText) {
        this.secondaryActionButtonText = secondaryActionButtonText;
        setupView();
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        setupView();
    }

    /**
     * The listener goes onto the bound button directly, and a hidden button keeps it in case it
     * becomes visible again.
     */
    public void setActionButtonClickListener(OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }

    public void setSecondaryActionButtonClickListener(OnClickListener listener) {
        binding.secondaryActionButton.setOnClickListener(listener);
    }

    public void setCancelButtonClickListener(OnClickListener listener) {
        binding.cancelButton.setOnClickListener(listener);
    }

    /**
     * Swaps the background along with the enabled state, so a disabled button both ignores taps
     * and looks disabled.
     */
    public void setEnabledActionButton(boolean isEnabled) {
        binding.actionButton.setEnabled(isEnabled);

        if (isEnabled) {
            binding.actionButton.setBackgroundResource(R.drawable.bg_main_btn);
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.bg_main_btn_disabled_blue);
        }
    }

    /**
     * Uses the same two backgrounds as the main action button.
     */
    public void setEnabledSecondaryActionButton(boolean isEnabled) {
        binding.secondaryActionButton.setEnabled(isEnabled);

        if (isEnabled) {
            binding.secondaryActionButton.setBackgroundResource(R.drawable.bg_main_btn);
        } else {
            binding.secondaryActionButton.setBackgroundResource(R.drawable.bg_main_btn_disabled_blue);
        }
    }

    /**
     * Only the enabled state changes here. Unlike the other two buttons, the cancel button keeps
     * its background.
     */
    public void setEnabledCancelButton(boolean isEnabled) {
        binding.cancelButton.setEnabled(isEnabled);
    }

}
