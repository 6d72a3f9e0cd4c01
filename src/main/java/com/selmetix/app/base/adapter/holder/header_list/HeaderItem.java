/*
 * Marks a sectioned list entry as either a header row or an ordinary item row.
 */
package com.selmetix.app.base.adapter.holder.header_list;

public enum HeaderItem {
    HEADER, ITEM
}
