/*
 * Request holding access and refresh tokens, empty by default, plus a private uid.
 */
package com.selmetix.app.model.aws_mqtt_models

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class HoneyWellRequest(
    var accessToken: String = "",
    var refreshToken: String = "",
    private var uid: String? = null,
) : BaseMqttRequest()
