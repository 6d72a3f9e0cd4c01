/*
 * Base for list row views whose every constructor calls inflateView and then init, so a subclass
 * builds its content and setup while the FrameLayout is being constructed. bind hands one data
 * item to the row, and getBinding exposes the data binding that holds the row's child views.
 */
package com.selmetix.app.base.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListItemView<T> extends FrameLayout {
    public AbstractListItemView(@NonNull Context context) {
        super(context);
        inflateView();
        init();
    }

    public AbstractListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
        init();
    }

    public AbstractListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        init();
    }

    public AbstractListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView();
        init();
    }

    /**
     * Runs inside the superclass constructor, before the subclass's field initialisers. A field
     * assigned here keeps its value only if it is declared without an initialiser.
     */
    protected abstract void inflateView();
    /**
     * Called straight after inflateView, so it can already use the inflated views.
     */
    protected abstract void init();

    public abstract void bind(T item);

    public abstract ViewDataBinding getBinding();
}
