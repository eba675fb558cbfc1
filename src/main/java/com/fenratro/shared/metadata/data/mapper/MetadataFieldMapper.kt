package com.fenratro.shared.metadata.data.mapper

import com.fenratro.shared.metadata.data.source.MetadataDefinition
import com.fenratro.shared.metadata.domain.model.MetadataField

/**
 * Turns a raw metadata definition into the question the form shows.
 */
class MetadataFieldMapper {
    companion object {
        /**
         * [label] is the text shown for the field. Only number, enum, text and boolean definitions
         * become fields; any other type gives null. A missing required flag counts as optional.
         */
        fun map(definition: MetadataDefinition, label: String): MetadataField? = with(definition) {
            when (metadataType) {
                "number" -> MetadataField.Number(name, label, required == true, condition, min?.toLong(), max?.toLong())
                "enum" -> MetadataField.Selection(name, label, required == true, condition, enumOptions.orEmpty())
                "text" -> MetadataField.Text(name, label, condition, pattern, required == true)
                "boolean" -> MetadataField.YesNo(name, label, condition, required == true)
                else -> null
            }
        }
    }
}
