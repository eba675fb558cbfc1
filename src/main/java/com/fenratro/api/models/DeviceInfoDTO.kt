/*
 * Holds device and app details exchanged as one JSON object. Each property is a non-null String
 * whose JSON key matches its Kotlin name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoDTO(
    @Json(name = "deviceId")
    val deviceId: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "os")
    val os: String,

    @Json(name = "osVersion")
    val osVersion: String,

    @Json(name = "brand")
    val brand: String,

    @Json(name = "model")
    val model: String,

    @Json(name = "fenratroAppVersion")
    val fenratroAppVersion: String,

    @Json(name = "installationSource")
    val installationSource: String,
)
