/*
 * Converts the API's round readiness DTO into the domain model. The four flags are copied
 * unchanged, and each missing field and the readiness code are translated from the generated API
 * enums to the domain enums of the same names. Both when blocks are expressions with no else
 * branch, so any value added to the API enums has to be mapped here before the code compiles.
 */
package com.fenratro.shared.transportdocument.mapper

import com.fenratro.api.models.RoundTransportDocumentReadinessDto
import com.fenratro.api.models.TransportDocumentMissingField
import com.fenratro.api.models.TransportDocumentReadinessCode as TransportDocumentReadinessCodeDto
import com.fenratro.shared.transportdocument.model.TransportDocumentField
import com.fenratro.shared.transportdocument.model.TransportDocumentReadiness
import com.fenratro.shared.transportdocument.model.TransportDocumentReadinessCode

class TransportDocumentReadinessMapper {

    /**
     * map produces one entry per source entry, so the order and any duplicates of missingFields
     * are kept. An empty list stays empty.
     */
    fun map(dto: RoundTransportDocumentReadinessDto): TransportDocumentReadiness =
        TransportDocumentReadiness(
            enabled = dto.enabled,
            canStart = dto.canStart,
            canGenerate = dto.canGenerate,
            allowSkip = dto.allowSkip,
            missingFields = dto.missingFields.map { field ->
                when (field) {
                    TransportDocumentMissingField.SENDER_NAME -> TransportDocumentField.SENDER_NAME
                    TransportDocumentMissingField.SENDER_ADDRESS -> TransportDocumentField.SENDER_ADDRESS
                    TransportDocumentMissingField.SENDER_VAT -> TransportDocumentField.SENDER_VAT
                    TransportDocumentMissingField.CARRIER_NAME -> TransportDocumentField.CARRIER_NAME
                    TransportDocumentMissingField.CARRIER_ADDRESS -> TransportDocumentField.CARRIER_ADDRESS
                    TransportDocumentMissingField.CARRIER_VAT -> TransportDocumentField.CARRIER_VAT
                    // UNKNOWN is carried over rather than filtered out, so the domain list is
                    // always the same size as the DTO's.
                    TransportDocumentMissingField.UNKNOWN -> TransportDocumentField.UNKNOWN
                }
            },
            code = when (dto.code) {
                TransportDocumentReadinessCodeDto.DISABLED -> TransportDocumentReadinessCode.DISABLED
                TransportDocumentReadinessCodeDto.READY -> TransportDocumentReadinessCode.READY
                TransportDocumentReadinessCodeDto.MISSING_FIELDS -> TransportDocumentReadinessCode.MISSING_FIELDS
                TransportDocumentReadinessCodeDto.NOT_CONFIGURED -> TransportDocumentReadinessCode.NOT_CONFIGURED
                // An UNKNOWN code also passes through. The round-start classification treats it
                // like any other code that is not READY.
                TransportDocumentReadinessCodeDto.UNKNOWN -> TransportDocumentReadinessCode.UNKNOWN
            },
        )
}
