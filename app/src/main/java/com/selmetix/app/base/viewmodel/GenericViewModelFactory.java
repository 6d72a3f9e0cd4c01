package com.selmetix.app.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds one view model through createInstance(), for screens that construct their view model
 * themselves.
 */
public abstract class GenericViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {

    protected abstract VM createInstance();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) createInstance();
    }
}
