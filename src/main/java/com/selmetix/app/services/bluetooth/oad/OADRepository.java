/*
 * Sends firmware version checks to the update server and reports the parsed CheckUpdateResponse to
 * a listener. Both overloads run the same pipeline and differ only in request type.
 * createApiService is called on every check, the call runs on the io scheduler, and the listener
 * receives its result or error on the Android main thread.
 */
package com.selmetix.app.services.bluetooth.oad;

import com.selmetix.app.base.interfaces.api.OADService;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.services.bluetooth.oad.essential.PurifierCheckUpdateRequest;
import com.selmetix.app.services.bluetooth.oad.tracker.TrackerCheckUpdateRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OADRepository extends BaseApiRepository {

	public void checkDeviceVersionForUpdate(PurifierCheckUpdateRequest request,
	                                        BaseApiRepository.CompleteListener<CheckUpdateResponse> completeListener) {
		// subscribeOn keeps the network call off the main thread, while observeOn lets listeners
		// change manager state and UI from the main thread.
		createApiService(OADService.class, "https://firmware.example:8000")
				.checkVersion(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(completeListener::onCompleted, completeListener::onError);
	}

	public void checkDeviceVersionForUpdate(TrackerCheckUpdateRequest request,
	                                        BaseApiRepository.CompleteListener<CheckUpdateResponse> completeListener) {
		createApiService(OADService.class, "https://firmware.example:8000")
				.checkVersion(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(completeListener::onCompleted, completeListener::onError);
	}

	@Override
	public void clear() {
	}
}
