/*
 * Converts the API's version status to the domain status one to one. Unknown values keep their own
 * UNKNOWN constant rather than falling into another status.
 */
package com.fenratro.feature.transportdocument.data.mapper

import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersionStatus
import com.fenratro.api.models.TransportDocumentVersionStatus as DtoStatus

internal object TransportDocumentMapper {

    /**
     * There is no else branch, so every DTO status has to be listed here for this to compile.
     */
    fun mapStatus(status: DtoStatus): TransportDocumentVersionStatus = when (status) {
        DtoStatus.PENDING -> TransportDocumentVersionStatus.PENDING
        DtoStatus.GENERATED -> TransportDocumentVersionStatus.GENERATED
        DtoStatus.SKIPPED -> TransportDocumentVersionStatus.SKIPPED
        DtoStatus.FAILED -> TransportDocumentVersionStatus.FAILED
        DtoStatus.UNKNOWN -> TransportDocumentVersionStatus.UNKNOWN
    }
}
