/*
 * Shows a selectable mode card with a title, an icon and a background that fades between the two
 * layers of a TransitionDrawable. Constructors read selection, title and icon from attributes,
 * inflate the layout and apply them; the first styling is applied without a fade, and each later
 * selection change animates over ANIMATION_DURATION. setSelected restyles only when the state
 * actually changes.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.databinding.ViewHaloModeCardBinding;

public class HaloModeCard extends FrameLayout {

    /**
     * Fade length in milliseconds, the unit TransitionDrawable takes.
     */
    public static final int ANIMATION_DURATION = 300;
    private boolean selected;
    private String title;
    private @DrawableRes int iconId;

    private ViewHaloModeCardBinding binding;

    public HaloModeCard(@NonNull Context context) {
        super(context);
        initView();
    }

    public HaloModeCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public HaloModeCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public HaloModeCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_halo_mode_card, this, true);
        binding.setVariable(1, this);
        setupView();
    }

    private void setupView() {
        setupModeData();
        setupBackground();
        binding.executePendingBindings();
    }

    private void setupModeData() {
        setTitle(title);
        setIconId(iconId);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HaloModeCard);
        selected = attributes.getBoolean(1, false);
        title = attributes.getString(2);
        // Without an icon attribute the icon falls back to the white colour resource.
        iconId = attributes.getResourceId(0, R.color.white);
        attributes.recycle();
    }

    /**
     * Field initialisers run before the constructor body, so this is true when initView first
     * calls setupBackground.
     */
    private boolean isFirstAnimation = true;

    private void setupBackground() {
        // The layout's linearLayout background must be a TransitionDrawable, or this cast throws.
        final TransitionDrawable background = (TransitionDrawable) binding.linearLayout.getBackground();
        // The first call uses a duration of 0 so the card's initial styling is not shown as a
        // fade.
        int animDuration = isFirstAnimation ? 0 : ANIMATION_DURATION;
        if (isFirstAnimation) {
            isFirstAnimation = false;
        }

        if (selected) {
            binding.modeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.iconBackground.setImageResource(R.color.white);
            binding.modeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.tealish));
            // Selected shows the first layer: resetTransition jumps there on setup, and later
            // reverseTransition fades back from the second layer.
            if (animDuration == 0) {
                background.resetTransition();
            } else {
                background.reverseTransition(animDuration);
            }
        } else  {
            binding.modeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_greeny));
            binding.iconBackground.setImageResource(R.color.tealish);
            binding.modeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            // Unselected shows the second layer; on setup the duration is 0.
            background.startTransition(animDuration);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Start and reverse calls alternate only because unchanged states are skipped here; a
        // repeated reverseTransition would flip the fade direction again.
        if (this.selected != selected) {
            this.selected = selected;
            setupBackground();
        }
    }

    public void setIconId(@DrawableRes int iconId) {
        binding.modeIcon.setImageResource(iconId);
    }

    public void setTitle(String title) {
        binding.modeTv.setText(title);
    }
}
