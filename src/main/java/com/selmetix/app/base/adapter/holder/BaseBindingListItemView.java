/*
 * Data-binding implementation of a list row. inflateView inflates the subclass layout into this
 * frame and hands the row itself to the layout as a variable, so layout expressions can read
 * getItem(). bind only updates that observable item, and the binding refreshes the views from it.
 */
package com.selmetix.app.base.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingListItemView<DataT, BindingT extends ViewDataBinding> extends AbstractListItemView<DataT> {
    /**
     * Set in inflateView during the superclass constructor. It must stay without an initialiser,
     * or that initialiser would run afterwards and reset it to null.
     */
    private BindingT binding;
    /**
     * Its initialiser runs after inflateView and init have finished, so this field is still null
     * inside both of them.
     */
    private ObservableField<DataT> item = new ObservableField<>();

    public BaseBindingListItemView(@NonNull Context context) {
        super(context);
    }

    public BaseBindingListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBindingListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBindingListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutResId(), this, true);
        // Generated binding variable id under which this view is exposed to the layout
        binding.setVariable(1, this);
    }

    @Override
    protected void init() {

    }

    public ObservableField<DataT> getItem() {
        return item;
    }

    @Override
    public BindingT getBinding() {
        return binding;
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void bind(DataT item) {
        this.item.set(item);
    }
}
