/*
 * Holds one metadata record: its id, name, platform id, type, scope and provided-on setting,
 * together with description entries and a list of visibility strings.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.core.model.MetadataDescription

/**
 * condition, metadataEnum, required, min, max and pattern are nullable, so null marks an absent
 * setting. description and visible are non-null lists that may be empty.
 */
data class MetadataEntity(
    @JvmField val id: String,
    @JvmField val providedOn: MetadataProvidedOn,
    @JvmField val scope: MetadataScope,
    @JvmField val condition: String?,
    @JvmField val type: MetadataType,
    @JvmField val name: String,
    @JvmField val platformId: String,
    @JvmField val description: List<MetadataDescription>,
    @JvmField val metadataEnum: List<String>?,
    @JvmField val required: Boolean?,
    @JvmField val min: Int?,
    @JvmField val max: Int?,
    @JvmField val visible: List<String>,
    @JvmField val pattern: String?
)
