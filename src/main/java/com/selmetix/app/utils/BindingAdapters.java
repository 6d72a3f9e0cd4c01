/*
 * Static helpers that each push one value onto an Android view: error text, image or background
 * resource, visibility, or a slide-and-fade animation up or down. Each animation method starts
 * from the view's own animator and reverses by returning translation to 0 and alpha to 1.
 */
package com.selmetix.app.utils;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.textfield.TextInputLayout;

public class BindingAdapters {

    public static void setErrorMessage(TextInputLayout view, String s) {
        view.setError(s);
    }

    /**
     * A null isHide throws NullPointerException when unboxed in the if.
     */
    public static void setHideToTopWithAnimation(View view, Boolean isHide) {
        ViewPropertyAnimator animator = view.animate();
        if (isHide) {
            // Shifts by the view's whole offset plus its height so its bottom meets the parent's
            // top; e.g. y 100, height 50 gives -150. No duration is set, so the animator's default
            // applies.
            animator
                    .translationY(-(view.getY() + view.getHeight()))
                    .alpha(0f)
                    .setInterpolator(new FastOutLinearInInterpolator());
        } else {
            animator
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(new LinearOutSlowInInterpolator());
        }
    }

    public static void setHideToBottomWithAnimation(View view, Boolean isHide) {
        int heightScreen = ViewUtils.getHeightScreenInPixels(view);
        if (isHide) {
            // Screen height plus view height puts the view below the screen wherever it starts.
            view.animate()
                    .translationY(heightScreen + view.getHeight())
                    .alpha(0f)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setDuration(200);
        } else {
            view.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setDuration(200);
        }
    }

    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static void setFrameLayoutBackgroundResource(FrameLayout frameLayout, int resource) {
        frameLayout.setBackgroundResource(resource);
    }

    public static void showHide(View view, boolean show) {
        // GONE also frees the view's layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
