/*
 * Holds an optional round reference and an optional name; Moshi reads it through a generated
 * adapter.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundSenders(
    val reference: RoundReference?,
    val name: String? = null,
)
