/*
 * Wraps a paged list adapter so that, while a page is loading or has failed, one extra footer row
 * showing a PaginatedListLoadingStateView follows the data rows. Callers push state through
 * setLoadingState, which compares the footer's presence before and after the change and sends the
 * matching insert, remove or change notification. getItemCount, getItemViewType and both view
 * holder callbacks read the same loadingState field, so they agree on where the footer sits.
 * Subclasses supply the data rows' view holders and the failure text resource.
 */
package com.selmetix.app.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.model.LoadingState;
import com.selmetix.app.widget.PaginatedListLoadingStateView;

/**
 * This adapter works with items of type T and displays {@link PaginatedListLoadingStateView} for
 * the given loading state and the list item viewholder for the list items.
 */
public abstract class BasePagedListAdapter<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Only two view types exist here: onCreateViewHolder sends ITEM_VIEW_TYPE_LOADING_STATE to the
     * footer and every other value to the subclass.
     */
    protected static final int ITEM_VIEW_TYPE_LOADING_STATE = 0;

    protected static final int ITEM_VIEW_TYPE_DATA = 1;


    protected final PaginatedListLoadingStateView.OnRetryListener retryListener;

    /**
     * Null until setLoadingState is first called; null or any state other than LOADING and FAILED
     * means no footer row.
     */
    protected LoadingState loadingState;

    /**
     * Resolves to the runtime subclass's simple name, not this class's.
     */
    protected String TAG = getClass().getSimpleName();


    protected BasePagedListAdapter(DiffUtil.ItemCallback<T> diffCallback, PaginatedListLoadingStateView.OnRetryListener retryListener) {
        super(diffCallback);
        this.retryListener = retryListener;
    }


    protected abstract int getFailedLoadingTextResId();

    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);


    public void setLoadingState(LoadingState loadingState) {
        LoadingState previousLoadingState = this.loadingState;
        // hadExtraRow must be read before the field is overwritten, since hasExtraLoadingRow reads
        // this.loadingState. Example with 10 data rows: null to LOADING inserts at position 10,
        // LOADING to FAILED changes position 10, and FAILED to null removes position 10.
        boolean hadExtraRow = hasExtraLoadingRow();
        this.loadingState = loadingState;
        boolean hasExtraRow = hasExtraLoadingRow();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() is the data size, which is also the footer's index, because
                // the footer always sits right after the last data row.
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
        if (viewType == ITEM_VIEW_TYPE_LOADING_STATE) {
            return createLoadingView(parent);
        } else {
            return onCreateDataViewHolder(parent, viewType);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The cast holds because onCreateViewHolder builds a LoadingStateViewHolder for this same
        // view type; the failure text id is fetched again on every bind.
        if (itemViewType == ITEM_VIEW_TYPE_LOADING_STATE) {
            ((LoadingStateViewHolder) holder).bind(loadingState, getFailedLoadingTextResId());
        } else {
            onBindDataViewHolder(holder, position);
        }
    }


    protected LoadingStateViewHolder createLoadingView(ViewGroup parent) {
        PaginatedListLoadingStateView loadingView = new PaginatedListLoadingStateView(parent.getContext());
        // Every footer view gets the retry listener passed to the constructor.
        loadingView.setOnRetryListener(retryListener);
        setDefaultLayoutParams(loadingView);

        return new LoadingStateViewHolder(loadingView);
    }


    protected void setDefaultLayoutParams(View view) {
        // Views built in code have no layout params of their own, so each row is given full width
        // and content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public int getItemViewType(int position) {
        // When present, the footer is always the last adapter position; all other positions are
        // data rows.
        if (hasExtraLoadingRow() && position == getItemCount() - 1) {
            return ITEM_VIEW_TYPE_LOADING_STATE;
        } else {
            return ITEM_VIEW_TYPE_DATA;
        }
    }


    @Override
    public int getItemCount() {
        // Adds one for the footer, so adapter positions can run one past the paged list;
        // getRealDataCount gives the data rows alone.
        return super.getItemCount() + (hasExtraLoadingRow() ? 1 : 0);
    }


    public int getRealDataCount() {
        return super.getItemCount();
    }


    @Override
    protected T getItem(int position) {
        return super.getItem(position);
    }


    protected boolean hasExtraLoadingRow() {
        // The footer is suppressed while the list is empty, so a first load or failure with no
        // data shows no footer.
        return super.getItemCount() > 0 && loadingState != null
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
