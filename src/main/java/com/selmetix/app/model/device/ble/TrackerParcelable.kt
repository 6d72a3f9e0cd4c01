/*
 * Wraps a Tracker as an Android Parcelable. The write and read methods stream its fields to and
 * from a Parcel in one fixed order, so adding or reordering a field means changing both methods
 * identically. Each object is prefixed by an identity key from Parceler's IdentityCollection, and
 * an instance already seen in the same operation is written as its key alone. Enums travel as
 * their names, booleans as 1/0 ints, and the timestamp as a Serializable.
 */
package com.selmetix.app.model.device.ble

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.tracker.TrackerViewUtils
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `Tracker$$Parcelable`(private val tracker: Tracker?) : Parcelable, ParcelWrapper<Tracker?> {
		override fun getParcel(): Tracker? {
				return tracker
		}

		override fun describeContents(): Int {
				return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
				// Each top-level write starts a fresh IdentityCollection, so identity keys only
				// mean something within one parcel.
				write(tracker, dest, flags, IdentityCollection())
		}

		companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<`Tracker$$Parcelable`> = object : Parcelable.Creator<`Tracker$$Parcelable`> {
						override fun createFromParcel(source: Parcel): `Tracker$$Parcelable` {
								return `Tracker$$Parcelable`(read(source, IdentityCollection()))
						}

						override fun newArray(size: Int): Array<`Tracker$$Parcelable`?> {
								return arrayOfNulls(size)
						}
				}

				@JvmStatic
				fun write(value: Tracker?, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
						// A key other than -1 means this instance was already written in this
						// parcel, so only the key is emitted and the reader resolves it from its
						// own map.
						val existingKey = identityMap.getKey(value)
						if (existingKey != -1) {
							dest.writeInt(existingKey)
							return
						}
						// The new key goes first so the reader can register the object before its
						// fields are read.
						dest.writeInt(identityMap.put(value))
						dest.writeSerializable(value!!.recordChangeTimestamp)
						dest.writeString(value.deviceType.name)
						dest.writeInt(value.sensorHardwareStatus)
						// A null state is written as a null string and read back as null rather
						// than through valueOf.
						dest.writeString(value.firmwareState?.name)
						// The boolean is stored as 1 or 0, and read compares against 1.
						dest.writeInt(if (value.sensorChargingStatus) 1 else 0)
						dest.writeString(value.sensorFWDate)
						dest.writeInt(value.sensorOADStatus)
						dest.writeString(value.connectionState?.name)
						dest.writeInt(if (value.sensorPluggedStatus) 1 else 0)
						dest.writeString(value.sensorFWTag)
						dest.writeString(value.sensorHwVersion)
						dest.writeInt(value.sensorOADIdentity)
						dest.writeString(value.sensorInterval?.name)
						dest.writeInt(value.sensorBatteryLevel)
						dest.writeInt(value.sensorOADBlock)
						dest.writeString(value.id)
						dest.writeInt(value.sensorPm25)
						dest.writeInt(value.sensorNightMode)
						dest.writeFloat(value.calibrationRatio)
						dest.writeString(value.sensorFWVersion)
				}

				@JvmStatic
				fun read(source: Parcel, identityMap: IdentityCollection): Tracker? {
						val realIdentity = source.readInt()
						// A known key is a back-reference to an object from earlier in this
						// parcel. A reserved key means that object is still being built, so the
						// stream refers to itself.
						if (identityMap.containsKey(realIdentity)) {
							if (identityMap.isReserved(realIdentity)) {
								throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
							}
							return identityMap.get(realIdentity) as Tracker?
						}
						// Reserving a slot before filling the bean lets a nested reference to this
						// same object be caught by the reserved check above.
						val reservation = identityMap.reserve()
						// The default id and timestamp created here are overwritten by the values
						// read below.
						val bean = Tracker()
						identityMap.put(reservation, bean)
						bean.recordChangeTimestamp = source.readSerializable() as LocalDateTime
						// valueOf throws for a name missing from DeviceType. The !! holds because
						// write never emits a null type name.
						bean.deviceType = DeviceType.valueOf(source.readString()!!)
						bean.sensorHardwareStatus = source.readInt()
						val firmwareStateName = source.readString()
						bean.firmwareState = if (firmwareStateName == null) null else FirmwareState.valueOf(firmwareStateName)
						bean.sensorChargingStatus = source.readInt() == 1
						bean.sensorFWDate = source.readString()
						bean.sensorOADStatus = source.readInt()
						val connectionStateName = source.readString()
						bean.connectionState = if (connectionStateName == null) null else ConnectionState.valueOf(connectionStateName)
						bean.sensorPluggedStatus = source.readInt() == 1
						bean.sensorFWTag = source.readString()
						bean.sensorHwVersion = source.readString()
						bean.sensorOADIdentity = source.readInt()
						val sensorIntervalName = source.readString()
						bean.sensorInterval = if (sensorIntervalName == null) null else TrackerViewUtils.SenseInterval.valueOf(sensorIntervalName)
						bean.sensorBatteryLevel = source.readInt()
						bean.sensorOADBlock = source.readInt()
						bean.id = source.readString()!!
						bean.sensorPm25 = source.readInt()
						bean.sensorNightMode = source.readInt()
						bean.calibrationRatio = source.readFloat()
						bean.sensorFWVersion = source.readString()
						// Registers the finished bean under the key read from the parcel, so later
						// back-references return this same instance.
						identityMap.put(realIdentity, bean)
						return bean
				}
		}
}
