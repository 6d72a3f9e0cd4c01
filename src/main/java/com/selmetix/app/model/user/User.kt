/*
 * User model that Parceler handles in bean mode, through its property getters and setters. Every
 * property has a default, so the no-argument User() used when reading a parcel starts with a
 * random UUID id and the current time until the read overwrites them.
 */
package com.selmetix.app.model.user

import com.selmetix.app.model.BaseModel
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime
import java.util.UUID

@Parcel(Parcel.Serialization.BEAN)
data class User(override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
                override var id: String = UUID.randomUUID().toString(),
                var loginType: LoginType = LoginType.UNKNOWN,
                var email: String? = null,
                var firstName: String? = null,
                var lastName: String? = null,
                var userName: String? = null,
                var groupId: String? = null,
                var uid: String? = null,
                var profilePictureUrl: String? = null,
                var authorized: Boolean = false) : BaseModel
