/*
 * Fills in the paged footer adapter for a single kind of data row. A ViewHolderCreator builds each
 * row view, which is wrapped in a RecyclerViewHolder and bound to the item at its position. The
 * footer's failure text comes from a caller-supplied listener that is asked each time the footer
 * is bound.
 */
package com.selmetix.app.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.base.adapter.holder.AbstractListItemView;
import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;
import com.selmetix.app.base.adapter.holder.ViewHolderCreator;
import com.selmetix.app.widget.PaginatedListLoadingStateView;

public class GenericPagedListAdapter<T> extends BasePagedListAdapter<T> {

    private ViewHolderCreator<T> viewHolderCreator;

    private final IGetFailedTextListener failedTextListener;


    public GenericPagedListAdapter(ViewHolderCreator<T> viewHolderCreator, DiffUtil.ItemCallback<T> diffCallback, PaginatedListLoadingStateView.OnRetryListener retryListener, IGetFailedTextListener failedTextListener) {
        super(diffCallback, retryListener);
        this.viewHolderCreator = viewHolderCreator;
        this.failedTextListener = failedTextListener;
    }


    @Override
    protected int getFailedLoadingTextResId() {
        return failedTextListener.getFailedLoadingTextResId();
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType here is always ITEM_VIEW_TYPE_DATA, because the base class routes the footer
        // type elsewhere.
        AbstractListItemView<T> view = viewHolderCreator.createViewHolder(viewType);
        setDefaultLayoutParams(view);

        return new RecyclerViewHolder<>(view);
    }


    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
        populateView(viewHolder, position);

        // Pending data binding changes are applied at once, so the row shows its new item during
        // this bind pass; views without a binding skip this.
        if (viewHolder.getListView().getBinding() != null) {
            viewHolder.getListView().getBinding().executePendingBindings();
        }
    }


    protected void populateView(RecyclerViewHolder<T> holder, int position) {
        holder.getListView().bind(getItem(position));
    }


    /**
     * Made public so code outside the adapter can read items by position; positions must be below
     * getRealDataCount, since the footer has no item.
     */
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }


    public interface IGetFailedTextListener {
        int getFailedLoadingTextResId();
    }

}
