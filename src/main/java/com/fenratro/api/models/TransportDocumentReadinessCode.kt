/*
 * Lists readiness states whose JSON strings, set by @Json, match the constant names. toString
 * returns that string from value.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class TransportDocumentReadinessCode(val value: kotlin.String) {

    @Json(name = "DISABLED") DISABLED("DISABLED"),

    @Json(name = "READY") READY("READY"),

    @Json(name = "MISSING_FIELDS") MISSING_FIELDS("MISSING_FIELDS"),

    @Json(name = "NOT_CONFIGURED") NOT_CONFIGURED("NOT_CONFIGURED"),

    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN");

    override fun toString(): String = value
}
