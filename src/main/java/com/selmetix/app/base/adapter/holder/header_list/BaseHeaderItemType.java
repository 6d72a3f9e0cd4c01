/*
 * One entry of a sectioned list, holding an item, the header it falls under, and whether it shows
 * as a header row or an item row. The two-argument constructor leaves the kind as ITEM, so header
 * rows need the three-argument constructor or setType.
 */
package com.selmetix.app.base.adapter.holder.header_list;

public class BaseHeaderItemType<T, V extends BaseHeader>{
    private T item;
    private V header;
    private HeaderItem type = HeaderItem.ITEM;

    public BaseHeaderItemType(T item, V header) {
        this.item = item;
        this.header = header;
    }

    public BaseHeaderItemType(T item, V header, HeaderItem type) {
        this.item = item;
        this.header = header;
        this.type = type;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public V getHeader() {
        return header;
    }

    public void setHeader(V header) {
        this.header = header;
    }

    public HeaderItem getType() {
        return type;
    }

    public void setType(HeaderItem type) {
        this.type = type;
    }
}
