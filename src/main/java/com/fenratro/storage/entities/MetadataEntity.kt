package com.fenratro.storage.entities

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType

/**
 * metadataEnum, required, min, max, pattern and condition may be null. description and visible are
 * always present, possibly empty.
 */
data class MetadataEntity(
    val id: String,
    val providedOn: MetadataProvidedOn,
    val scope: MetadataScope,
    val condition: String?,
    val type: MetadataType,
    val name: String,
    val platformId: String,
    val description: List<String>,
    val metadataEnum: List<String>?,
    val required: Boolean?,
    val min: Int?,
    val max: Int?,
    val visible: List<String>,
    val pattern: String?
)
