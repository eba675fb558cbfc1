/*
 * Describes one metadata entry read from JSON, with its id stored under the key _id. The first
 * seven properties have no default. enum, condition, required, min, max and pattern default to
 * null and may be left out of the JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataDto(
    @Json(name = "_id") val id: String,
    @Json(name = "scope") val scope: MetadataScope,
    @Json(name = "name") val name: String,
    @Json(name = "providedOn") val providedOn: MetadataProvidedOn,
    @Json(name = "description") val description: List<MetadataDescription>,
    @Json(name = "type") val type: MetadataType,
    @Json(name = "visible") val visible: List<Scope>,
    @Json(name = "enum") val enum: List<String>? = null,
    @Json(name = "condition") val condition: String? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "min") val min: Int? = null,
    @Json(name = "max") val max: Int? = null,
    @Json(name = "pattern") val pattern: String? = null,
)
