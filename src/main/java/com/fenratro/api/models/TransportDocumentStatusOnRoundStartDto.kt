/*
 * Maps the three round-start states to JSON strings, and toString returns that same wire string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

/** Round-start state of a transport document. */
enum class TransportDocumentStatusOnRoundStartDto(val value: kotlin.String) {
    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "SKIPPED")
    SKIPPED("SKIPPED"),
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value
}
