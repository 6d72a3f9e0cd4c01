/*
 * Adapts a ListenData subscription to two outputs: each new value goes synchronously to a callback
 * and is then posted to a LiveData for main-thread observers.
 */
package com.selmetix.app.services.model;

import androidx.lifecycle.MutableLiveData;

public class SensorDataListener<T> {

	private MutableLiveData<T> liveData = new MutableLiveData<>();

	private ListenData<T> dataSource;
	private OnSensorDataChangedListener<T> listener;

	public SensorDataListener(OnSensorDataChangedListener<T> listener) {
		this.listener = listener;
	}

	public void subscribeFor(ListenData<T> listenData) {
		this.dataSource = listenData;
		listenData.subscribe(this);
	}

	/**
	 * Detaches only from the source given to the latest subscribeFor call, and does nothing if
	 * none was given.
	 */
	public void unsubscribe(){
		if(dataSource!= null)
			dataSource.unSubscribe(this);
	}

	public MutableLiveData<T> getLiveData() {
		return liveData;
	}

	public void onDataChanged(T data) {
		listener.onDataChanged(data);
		liveData.postValue(data);
	}

	public interface OnSensorDataChangedListener<T> {
		void onDataChanged(T data);
	}
}
