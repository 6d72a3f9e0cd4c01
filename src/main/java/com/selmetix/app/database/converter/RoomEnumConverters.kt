/*
 * Room calls these paired methods to store app enums in String or Int columns and to rebuild them
 * on read. Each writer returns the enum's stored key (an identifier, representation, ordinal, code
 * or text), and the matching reader hands that key to the enum's own lookup. Readers come in two
 * styles: some return null for a null column, while others swap null for a fallback key first, so
 * the entity field gets a non-null value. Overloads share a name but differ in parameter type, and
 * Room matches converters on those types.
 */
package com.selmetix.app.database.converter

import androidx.room.TypeConverter
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateState
import com.selmetix.app.model.aws_mqtt_models.OperationType
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import com.selmetix.app.model.group.MessageType
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.honeywell.IoTHoneywellHomeFanMode
import com.selmetix.app.model.optimization.honeywell.IoTHoneywellHomeTempMode
import com.selmetix.app.model.user.LoginType
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.tracker.TrackerViewUtils

/**
 * Enum type converters for the Room
 *
 * Room TypeConverters for all class enumerations other than the objects created in this package.
 * This includes Device Type, Connection State, Firmware State, and Message types
 *
 */
class RoomEnumConverters {

    @TypeConverter
    fun getDeviceType(data: String?): DeviceType? {
        // Null is passed straight to the lookup, and the result may be null.
        return DeviceType.getDeviceType(data)
    }

    @TypeConverter
    fun getDeviceTypeString(model: DeviceType?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getFirmwareState(data: Int?): FirmwareState? {
        // let skips the lookup for a null column, so null round-trips as null.
        return data?.let { FirmwareState.getFirmwareState(it) }
    }

    @TypeConverter
    fun getFirmwareState(model: FirmwareState?): Int? {
        return model?.firmwareState
    }

    @TypeConverter
    fun getConnectionState(data: String?): ConnectionState? {
        return data?.let { ConnectionState.getConnectionState(it) }
    }

    @TypeConverter
    fun getConnectionState(model: ConnectionState?): String? {
        // The stored text is toString(), and getConnectionState reads that same text back, so
        // changing toString changes what existing rows decode to.
        return model?.toString()
    }

    @TypeConverter
    fun getFirmwareUpdateState(data: Int?): FirmwareUpdateState {
        // A null column is read as UNKNOWN's stateValue, so this reader never yields null; the
        // writer below takes a non-null state.
        return FirmwareUpdateState.getStateValue(data ?: FirmwareUpdateState.UNKNOWN.stateValue)
    }

    @TypeConverter
    fun getFirmwareUpdateState(model: FirmwareUpdateState): Int {
        return model.stateValue
    }

    @TypeConverter
    fun getHomePurifierMode(data: Int?): HomePurifierMode {
        // A null column falls back to POWERED_OFF's mode value before the lookup.
        return HomePurifierMode.getHomePurifierMode(data ?: HomePurifierMode.POWERED_OFF.mode)
    }

    @TypeConverter
    fun getHomePurifierMode(model: HomePurifierMode?): Int? {
        return model?.mode
    }

    @TypeConverter
    fun getMessageType(data: String?): MessageType {
        // Null falls back to OTHER's typeString.
        return MessageType.getMessageTypeByName(data ?: MessageType.OTHER.typeString)
    }

    @TypeConverter
    fun getMessageType(model: MessageType?): String? {
        return model?.typeString
    }

    @TypeConverter
    fun getOperationType(data: String?): OperationType {
        // Null falls back to UNKNOWN's operationString; the writer below accepts no null.
        return OperationType.getOperation(data ?: OperationType.UNKNOWN.operationString)
    }

    @TypeConverter
    fun getOperationType(model: OperationType): String {
        return model.operationString
    }

    @TypeConverter
    fun getRoomType(data: String?): RoomType? {
        return RoomType.getFromRepresentation(data)
    }

    @TypeConverter
    fun getRoomType(model: RoomType?): String? {
        return model?.representation
    }

    @TypeConverter
    fun getSenseInterval(data: Int?): TrackerViewUtils.SenseInterval {
        // Rows hold the ordinal, so reordering the SenseInterval constants changes what stored
        // values mean; a null column is read as ordinal 0.
        return TrackerViewUtils.SenseInterval.getSenseIntervalFromOrdinal(data ?: 0)
    }

    @TypeConverter
    fun getSenseInterval(model: TrackerViewUtils.SenseInterval?): Int? {
        return model?.ordinal
    }

    @TypeConverter
    fun getLoginType(data: String?): LoginType {
        // Null becomes an empty string before the lookup, as in the identifier-based readers
        // below.
        return LoginType.getLoginType(data ?: "")
    }

    @TypeConverter
    fun getLoginType(model: LoginType?): String? {
        // The stored text is oldSupportType, and that text is what getLoginType receives on read.
        return model?.oldSupportType
    }

    @TypeConverter
    fun getOptimizationType(data: String?): OptimizationType {
        return OptimizationType.getByIdentifier(data ?: "")
    }

    @TypeConverter
    fun getOptimizationType(model: OptimizationType?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getIoTHomePurFanModeType(data: String?): IoTHomePurFanModeType {
        return IoTHomePurFanModeType.getByIdentifier(data ?: "")
    }

    @TypeConverter
    fun getIoTHomePurFanModeType(model: IoTHomePurFanModeType?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getIoTHoneywellHomeFanMode(data: String?): IoTHoneywellHomeFanMode {
        return IoTHoneywellHomeFanMode.getByIdentifier(data ?: "")
    }

    @TypeConverter
    fun getIoTHoneywellHomeFanMode(model: IoTHoneywellHomeFanMode?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getIoTHoneywellHomeTempMode(data: String?): IoTHoneywellHomeTempMode {
        return IoTHoneywellHomeTempMode.getByIdentifier(data ?: "")
    }

    @TypeConverter
    fun getIoTHoneywellHomeTempMode(model: IoTHoneywellHomeTempMode?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getIoTLightModeType(data: String?): IoTLightModeType {
        return IoTLightModeType.getByIdentifier(data ?: "")
    }

    @TypeConverter
    fun getIoTLightModeType(model: IoTLightModeType?): String? {
        return model?.identifier
    }

    @TypeConverter
    fun getAirIdType(idType: Int?): IoTAccessAirIDType {
        // Null is read as id 0; the writer below stores the Int identifier.
        return IoTAccessAirIDType.getAirIdTypeById(idType ?: 0)
    }

    @TypeConverter
    fun getAirIdType(model: IoTAccessAirIDType?): Int? {
        return model?.identifier
    }

}
