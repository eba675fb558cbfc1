/*
 * Carries two required flags, email and sms, mapped to JSON by name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ParcelDtoNotificationSettings(

	@Json(name = "email") val email: Boolean, 
	@Json(name = "sms") val sms: Boolean
)
