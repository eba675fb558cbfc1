/*
 * @Json gives Moshi each constant's wire string; toString returns the same value, so MOBILE_LOG
 * prints mobile-log.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class BlobUploadType(val value: String) {
    @Json(name = "user") USER("user"),

    @Json(name = "platform") PLATFORM("platform"),

    @Json(name = "mobile-log") MOBILE_LOG("mobile-log");

    override fun toString(): String = value
}
