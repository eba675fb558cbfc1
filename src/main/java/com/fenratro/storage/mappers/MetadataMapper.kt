/*
 * A single map call turns the metadata definition of a platform into a MetadataEntity. Every
 * argument is passed through by name except visible, which is reduced to the values of its scopes.
 */
package com.fenratro.storage.mappers

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.Scope
import com.fenratro.core.model.MetadataDescription
import com.fenratro.storage.entities.MetadataEntity

/**
 * Builds the metadata row of one platform; it holds no state.
 */
class MetadataMapper {
    /**
     * Nullable arguments such as condition, metadataEnum, required, min, max and pattern are
     * stored as null, not given defaults. For visible, each Scope is replaced by its value
     * property, so two scopes give a list of their two values in the same order, and an empty list
     * stays empty.
     */
    fun map(
        platformId: String,
        id: String,
        providedOn: MetadataProvidedOn,
        scope: MetadataScope,
        condition: String?,
        type: MetadataType,
        name: String,
        description: List<MetadataDescription>,
        metadataEnum: List<String>?,
        required: Boolean?,
        min: Int?,
        max: Int?,
        visible: List<Scope>,
        pattern: String?
    ): MetadataEntity = MetadataEntity(
        id = id,
        providedOn = providedOn,
        scope = scope,
        condition = condition,
        type = type,
        name = name,
        platformId = platformId,
        description = description,
        metadataEnum = metadataEnum,
        required = required,
        min = min,
        max = max,
        visible = visible.map { it.value },
        pattern = pattern
    )
}
