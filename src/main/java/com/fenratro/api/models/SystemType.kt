package com.fenratro.api.models

import com.squareup.moshi.Json

/**
 * The Operating System of the client the user is operating with
 */
enum class SystemType(val value: kotlin.String) {

    @Json(name = "android")
    ANDROID("android"),

    @Json(name = "ios")
    IOS("ios");

    /**
     * @return The string representation of the value.
     */
    override fun toString() = value
}
