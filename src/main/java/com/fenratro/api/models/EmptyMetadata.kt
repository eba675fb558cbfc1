/*
 * Wraps a string-keyed map that defaults to an empty map when none is given.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyMetadata(
    val metadata: Map<String, Any> = mapOf()
)
