/*
 * Builds the footer row of a paged list in code: a vertical, centered stack of spinner, message
 * and retry button, all created in the constructor. bind() picks which of them show from the
 * loading state. The button passes clicks on to whichever listener was set last, so the list that
 * owns the row can retry its next page.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmetix.app.R;
import com.selmetix.app.model.LoadingState;

/**
 * The last row of a paged list: a spinner while the next page loads, or the failure text with a
 * retry button when loading it failed.
 */
public class PaginatedListLoadingStateView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final TextView failedText;
    private final Button retryButton;
    private OnRetryListener onRetryListener;

    public PaginatedListLoadingStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        failedText = new TextView(context);
        failedText.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setId(R.id.retry_btn);
        retryButton.setText(R.string.places_try_again);
        // The listener is read at click time, so it can be set after construction; with none set,
        // a click does nothing.
        retryButton.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
        addView(progressBar);
        addView(failedText);
        addView(retryButton);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Any state other than LOADING and FAILED hides all three children, and the text is only
     * changed on failure.
     */
    public void bind(LoadingState loadingState, int failedTextResId) {
        boolean failed = loadingState == LoadingState.FAILED;
        progressBar.setVisibility(loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE);
        failedText.setVisibility(failed ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
        if (failed) {
            failedText.setText(failedTextResId);
        }
    }
}
