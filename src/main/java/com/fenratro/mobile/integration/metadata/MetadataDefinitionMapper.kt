/*
 * Copies a core Metadata into a MetadataDefinition field by field, unwrapping providedOn, scope,
 * type and each description's lang through their value properties, while the other fields pass
 * through unchanged.
 */
package com.fenratro.mobile.integration.metadata

import com.fenratro.core.model.Metadata
import com.fenratro.shared.metadata.data.source.MetadataDefinition
import com.fenratro.shared.metadata.data.source.MetadataDescription

internal object MetadataDefinitionMapper {

    /**
     * Descriptions keep their order, and an empty list maps to an empty list.
     */
    fun toMetadataDefinition(metadata: Metadata): MetadataDefinition = MetadataDefinition(
        name = metadata.name,
        providedOn = metadata.providedOn.value,
        scope = metadata.scope.value,
        metadataType = metadata.type.value,
        description = metadata.description.map { description ->
            MetadataDescription(
                language = description.lang.value,
                text = description.text,
            )
        },
        required = metadata.required,
        min = metadata.min,
        max = metadata.max,
        pattern = metadata.pattern,
        condition = metadata.condition,
        enumOptions = metadata.metadataEnum,
    )
}
