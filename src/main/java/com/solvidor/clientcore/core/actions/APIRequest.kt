package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HttpEndpoints
import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Represents an API request in the system.
 * Provides methods for encoding, decoding, and specifying the HTTP verb and path.
 */
interface ApiRequest : Actionable {
    val path: HttpEndpoints
    val verb: HTTPClient.HTTPMethod

    val isSanitized: Boolean
        get() = true

    /**
     * Null means the request adds no query parameters.
     */
    fun queryParams(): Map<String, String?>? = null

    /**
     * The default body is empty, and requests that send data override this.
     */
    fun encode(encoder: Json, originatingSessionId: String): String {
        return ""
    }
    /**
     * Turns the raw response body into this request's ApiResponse.
     */
    fun decode(data: String, decoder: Json): ApiResponse

    companion object {
        const val SANITIZE_STRING_REGEX = "\"|'|<|>|&|\\|/"
        const val SANITIZE_URL_REGEX = "\"|'|<|>|\\|javascript:"
    }
}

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
