package com.fenratro.core.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are required and non-null; description maps string keys to string values.
 */
@JsonClass(generateAdapter = true)
public data class RoundMetadata(

    val description: Map<String, String>,

    val value: String,

    ) {
}
