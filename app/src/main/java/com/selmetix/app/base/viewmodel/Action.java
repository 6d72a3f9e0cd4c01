package com.selmetix.app.base.viewmodel;

/**
 * Something a view model asks its view to do.
 */
public interface Action<T> {
    void handleAction(T viewAction);
}
