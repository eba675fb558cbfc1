/*
 * Pairs an os SystemType with a regid string, and both are required in JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIdDto(@Json(name = "os") val os: SystemType, @Json(name = "regid") val regid: String)
