/*
 * Empty base class that bounds the header type of sectioned list entries.
 */
package com.selmetix.app.base.adapter.holder.header_list;

public abstract class BaseHeader {
}
