/*
 * Completes the header-aware paged adapter by pairing two ViewHolderCreators, one for header rows
 * and one for data rows. Each wraps its created view in a RecyclerViewHolder, binds it to the item
 * at its position and flushes any pending data binding right away. The footer's failure text comes
 * from a caller-supplied listener.
 */
package com.selmetix.app.base.adapter.header_list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.base.adapter.GenericPagedListAdapter;
import com.selmetix.app.base.adapter.holder.AbstractListItemView;
import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;
import com.selmetix.app.base.adapter.holder.ViewHolderCreator;
import com.selmetix.app.base.adapter.holder.header_list.BaseHeaderItemType;
import com.selmetix.app.widget.PaginatedListLoadingStateView;

public class GenericPagedHeaderListAdapter<T extends BaseHeaderItemType> extends BasePagedHeaderListAdapter<T> {

    private ViewHolderCreator<T> viewHolderCreator;

    /**
     * Used only for the header view type; data rows use viewHolderCreator.
     */
    private ViewHolderCreator<T> viewHolderHeaderCreator;

    /**
     * Typed as GenericPagedListAdapter's listener, so both generic adapters take the same kind of
     * listener.
     */
    private final GenericPagedListAdapter.IGetFailedTextListener failedTextListener;


    public GenericPagedHeaderListAdapter(ViewHolderCreator<T> viewHolderCreator, ViewHolderCreator<T> viewHolderHeaderCreator, DiffUtil.ItemCallback<T> diffCallback, PaginatedListLoadingStateView.OnRetryListener retryListener, GenericPagedListAdapter.IGetFailedTextListener failedTextListener) {
        super(diffCallback, retryListener);
        this.viewHolderCreator = viewHolderCreator;
        this.viewHolderHeaderCreator = viewHolderHeaderCreator;
        this.failedTextListener = failedTextListener;
    }


    @Override
    protected int getFailedLoadingTextResId() {
        return failedTextListener.getFailedLoadingTextResId();
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Receives ITEM_VIEW_TYPE_DATA, the value the base class routes here for data rows.
        AbstractListItemView<T> view = viewHolderCreator.createViewHolder(viewType);
        setDefaultLayoutParams(view);

        return new RecyclerViewHolder<>(view);
    }


    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
        populateView(viewHolder, position);

        // Applies pending binding changes during this bind pass, so the row shows its new item
        // before layout; views without a binding skip this.
        if (viewHolder.getListView().getBinding() != null) {
            viewHolder.getListView().getBinding().executePendingBindings();
        }
    }


    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Receives ITEM_VIEW_TYPE_HEADER through the base class's routing.
        AbstractListItemView<T> view = viewHolderHeaderCreator.createViewHolder(viewType);
        setDefaultLayoutParams(view);

        return new RecyclerViewHolder<>(view);
    }


    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
        populateHeaderView(viewHolder, position);

        // Same immediate binding flush as for data rows.
        if (viewHolder.getListView().getBinding() != null) {
            viewHolder.getListView().getBinding().executePendingBindings();
        }
    }


    protected void populateView(RecyclerViewHolder<T> holder, int position) {
        holder.getListView().bind((T) getItem(position));
    }


    protected void populateHeaderView(RecyclerViewHolder<T> holder, int position) {
        // Header items go through the same bind call as data rows; only the view built by the
        // header creator differs.
        holder.getListView().bind((T) getItem(position));
    }


    public interface IGetFailedTextListener {
        int getFailedLoadingTextResId();
    }

}
