/*
 * Holds one code string, which is parcelled through its bean-style wrapper.
 */
package com.selmetix.app.model.integrations.alexa.response

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class AlexaCodeResponse(var code: String = "")
