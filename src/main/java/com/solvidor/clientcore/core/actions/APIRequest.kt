package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Parses response data to identify empty REST responses.
 * Checks that the response data is either an empty string or an empty JSON Object.
 * @throws SerializationException If the data is not empty and is not an empty JSON Object.
 */
internal fun expectEmptyResponse(data: String, decoder: Json) {
    // Blank or whitespace-only data counts as empty and is never parsed.
    val trimmed = data.trim().ifEmpty { return }
    with(decoder.parseToJsonElement(trimmed)) {
        // Only {} passes; [] or a non-empty object throws, and malformed text already fails while
        // parsing.
        if (this !is JsonObject || isNotEmpty()) {
            throw SerializationException("Expected empty response but got: $data")
        }
    }
}
