/*
 * Holds one value and pushes it to a set of SensorDataListener objects whenever it is set with
 * notification on; subscribing, unsubscribing and notifying share one lock, while reads and writes
 * of the value are not locked.
 */
package com.selmetix.app.services.model;

import com.selmetix.app.utils.ConnectionLog;

import java.util.HashSet;
import java.util.Set;

public class ListenData<T> {
	private static final String COLLECTION_WORK_TAG="COLLECTION_WORK_TAG";

	private T data;

	private Set<SensorDataListener<T>> listeners = new HashSet<>();

	public ListenData() {}

	public ListenData(T data) {
		this.data = data;
	}

	/**
	 * A listener gets the current value, possibly null, only on its first subscription; adding the
	 * same listener again leaves the set unchanged and sends nothing.
	 */
	public void subscribe(SensorDataListener<T> listener) {
		synchronized (COLLECTION_WORK_TAG) {
			boolean isNew = listeners.add(listener);

			ConnectionLog.log("ListenData", "Subscribe. It's new " + isNew);

			if(isNew)
				listener.onDataChanged(data);
		}
	}

	public void unSubscribe(SensorDataListener<T> listener) {
		synchronized (COLLECTION_WORK_TAG) {
			listeners.remove(listener);
		}
	}

	public void notifyListeners() {
      synchronized (COLLECTION_WORK_TAG) {
		  // Iterating a copy lets a listener unsubscribe inside its own callback without
		  // disturbing the loop.
		  for (SensorDataListener<T> listener : new HashSet<>(listeners)) {
			  if (listener != null) {
				  listener.onDataChanged(data);
			  }
		  }
	  }
	}

	public T getValue() {
		return data;
	}

	public void setValue(T data) {
		setValue(data, true);
	}

	public void setValue(T data, boolean doNotify) {
		this.data = data;

		if(doNotify)
			notifyListeners();
	}

	public interface OnSensorDataChangedListener<T> {
		void onDataChanged(T data);
	}
}
