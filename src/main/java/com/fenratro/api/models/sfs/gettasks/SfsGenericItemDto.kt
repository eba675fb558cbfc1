/*
 * Holds an id and a name, both required in JSON.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsGenericItemDto(
        val id: String,
        val name: String,
)
