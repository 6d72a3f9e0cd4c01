/*
 * Declares the OAD update calls a controller offers: registering an OADUpdateListener and writing
 * identity or block bytes to a given characteristic, each write returning a boolean.
 */
package com.selmetix.app.services.wynd_essential;

import com.selmetix.app.services.base.BLECharacteristicBaseType;
import com.selmetix.app.services.base.BaseBluetoothController;

public interface IDeviceOADController {
	// - - - - - - - - - - OAD UPDATE - - - - - - - - - -
	void setOADUpdateListener(BaseBluetoothController.OADUpdateListener listener);
	boolean writeIdentityByte(BLECharacteristicBaseType characteristic, byte[] data);
	boolean writeBlockByte(BLECharacteristicBaseType characteristic, byte[] data);
}
