/*
 * Renders one entry of a bottom navigation bar: an icon and a label chosen from an integer type,
 * tinted by a selected flag, plus an optional badge. Constructors read type and selected from XML
 * attributes first, then inflate a data-bound layout and apply icon, title and colours from those
 * fields. After construction, setSelected recolours the icon and text, and showBadge shows, styles
 * or hides the badge image independently of selection.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.databinding.ViewBottomNavigationItemBinding;
import com.selmetix.app.screens.main.BadgeToShowType;
import com.selmetix.app.utils.view_utils.ViewExtensionsKt;

public class BottomNavigationItem extends FrameLayout {

    /**
     * Values of the type attribute; each maps to one icon and title in setupMenuItem.
     */
    private static final int MENU_OUTSIDE = 0;
    private static final int MENU_INSIGHTS = 1;
    private static final int MENU_HOME = 2;
    private static final int MENU_DEVICES = 3;
    private static final int MENU_PROFILE = 4;

    private static final int DEFAULT_MENU_ITEM = MENU_HOME;

    private ViewBottomNavigationItemBinding binding;
    private int type;
    private boolean selected;

    /**
     * With no attributes, type keeps its field default 0, so the item shows the MENU_OUTSIDE
     * entry; DEFAULT_MENU_ITEM applies only when attributes are read, and selected starts false.
     */
    public BottomNavigationItem(Context context) {
        super(context);
        initView();
    }

    public BottomNavigationItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because setupView reads type and selected.
        initAttributes(context, attrs);
        initView();
    }

    public BottomNavigationItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public BottomNavigationItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void setupView() {
        setupMenuItem();
        setupIconColor();
        // Flushes the binding at once so the first frame already has the icon and colours.
        binding.executePendingBindings();
    }

    private void setupIconColor() {
        if (selected) {
            binding.bottomMenuIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.tealish));
            binding.bottomMenuText.setTextColor(ContextCompat.getColor(getContext(), R.color.tealish));
        } else {
            binding.bottomMenuIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_grey_blue));
            binding.bottomMenuText.setTextColor(ContextCompat.getColor(getContext(), R.color.light_grey_blue));
        }
    }

    /**
     * A type outside 0 to 4 matches no case and leaves whatever icon and text the layout itself
     * defines.
     */
    private void setupMenuItem() {
        switch (type) {
            case MENU_OUTSIDE:
                setMenuIcon(R.drawable.ic_outside);
                setMenuTitle(R.string.menu_outside);
                break;
            case MENU_INSIGHTS:
                setMenuIcon(R.drawable.ic_insights);
                setMenuTitle(R.string.menu_insights);
                break;
            case MENU_DEVICES:
                setMenuIcon(R.drawable.ic_devices);
                setMenuTitle(R.string.menu_devices);
                break;
            case MENU_PROFILE:
                setMenuIcon(R.drawable.ic_profile);
                setMenuTitle(R.string.menu_settings);
                break;
            case MENU_HOME:
                setMenuIcon(R.drawable.ic_menu_home);
                setMenuTitle(R.string.menu_home);
                break;
        }
    }

    /**
     * Inflates with attachToParent true, so the layout becomes this view's child; constructors
     * call it once, and a second call would add another copy.
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bottom_navigation_item, this, true);
        binding.setVariable(1, this);
        setupView();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationItem);
        // Missing attributes fall back to MENU_HOME and unselected.
        type = attributes.getInt(0, DEFAULT_MENU_ITEM);
        selected = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    public void setMenuIcon(@DrawableRes int drawableId) {
        binding.bottomMenuIcon.setImageResource(drawableId);
    }

    public void setMenuTitle(@StringRes int titleId) {
        binding.bottomMenuText.setText(titleId);
    }

    /**
     * Does not call the superclass, so only the icon and text colour reflect selection; the guard
     * skips recolouring when the state is unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            setupIconColor();
        }
    }

    /**
     * NONE hides the badge; any other value makes it visible and takes its image, tint and
     * background from the enum's getters, resolved through App.context. Hiding keeps the last
     * image, which the next visible call overwrites.
     */
    public void showBadge(BadgeToShowType badgeToShowType) {
        boolean isBadgeVisible = badgeToShowType != BadgeToShowType.NONE;

        ViewExtensionsKt.visibleIf(binding.menuBadge, isBadgeVisible);
        if (isBadgeVisible) {
            binding.menuBadge.setImageResource(badgeToShowType.getDrawableRes());
            binding.menuBadge.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(App.context, badgeToShowType.getTintColorRes())));
            binding.menuBadge.setBackgroundDrawable(
                    ContextCompat.getDrawable(App.context, badgeToShowType.getBackgroundDrawableRes()));
        }
    }
}
