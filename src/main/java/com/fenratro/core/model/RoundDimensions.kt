/*
 * Holds a description, an optional value string and a required unit.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RoundDimensions(

    val description: String,

    val value: String?,

    val unit: String,

    ) {
}
