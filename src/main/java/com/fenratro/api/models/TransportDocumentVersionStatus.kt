/*
 * Status values for a transport document version, each mapped via @Json to an identical JSON
 * string; toString returns that same string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class TransportDocumentVersionStatus(
    val value: String,
) {
    @Json(name = "PENDING")
    PENDING("PENDING"),

    @Json(name = "GENERATED")
    GENERATED("GENERATED"),

    @Json(name = "SKIPPED")
    SKIPPED("SKIPPED"),

    @Json(name = "FAILED")
    FAILED("FAILED"),

    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    ;

    override fun toString(): String = value
}
