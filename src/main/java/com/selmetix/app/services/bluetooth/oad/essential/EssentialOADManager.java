/*
 * Drives the firmware update flow for the Essential purifier on top of the shared state,
 * repository, context and controller in BaseOADManager. checkFirmwareUpdate starts a check only
 * while the state is IDLE and the telemetry has both purifier versions. It then moves to
 * CHECKING_FOR_UPDATE and sends a PurifierCheckUpdateRequest. An "ok" reply ends in
 * FIRMWARE_UP_TO_DATE; any other reply is stored and the state becomes UPDATE_AVAILABLE.
 * downloadFirmwareAndStartFlashing reads that stored reply, so it has to come after an update was
 * found. It goes through DOWNLOADING_UPDATE and DOWNLOAD_COMPLETE before flashing, and the
 * identity and block writes go to the controller's OAD characteristics.
 */
package com.selmetix.app.services.bluetooth.oad.essential;

import android.content.Context;

import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.device.ble.Essential;
import com.selmetix.app.services.bluetooth.oad.BaseOADManager;
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse;
import com.selmetix.app.services.wynd_essential.EssentialCharacteristicType;
import com.selmetix.app.services.wynd_essential.IDeviceOADController;

public class EssentialOADManager extends BaseOADManager {

	public EssentialOADManager(Context context, String deviceAddress, OADListener listener,
	                           IDeviceOADController oadController) {
		super(context, deviceAddress, listener, oadController);
	}

	@Override
	protected void writeIdentityByte(String deviceAddress, byte[] bufferToBurn) {
		// deviceAddress is unused here; the controller chooses the device and only needs the
		// characteristic.
		this.controller.writeIdentityByte(EssentialCharacteristicType.OAD_IDENTIFY, bufferToBurn);
	}

	@Override
	protected void writeBlockByte(String deviceAddress, byte[] bufferToBurn) {
		this.controller.writeBlockByte(EssentialCharacteristicType.OAD_BLOCK, bufferToBurn);
	}

	public void checkFirmwareUpdate(Essential essentialTelemetry) {
		// A call that fails the gate is dropped with no state change and no callback.
		if (canCheckForUpdateWithProvidedData(essentialTelemetry)) {
			checkForPurifierUpdate(essentialTelemetry);
		}
	}

	/**
	 * @param essentialTelemetry Telemetry data for the Essential
	 * @return Returns true if the manager is idle and the telemetry holds the data needed for the version check, false otherwise
	 */
	private boolean canCheckForUpdateWithProvidedData(Essential essentialTelemetry) {
		return essentialTelemetry != null && this.currentState == State.IDLE
				&& isTelemetryNeededForUpdateReady(essentialTelemetry);
	}

	private boolean isTelemetryNeededForUpdateReady(Essential essentialTelemetry) {
		return essentialTelemetry.getPurFWVersion() != null
				&& essentialTelemetry.getPurHWVersion() != null;
	}

	void checkForPurifierUpdate(Essential essentialTelemetry) {
		// Leaving IDLE before the request goes out makes any further checkFirmwareUpdate calls
		// fail the gate until this check finishes.
		updateState(State.CHECKING_FOR_UPDATE);
		log("Checking for update for: " + essentialTelemetry.getId());

		PurifierCheckUpdateRequest request = new PurifierCheckUpdateRequest(this.context,
				essentialTelemetry);
		// OADRepository delivers both callbacks on the main thread.
		repository.checkDeviceVersionForUpdate(request, new BaseApiRepository.CompleteListener<CheckUpdateResponse>() {
			@Override
			public void onCompleted(CheckUpdateResponse response) {
				onCheckUpdateResultReady(response);
			}

			@Override
			public void onError(Throwable throwable) {
				setErrorState(throwable);
			}
		});
	}

	private void onCheckUpdateResultReady(CheckUpdateResponse response) {
		// The purifier field doubles as a status: the literal "ok" means no update, and anything
		// else is taken as the new version.
		if (response.getPurifierVersion().equals("ok")) {
			updateState(State.FIRMWARE_UP_TO_DATE);
		} else {

			// Save response in order to use it later for the firmware download
			this.checkUpdateResponse = response;

			updateState(State.UPDATE_AVAILABLE);
		}
	}

	public void downloadFirmwareAndStartFlashing(Essential essential) {
		updateState(State.DOWNLOADING_UPDATE);
		// The target version comes from the response stored when the check found an update.
		getPurifierLatestFirmware(essential, checkUpdateResponse.getPurifierVersion(),
				new BaseApiRepository.CompleteListener<byte[]>() {
					@Override
					public void onCompleted(byte[] newFirmware) {
						updateState(State.DOWNLOAD_COMPLETE);
						// DOWNLOAD_COMPLETE is set before flashing starts, so listeners see it
						// even if flashing fails at once.
						initFirmwareFlashingProcess(newFirmware);
					}

					@Override
					public void onError(Throwable throwable) {
						setErrorState(throwable);
					}
				});
	}

	private void getPurifierLatestFirmware(Essential essentialTelemetry, String newVersion,
	                                       BaseApiRepository.CompleteListener<byte[]> completeListener) {
		String tag = essentialTelemetry.getPurFWTag();
		// A missing firmware tag is sent as "none".
		getLatestFirmware("purifier", tag == null ? "none" : tag,
				essentialTelemetry.getPurHWVersion(), newVersion, completeListener);
	}
}
