/*
 * Serves a round's transport documents to the domain layer through a Store whose fetcher calls the
 * remote source and whose source of truth is the local source, so store reads are backed by
 * locally stored version records. The writer flattens each fetched stream into one record per
 * version, and the reader groups the records back into streams with the record mapper. Observation
 * and forced refresh go through the store, cached reads query the local source directly, and
 * generation requests and clears bypass the store. Failures from remote calls become failure
 * reasons, while coroutine cancellation is rethrown.
 */
package com.fenratro.feature.transportdocument.data.repository

import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentListResultMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentRecordMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentsFailureReasonMapper
import com.fenratro.feature.transportdocument.data.source.TransportDocumentLocalSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentRemoteSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentVersionRecord
import com.fenratro.feature.transportdocument.domain.model.GenerationRequestResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListRefresh
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.impl.extensions.fresh

/**
 * Транспортные документы: чтение версий через Store, источником истины служит локальное хранилище;
 * что показать из ответа Store, решает [TransportDocumentListResultMapper]. Запрос генерации не кэшируется.
 */
internal class TransportDocumentRepositoryImpl(
    private val remoteSource: TransportDocumentRemoteSource,
    private val localSource: TransportDocumentLocalSource,
    private val recordMapper: TransportDocumentRecordMapper,
    private val listResultMapper: TransportDocumentListResultMapper,
    private val failureReasonMapper: TransportDocumentsFailureReasonMapper,
) : TransportDocumentRepository {

    /**
     * With disableCache there is no in-memory layer, so each read of a round is answered by the
     * local reader, and fetched data reaches observers only after the writer has replaced that
     * round's records. The round id is the key given to the fetcher, the reader and the writer
     * alike.
     */
    private val store: Store<String, List<TransportDocumentStream>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { roundId: String ->
                remoteSource.getTransportDocuments(roundId)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { roundId: String ->
                    localSource.observeVersions(roundId).map(recordMapper::groupIntoStreams)
                },
                writer = { roundId: String, streams: List<TransportDocumentStream> ->
                    // Каждая версия каждого потока сохраняется отдельной записью.
                    localSource.replaceForRound(
                        roundId,
                        streams.flatMap { stream ->
                            stream.versions.map { version ->
                                TransportDocumentVersionRecord(
                                    roundId = roundId,
                                    senderId = stream.senderId,
                                    reference = stream.reference,
                                    version = version.version,
                                    status = version.status.name,
                                    displayName = version.displayName,
                                    generatedAt = version.generatedAt,
                                    reasonCode = version.reasonCode,
                                    sizeBytes = version.sizeBytes,
                                    url = version.url,
                                )
                            }
                        },
                    )
                },
            ),
        ).disableCache().build()

    /**
     * Asks the remote source to generate documents for an order in a round and wraps its return
     * value in Succeeded; nothing is written to the local source here.
     */
    override suspend fun generateTransportDocuments(
        roundId: String,
        orderId: String,
    ): GenerationRequestResult = try {
        GenerationRequestResult.Succeeded(
            remoteSource.generateTransportDocuments(roundId, orderId),
        )
    } catch (cause: CancellationException) {
        // Cancellation is caught first and rethrown so that a cancelled caller stops instead of
        // receiving a Failed result; the broader Exception clause below would otherwise swallow
        // it.
        throw cause
    } catch (cause: Exception) {
        // Any other exception becomes Failed with the reason the failure mapper derives from it;
        // Throwables that are not Exceptions still propagate.
        GenerationRequestResult.Failed(failureReasonMapper.mapFailureReason(cause))
    }

    /**
     * Takes only the current snapshot of the round's local records, which is the first emission of
     * the observed flow, and groups it into streams without calling the remote source or the
     * store.
     */
    override suspend fun getCachedTransportDocumentStreams(roundId: String): List<TransportDocumentStream> {
        val records = localSource.observeVersions(roundId).first()
        return recordMapper.groupIntoStreams(records)
    }

    /**
     * Отображение — результат [TransportDocumentListResultMapper] для каждого нового ответа Store,
     * свёрнутый с предыдущим результатом.
     */
    override fun observeTransportDocumentListResult(roundId: String): Flow<TransportDocumentListResult> =
        store.stream(StoreReadRequest.cached(roundId, refresh = true))
            .runningFold(initial = null as TransportDocumentListResult?) { current, response ->
                listResultMapper.nextResultFrom(current, response)
            }
            .filterNotNull()
            .distinctUntilChanged()

    override suspend fun refreshTransportDocuments(roundId: String): TransportDocumentListRefresh =
        try {
            // fresh makes the store fetch this round from the remote source, skipping what is
            // stored, and returns the fetched streams; because the result is written through the
            // source of truth, a list being observed for the round is updated too.
            TransportDocumentListRefresh.Fresh(store.fresh(roundId))
        } catch (cause: CancellationException) {
            // As in generation, cancellation is rethrown rather than reported as a failed refresh.
            throw cause
        } catch (cause: Exception) {
            TransportDocumentListRefresh.Failed(failureReasonMapper.mapFailureReason(cause))
        }

    override suspend fun clearForRound(roundId: String) {
        // Clearing writes an empty record list through the same replace call the store writer
        // uses, so observers of this round receive the change through the local reader.
        localSource.replaceForRound(roundId, emptyList())
    }

    /**
     * Delegates to the local source in one call without involving the store.
     */
    override suspend fun clearExceptRounds(roundIds: List<String>) {
        localSource.deleteExceptRounds(roundIds)
    }
}
