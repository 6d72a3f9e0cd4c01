/*
 * Gives device card fragments a common view setup bound to a BaseDeviceCardViewModel. Once the
 * view exists, it runs setupListeners and then setupObservers. setupObservers subscribes to three
 * LiveData streams from the view model (command info, connection state and device info) and sends
 * each to an abstract callback that subclasses implement. prepareBundle builds the argument bundle
 * that carries the device address.
 */
package com.selmetix.app.screens.devices.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmetix.app.base.fragment.BaseViewModelFragment;
import com.selmetix.app.services.base.BaseDeviceTelemetry;
import com.selmetix.app.services.bluetooth.ConnectionState;

/**
 * Base class for device card fragments
 */
public abstract class BaseDeviceCardFragment<DI extends BaseDeviceTelemetry,
        ActionT extends BaseDeviceCardViewModel.BaseDeviceCardViewAction,
        ViewModelT extends BaseDeviceCardViewModel<DI, ActionT>,
        DataBindingT extends ViewDataBinding>
        extends BaseViewModelFragment<ActionT, ViewModelT, DataBindingT>
{
    /**
     * The bundle key under which prepareBundle stores the device address.
     */
    public static final String DEVICE_ADDRESS_EXTRA = "DEVICE_ADDRESS_EXTRA";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set up before observers, so subclass hooks run in that fixed order on
        // every view creation.
        setupListeners();
        setupObservers();
    }

    /**
     * Puts only the address under DEVICE_ADDRESS_EXTRA; a null address is stored as null rather
     * than rejected.
     */
    protected static Bundle prepareBundle(String deviceAddress) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ADDRESS_EXTRA, deviceAddress);
        return bundle;
    }

    /**
     * Empty by default; subclasses override it and it is called before setupObservers.
     */
    protected void setupListeners() {
    }

    /**
     * The observers are tied to getViewLifecycleOwner, so they are removed when the view is
     * destroyed and added again on the next onViewCreated, which avoids duplicate callbacks when
     * the view is recreated.
     */
    protected void setupObservers() {
        // subscribe to command info then update UI
        getViewModel().getCommandInfo().observe(getViewLifecycleOwner(), this::onCommandInfoChanged);

        // subscribe bluetooth connection state change then update UI
        getViewModel().getConnectionState().observe(getViewLifecycleOwner(), this::onConnectionStateChanged);

        // subscribe to device's state then update UI
        getViewModel().getDeviceInfo().observe(getViewLifecycleOwner(), this::onDeviceInfoChanged);
    }

    /**
     * Receives the same DI type as onDeviceInfoChanged, but from the view model's separate
     * command-info stream.
     */
    protected abstract void onCommandInfoChanged(DI deviceInfo);

    protected abstract void onConnectionStateChanged(ConnectionState connectionState);

    protected abstract void onDeviceInfoChanged(DI deviceInfo);
}
