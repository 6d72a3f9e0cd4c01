/*
 * Paged adapter for lists whose items mark themselves as headers or data rows, with a loading or
 * failure footer row after them. getItemViewType picks each position's type from the footer state
 * and the item's getType(). onCreateViewHolder and onBindViewHolder branch on that type to the
 * footer, the subclass's header hooks or its data hooks. Callers push the footer state through
 * setLoadingState, which sends the insert, remove or change notification that matches the footer's
 * presence before and after the change.
 */
package com.selmetix.app.base.adapter.header_list;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.base.adapter.holder.header_list.BaseHeaderItemType;
import com.selmetix.app.base.adapter.holder.header_list.HeaderItem;
import com.selmetix.app.model.LoadingState;
import com.selmetix.app.widget.PaginatedListLoadingStateView;

/**
 * This adapter works with items of type T and displays {@link PaginatedListLoadingStateView} for
 * the given loading state and the list item viewholder for the list items.
 */
public abstract class BasePagedHeaderListAdapter<T extends BaseHeaderItemType> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    protected static final int ITEM_VIEW_TYPE_LOADING_STATE = 0;

    protected static final int ITEM_VIEW_TYPE_DATA = 1;

    /**
     * Header rows get their own view type, so RecyclerView recycles header and data views in
     * separate pools.
     */
    protected static final int ITEM_VIEW_TYPE_HEADER = 2;


    protected final PaginatedListLoadingStateView.OnRetryListener retryListener;

    /**
     * Null until setLoadingState is called; only LOADING and FAILED add the footer.
     */
    protected LoadingState loadingState;

    protected String TAG = getClass().getSimpleName();


    protected BasePagedHeaderListAdapter(DiffUtil.ItemCallback<T> diffCallback, PaginatedListLoadingStateView.OnRetryListener retryListener) {
        super(diffCallback);
        this.retryListener = retryListener;
    }


    protected abstract int getFailedLoadingTextResId();

    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);


    public void setLoadingState(LoadingState loadingState) {
        LoadingState previousLoadingState = this.loadingState;
        // The old footer presence must be read before the field changes. Example with 5 items:
        // LOADING to null removes position 5, and LOADING to FAILED rebinds position 5 to show the
        // failure text.
        boolean hadExtraRow = hasExtraLoadingRow();
        this.loadingState = loadingState;
        boolean hasExtraRow = hasExtraLoadingRow();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // The footer's index equals the item count, since it follows the last item.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasExtraRow && previousLoadingState != loadingState) {
            // extra row count is the same but loading state/failure message has changed
            notifyItemChanged(getItemCount() - 1);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the footer and header types goes to the data creator, so
        // ITEM_VIEW_TYPE_DATA needs no case of its own.
        return switch (viewType) {
            case ITEM_VIEW_TYPE_LOADING_STATE -> createLoadingView(parent);
            case ITEM_VIEW_TYPE_HEADER -> onCreateHeaderViewHolder(parent, viewType);
            default -> onCreateDataViewHolder(parent, viewType);
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            // The footer holder cast holds because onCreateViewHolder built that holder for the
            // same view type.
            case ITEM_VIEW_TYPE_LOADING_STATE -> ((LoadingStateViewHolder) holder).bind(loadingState, getFailedLoadingTextResId());
            case ITEM_VIEW_TYPE_HEADER -> onBindHeaderViewHolder(holder, position);
            default -> onBindDataViewHolder(holder, position);
        }
    }


    protected LoadingStateViewHolder createLoadingView(ViewGroup parent) {
        PaginatedListLoadingStateView loadingView = new PaginatedListLoadingStateView(parent.getContext());
        loadingView.setOnRetryListener(retryListener);
        setDefaultLayoutParams(loadingView);

        return new LoadingStateViewHolder(loadingView);
    }


    protected void setDefaultLayoutParams(View view) {
        // Views built in code carry no layout params, so rows get full width and content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because the footer position has no backing item; every
        // other position is classified by its item's getType().
        if (hasExtraLoadingRow() && position == getItemCount() - 1) {
            return ITEM_VIEW_TYPE_LOADING_STATE;
        } else {
            T item = getItem(position);
            if (item.getType() == HeaderItem.HEADER) {
                return ITEM_VIEW_TYPE_HEADER;
            } else {
                return ITEM_VIEW_TYPE_DATA;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Adds one for the footer; getRealDataCount returns the items alone.
        return super.getItemCount() + (hasExtraLoadingRow() ? 1 : 0);
    }


    public int getRealDataCount() {
        return super.getItemCount();
    }


    protected boolean hasExtraLoadingRow() {
        // Unlike BasePagedListAdapter, there is no empty-list check: with no items and state
        // LOADING, getItemCount is 1 and position 0 is the footer.
        return loadingState != null
                && (loadingState.equals(LoadingState.LOADING) || loadingState.equals(LoadingState.FAILED));
    }


    private static class LoadingStateViewHolder extends RecyclerView.ViewHolder {
        private LoadingStateViewHolder(View itemView) {
            super(itemView);
        }


        public void bind(LoadingState loadingState, int failedTextResId) {
            ((PaginatedListLoadingStateView) itemView).bind(loadingState, failedTextResId);
        }
    }

}
