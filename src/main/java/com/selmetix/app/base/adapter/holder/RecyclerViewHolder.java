/*
 * Wraps a list row view as a RecyclerView holder and keeps its type, so an adapter can call bind
 * on getListView() without casting itemView.
 */
package com.selmetix.app.base.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder<T> extends RecyclerView.ViewHolder{
    private AbstractListItemView<T> listView;
    public RecyclerViewHolder(AbstractListItemView<T> listView) {
        super(listView);
        this.listView = listView;
    }

    public AbstractListItemView<T> getListView() {
        return listView;
    }
}
