package com.fenratro.feature.transportdocument.data.mapper

import com.fenratro.feature.transportdocument.data.source.TransportDocumentVersionRecord
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersion
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersionStatus

/**
 * Maps the flat [TransportDocumentVersionRecord] rows into the
 * [TransportDocumentStream] domain tree.
 */
internal object TransportDocumentRecordMapper {

    /**
     * Streams come out in ascending senderId order, and empty input gives an empty list. groupBy
     * never makes an empty group, so first() cannot throw; the reference comes from the earliest
     * row in input order. Versions are listed newest first. A status that does not exactly match
     * an enum name, case included, becomes UNKNOWN.
     */
    fun groupIntoStreams(rows: List<TransportDocumentVersionRecord>): List<TransportDocumentStream> =
        rows.groupBy { it.senderId }
            .toSortedMap()
            .map { (senderId, versions) ->
                TransportDocumentStream(
                    senderId = senderId,
                    reference = versions.first().reference,
                    versions = versions.sortedByDescending { it.version }.map { versionRecord ->
                        val status = TransportDocumentVersionStatus.entries
                            .find { it.name == versionRecord.status }
                            ?: TransportDocumentVersionStatus.UNKNOWN
                        // Status is the only field converted; all other record fields pass through
                        // unchanged.
                        TransportDocumentVersion(
                            version = versionRecord.version,
                            status = status,
                            displayName = versionRecord.displayName,
                            generatedAt = versionRecord.generatedAt,
                            reasonCode = versionRecord.reasonCode,
                            sizeBytes = versionRecord.sizeBytes,
                            url = versionRecord.url,
                        )
                    }.toCollection(ArrayList()),
                )
            }
}
