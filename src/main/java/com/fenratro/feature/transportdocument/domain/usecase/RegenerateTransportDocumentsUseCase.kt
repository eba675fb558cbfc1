/*
 * Runs a transport document regeneration as a flow of progress steps: it stops early when offline,
 * flushes pending local changes, requests generation, then polls refreshed document lists under a
 * backoff until every accepted sender shows a new finished version. The versions cached before
 * polling form the baseline, and a sender counts as done only when its latest refreshed version is
 * no longer pending and its number is above that baseline. Poll outcomes leave the backoff
 * callback through a shared Ref, because the callback itself returns only a Signal. Each of the
 * three outcomes emits a single Finished value last.
 */
package com.fenratro.feature.transportdocument.domain.usecase

import com.fenratro.feature.transportdocument.domain.model.GenerationProgress
import com.fenratro.feature.transportdocument.domain.model.GenerationRequestResult
import com.fenratro.feature.transportdocument.domain.model.GenerationResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentGenerationFailure
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListRefresh
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersion
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersionStatus
import com.fenratro.feature.transportdocument.domain.repository.PendingSyncRepository
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentsFailureReason
import com.fenratro.library.backoff.Backoff
import com.fenratro.library.backoff.Signal
import com.fenratro.library.networkstatus.NetworkStatusProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegenerateTransportDocumentsUseCase(
    private val transportDocumentRepository: TransportDocumentRepository,
    private val pendingSyncRepository: PendingSyncRepository,
    private val networkStatusProvider: NetworkStatusProvider,
    private val backoff: Backoff,
) {

    /**
     * Outcome of one poll: STILL_GENERATING keeps the backoff going, while GENERATED and FAILED
     * end it.
     */
    private enum class WaitStatus { STILL_GENERATING, GENERATED, FAILED }

    operator fun invoke(operationId: String, transportOperationId: String): Flow<GenerationProgress> = flow {
        if (!networkStatusProvider.isOnline()) {
            emit(GenerationProgress.Finished(GenerationResult.Failed(TransportDocumentGenerationFailure.OFFLINE)))
            return@flow
        }

        emit(GenerationProgress.SyncingPendingChanges)
        // Generation is requested only after local edits are flushed; a failed flush ends the flow
        // as ERROR without contacting the generator.
        if (!pendingSyncRepository.flush()) {
            emit(GenerationProgress.Finished(GenerationResult.Failed(TransportDocumentGenerationFailure.ERROR)))
            return@flow
        }

        emit(GenerationProgress.Generating)
        emit(GenerationProgress.Finished(generate(operationId, transportOperationId)))
    }

    private suspend fun generate(operationId: String, transportOperationId: String): GenerationResult {
        val request = transportDocumentRepository.generateTransportDocuments(operationId, transportOperationId)
        // Any request result other than Succeeded maps to ERROR, so an offline failure at this
        // stage is not reported separately.
        if (request !is GenerationRequestResult.Succeeded) {
            return GenerationResult.Failed(TransportDocumentGenerationFailure.ERROR)
        }
        // The baseline is read after the request returns and before the first poll.
        return awaitVersions(operationId, previousVersions(operationId, request))
    }

    /**
     * The stored latest version of each accepted sender, in response order; null when nothing is
     * stored for a sender yet. The request does not write to storage, so these are the versions
     * from before the generation.
     */
    private suspend fun previousVersions(
        operationId: String,
        request: GenerationRequestResult.Succeeded,
    ): LinkedHashMap<String, Int?> {
        val stored = transportDocumentRepository.getCachedTransportDocumentStreams(operationId)
            .associate { stream -> stream.senderId to stream.versions.firstOrNull()?.version }
        // Senders missing from the cache get null, so any refreshed non-pending version counts as
        // new for them; for example, cached {A:3} with senders [A, B] gives {A:3, B:null}.
        return request.senders.associateTo(LinkedHashMap()) { sender -> sender.senderId to stored[sender.senderId] }
    }

    private suspend fun awaitVersions(
        operationId: String,
        expectedVersions: LinkedHashMap<String, Int?>,
    ): GenerationResult {
        // Holds the final outcome, since the backoff callback can only return a Signal.
        val resultRef = Ref.ObjectRef<GenerationResult>()
        backoff.run { _ -> awaitVersionsEnd(operationId, expectedVersions, resultRef) }
        // If no poll set a result before the backoff returned, the outcome is ERROR.
        return resultRef.element ?: GenerationResult.Failed(TransportDocumentGenerationFailure.ERROR)
    }

    private suspend fun awaitVersionsEnd(
        operationId: String,
        expectedVersions: LinkedHashMap<String, Int?>,
        resultRef: Ref.ObjectRef<GenerationResult>,
    ): Signal {
        // A failed refresh ends polling immediately and keeps the offline and error cases
        // distinct.
        return when (val refresh = transportDocumentRepository.refreshTransportDocuments(operationId)) {
            is TransportDocumentListRefresh.Failed -> {
                resultRef.element = GenerationResult.Failed(
                    when (refresh.reason) {
                        TransportDocumentsFailureReason.OFFLINE -> TransportDocumentGenerationFailure.OFFLINE
                        TransportDocumentsFailureReason.ERROR -> TransportDocumentGenerationFailure.ERROR
                    }
                )
                Signal.FINISH
            }
            is TransportDocumentListRefresh.Fresh -> {
                // Streams with no versions are dropped, so their senders look absent and keep the
                // wait going.
                val latestBySender = refresh.streams.mapNotNull { stream ->
                    stream.versions.firstOrNull()?.let { stream.senderId to it }
                }.toMap()
                val status = run {
                    val ready = ArrayList<TransportDocumentVersion>(expectedVersions.size)
                    // Senders are checked in response order, and the loop stops at the first one
                    // that is not ready, so later senders are not examined in that poll.
                    for ((senderId, previousVersion) in expectedVersions) {
                        // Not in refreshed data yet, still pending, or version did not advance -> keep waiting.
                        val latest = latestBySender[senderId]
                        // With a baseline of 3, a refreshed version 3 is the old document even if
                        // GENERATED, so polling continues; version 4 is accepted.
                        if (latest == null ||
                            latest.status == TransportDocumentVersionStatus.PENDING ||
                            (previousVersion != null && latest.version <= previousVersion)
                        ) {
                            return@run WaitStatus.STILL_GENERATING
                        }
                        ready.add(latest)
                    }
                    // Reached only when every sender has a new non-pending version; one
                    // non-GENERATED status fails the whole run, and an empty sender list yields
                    // GENERATED on the first poll.
                    if (ready.all { it.status == TransportDocumentVersionStatus.GENERATED }) {
                        WaitStatus.GENERATED
                    } else {
                        WaitStatus.FAILED
                    }
                }
                when (status) {
                    // resultRef stays unset, so the backoff may run another poll.
                    WaitStatus.STILL_GENERATING -> Signal.KEEP_WAITING
                    WaitStatus.GENERATED -> {
                        resultRef.element = GenerationResult.Succeeded
                        Signal.FINISH
                    }
                    WaitStatus.FAILED -> {
                        resultRef.element = GenerationResult.Failed(TransportDocumentGenerationFailure.ERROR)
                        Signal.FINISH
                    }
                }
            }
        }
    }
}
