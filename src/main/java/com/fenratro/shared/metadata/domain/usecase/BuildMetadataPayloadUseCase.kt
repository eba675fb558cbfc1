package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataValue

/**
 * Keeps only values that are actually set and pass their own field's basic
 * validation, mapping each surviving value to a plain type
 * ([String]/`Double`/`Boolean`) keyed by [MetadataField.name]. Unset or
 * invalid values are omitted entirely.
 *
 * [values] is keyed by [MetadataField.name].
 */
object BuildMetadataPayloadUseCase {

    fun buildPayload(
        fields: List<MetadataField>,
        values: Map<String, MetadataValue>,
    ): Map<String, Any> = buildMap {
        for (field in fields) {
            // A field with no entry in values is left out of the payload, not sent as null.
            val value = values[field.name] ?: continue
            val jsonValue = when {
                // Text is trimmed before it is stored, so "  abc " is sent as "abc", and text that
                // is only whitespace is left out.
                field is MetadataField.Text && value is MetadataValue.Text ->
                    value.text.trim().takeIf { it.isNotEmpty() }
                field is MetadataField.Number && value is MetadataValue.Number ->
                    value.number
                field is MetadataField.YesNo && value is MetadataValue.YesNo ->
                    value.isYes
                // An option that is not in the field's current options is dropped.
                field is MetadataField.Selection && value is MetadataValue.Selection ->
                    value.option.takeIf { it in field.options }
                else -> null
            } ?: continue
            put(field.name, jsonValue)
        }
    }
}
