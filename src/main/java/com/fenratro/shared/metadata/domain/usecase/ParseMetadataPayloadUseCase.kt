package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataValue

/**
 * The reverse of [BuildMetadataPayloadUseCase]: turns saved plain values
 * ([String]/[Number]/[Boolean]) keyed by [MetadataField.name] back into typed values for
 * [fields]. A value of the wrong type for its field, or for no field, is left out.
 */
class ParseMetadataPayloadUseCase {

    fun parsePayload(
        fields: List<MetadataField>,
        payload: Map<String, Any?>,
    ): Map<String, MetadataValue> = buildMap {
        for (field in fields) {
            val raw = payload[field.name] ?: continue
            val value = when (field) {
                is MetadataField.Text -> (raw as? String)?.let { MetadataValue.Text(it) }
                is MetadataField.Number -> (raw as? Number)?.let { MetadataValue.Number(it.toDouble()) }
                is MetadataField.YesNo -> (raw as? Boolean)?.let { MetadataValue.YesNo(it) }
                is MetadataField.Selection -> (raw as? String)?.let { MetadataValue.Selection(it) }
            } ?: continue
            put(field.name, value)
        }
    }
}
