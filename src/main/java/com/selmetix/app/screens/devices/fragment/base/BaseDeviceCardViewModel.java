/*
 * Holds three SensorDataListener wrappers for connection state, device info and command info, all
 * created in the constructor. Fragments observe their LiveData through the getters, and onCleared
 * unsubscribes all three.
 */
package com.selmetix.app.screens.devices.fragment.base;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.services.base.BaseDeviceTelemetry;
import com.selmetix.app.services.bluetooth.ConnectionState;
import com.selmetix.app.services.model.SensorDataListener;

/**
 * Base view model for list devices' cards
 *
 * @param <DI> device's info type
 * @param <ActionT> fragment view action
 */
public class BaseDeviceCardViewModel<DI extends BaseDeviceTelemetry, ActionT extends IBaseViewAction>
        extends BaseViewModel<ActionT>
{
    /**
     * Public and mutable; nothing in this class reads or writes it.
     */
    public String deviceAddress;
    protected SensorDataListener<ConnectionState> connectionStateListener;
    protected SensorDataListener<DI> deviceInfoListener;
    protected SensorDataListener<DI> commandInfoListener;

    /**
     * Protected, so outside this package only subclasses can construct it; the listeners exist
     * before any getter can be called.
     */
    protected BaseDeviceCardViewModel() {
        initListener();
    }

    /**
     * Each listener gets a no-op callback, so this class uses their values only through the
     * LiveData that the getters return.
     */
    private void initListener() {
        connectionStateListener = new SensorDataListener<>(__ -> {});
        deviceInfoListener = new SensorDataListener<>(__ -> {});
        commandInfoListener = new SensorDataListener<>(__ -> {});
    }

    /**
     * Delegates to deviceInfoListener, which the constructor has already assigned.
     */
    public MutableLiveData<DI> getDeviceInfo() {
        return deviceInfoListener.getLiveData();
    }

    public MutableLiveData<DI> getCommandInfo() {
        return commandInfoListener.getLiveData();
    }

    public MutableLiveData<ConnectionState> getConnectionState() {
        return connectionStateListener.getLiveData();
    }

    /**
     * Unsubscribes each of the three listeners once the view model is cleared, after the
     * superclass cleanup.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        commandInfoListener.unsubscribe();
        connectionStateListener.unsubscribe();
        deviceInfoListener.unsubscribe();
    }

    public interface BaseDeviceCardViewAction extends IBaseViewAction {}
}
