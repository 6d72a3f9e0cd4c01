/*
 * Names each group message kind with its type string and maps a string back to its kind.
 */
package com.selmetix.app.model.group

enum class MessageType(val typeString: String) {
    CONNECTION_STATE("connectionState"),
    DEVICE_METADATA_UPDATE("deviceMetadataUpdate"),
    FULL_SHADOW("fullShadow"),
    LIVE_SENSOR_DATA("liveSensorData"),
    OTHER("other"),
    UPDATE_SHADOW("updatedShadow");

    companion object{
        /**
         * Exact, case-sensitive scan; any string that matches nothing, such as "updateShadow",
         * returns OTHER.
         */
        fun getMessageTypeByName(name: String):MessageType{
            for (type in values()){
                if (type.typeString == name){
                    return type
                }

            }

            return OTHER
        }
    }
}
