/*
 * Keeps a private copy of the items and binds each row by passing its item to the row's own view;
 * subclasses only create the holders.
 */
package com.selmetix.app.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown by row views that bind themselves; subclasses create the rows.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> {

    private final List<T> items = new ArrayList<>();

    public void setData(List<T> data) {
        // The items are copied, so later changes to the caller's list do not reach the adapter;
        // null leaves it empty, and every row is then redrawn.
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // This throws IndexOutOfBoundsException outside 0..getItemCount()-1.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<T> holder, int position) {
        holder.getListView().bind(items.get(position));
        if (holder.getListView().getBinding() != null) {
            // The binding is applied now instead of at the next frame, so a recycled row never
            // shows its previous item.
            holder.getListView().getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void setDefaultLayoutParams(View view) {
        // Rows take the full width and a height set by their content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
