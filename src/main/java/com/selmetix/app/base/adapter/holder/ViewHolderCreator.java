/*
 * Builds a row view for the given view type number.
 */
package com.selmetix.app.base.adapter.holder;

public interface ViewHolderCreator<T> {
    AbstractListItemView<T> createViewHolder(int type);
}
