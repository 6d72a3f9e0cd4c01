/*
 * Mutable access and refresh token strings, empty by default, parceled by Parceler as a bean.
 */
package com.selmetix.app.model.integrations.honeywell

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class HoneyWellResponse(
    var accessToken:String = "",
    var refreshToken:String = ""

)
