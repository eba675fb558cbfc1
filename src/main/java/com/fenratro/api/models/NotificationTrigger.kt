/*
 * Wire values for notification triggers; the @Json names drive Moshi, and toString returns the
 * same string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class NotificationTrigger(val value: String) {
    @Json(name = "DRIVER_APPROACHING") DRIVER_APPROACHING("DRIVER_APPROACHING"),
    @Json(name = "IRRELEVANT") IRRELEVANT("IRRELEVANT");

    override fun toString(): String = value
}
