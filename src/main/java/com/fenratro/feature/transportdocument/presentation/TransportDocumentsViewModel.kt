/*
 * Observes the user's latest transport documents and maps each emission into UI state, turning
 * every document URL into a QR module grid on the way. All of this is written into one state flow,
 * together with a regeneration dialog driven by a separate regeneration flow. UI events either
 * send one-shot navigation events through a buffered channel, restart the observation through a
 * counter, or start a regeneration. Only one regeneration job runs at a time, and its request id
 * is kept across attempts until the request succeeds, fails for a non-retriable reason, or its
 * dialog is dismissed.
 */
package com.fenratro.feature.transportdocument.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.fenratro.feature.transportdocument.domain.model.GenerationProgress
import com.fenratro.feature.transportdocument.domain.model.GenerationResult
import com.fenratro.feature.transportdocument.domain.model.LatestTransportDocuments
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentGenerationFailure
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentsFailureReason
import com.fenratro.feature.transportdocument.domain.usecase.ObserveLatestTransportDocumentsUseCase
import com.fenratro.feature.transportdocument.domain.usecase.RegenerateTransportDocumentsUseCase
import com.fenratro.library.qrencoder.QrMatrix
import com.fenratro.library.qrencoder.ZxingQrEncoder
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.util.UUID

class TransportDocumentsViewModel(
    private val userId: String,
    private val observeLatestUseCase: ObserveLatestTransportDocumentsUseCase,
    private val regenerateUseCase: RegenerateTransportDocumentsUseCase,
    private val screenStateProducer: TransportDocumentsScreenStateProducer,
) : ViewModel() {

    /**
     * Each increment changes the value, so the flow always re-emits and flatMapLatest below
     * restarts the observation; the initial 0 starts the first observation at init.
     */
    private val retryCounter = MutableStateFlow(0)

    private val screenStateFlow = MutableStateFlow(
        TransportDocumentsScreenState(
            documents = UiDocumentsState.Loading,
            regeneration = null,
        ),
    )
    val screenState: StateFlow<TransportDocumentsScreenState> = screenStateFlow.asStateFlow()

    /**
     * trySend never suspends; its result is ignored, and receiveAsFlow hands each event to a
     * single collector.
     */
    private val navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationEvent> = navigationChannel.receiveAsFlow()

    /**
     * regenerationJob and regenerationRequestId are shared between the regenerate and dismiss
     * handlers; the id outlives the job so a retry can reuse it.
     */
    private var regenerationJob: Job? = null
    private var regenerationRequestId: String? = null

    init {
        // flatMapLatest cancels the previous observation whenever the retry counter emits.
        retryCounter
            .flatMapLatest { observeLatestUseCase.observeLatest(userId) }
            .onEach { latest ->
                val state = when (latest) {
                    LatestTransportDocuments.Loading -> UiDocumentsState.Loading
                    is LatestTransportDocuments.Failed -> when (latest.reason) {
                        TransportDocumentsFailureReason.OFFLINE -> UiDocumentsState.Offline
                        TransportDocumentsFailureReason.ERROR -> UiDocumentsState.Failed
                    }
                    is LatestTransportDocuments.Loaded -> UiDocumentsState.Loaded(
                        documents = latest.documents
                            .map { document ->
                                // Encode the document URL as a QR code; an encoding failure leaves it without one
                                val qrMatrix = try {
                                    // A null matrix, like a WriterException, leaves the document
                                    // without a QR code.
                                    Encoder.encode(
                                        document.documentUrl,
                                        ErrorCorrectionLevel.L,
                                        ZxingQrEncoder.hints,
                                    ).matrix?.let { byteMatrix ->
                                        val size = byteMatrix.width
                                        // Copies the matrix row by row: index maps to x = index %
                                        // size and y = index / size, so with size 21, index 45
                                        // reads x 3, y 2; a byte of 1 becomes true.
                                        QrMatrix(
                                            BooleanArray(size * size) { index ->
                                                byteMatrix.get(index % size, index / size).toInt() == 1
                                            },
                                            size,
                                        )
                                    }
                                } catch (e: WriterException) {
                                    null
                                }
                                val qrCode = qrMatrix?.let { matrix ->
                                    val size = matrix.size
                                    // The source index (index / size) * size + index % size equals
                                    // index, for example 2 * 21 + 3 = 45, so the modules keep the
                                    // order QrMatrix holds them in.
                                    UiQrCodeModules(
                                        BooleanArray(size * size) { index ->
                                            matrix.modules[(index / size) * size + index % size]
                                        },
                                        size,
                                    )
                                }
                                UiSenderTransportDocument(
                                    senderId = document.senderId,
                                    senderName = document.senderName,
                                    documentUrl = document.documentUrl,
                                    qrCode = qrCode,
                                )
                            }
                            .toPersistentList(),
                        refreshFailure = latest.refreshFailureReason?.let { reason ->
                            when (reason) {
                                TransportDocumentsFailureReason.OFFLINE -> UiRefreshFailureReason.OFFLINE
                                TransportDocumentsFailureReason.ERROR -> UiRefreshFailureReason.ERROR
                            }
                        },
                        generating = latest.generating,
                    )
                }
                // Only the documents field is replaced, so a regeneration dialog shown at the same
                // moment survives.
                screenStateFlow.update { it.copy(documents = state) }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.BackTapped -> navigationChannel.trySend(NavigationEvent.Back)
            is UiEvent.ViewDocumentTapped -> {
                // Resolves the URL only from loaded state; with no loaded list or no matching
                // sender, nothing is sent, and on duplicate sender ids the first match wins.
                val documentUrl = (screenStateFlow.value.documents as? UiDocumentsState.Loaded)
                    ?.documents?.firstOrNull { it.senderId == event.senderId }?.documentUrl
                if (documentUrl != null) {
                    navigationChannel.trySend(NavigationEvent.ViewDocument(documentUrl))
                }
            }
            UiEvent.RetryTapped -> {
                retryCounter.update { it + 1 }
            }
            UiEvent.RegenerateTapped -> {
                // Taps while a regeneration is still running are ignored.
                if (regenerationJob?.isActive != true) {
                    // Reuses the id kept from a retriable failure, otherwise creates and stores a
                    // fresh one.
                    val requestId = regenerationRequestId ?: UUID.randomUUID().toString().also {
                        regenerationRequestId = it
                    }
                    regenerationJob = viewModelScope.launch {
                        regenerateUseCase(userId, requestId).collect { progress ->
                            // A retriable failure keeps the request id so the next attempt reuses it
                            if (progress is GenerationProgress.Finished) {
                                // Only ERROR and TIMEOUT count as retriable; success and OFFLINE
                                // both clear the stored id, so the next tap gets a new one.
                                val retriable = progress.result
                                    .let { it is GenerationResult.Failed && it.reason in RETRIABLE_FAILURES }
                                regenerationRequestId = if (retriable) requestId else null
                            }
                            // Success maps to null, closing the dialog; TIMEOUT shares the FAILED
                            // dialog with ERROR.
                            val dialog = when (progress) {
                                GenerationProgress.SyncingPendingChanges -> UiRegenerationDialog.SYNCING
                                GenerationProgress.Generating -> UiRegenerationDialog.GENERATING
                                is GenerationProgress.Finished -> when (val result = progress.result) {
                                    is GenerationResult.Succeeded -> null
                                    is GenerationResult.Failed -> when (result.reason) {
                                        TransportDocumentGenerationFailure.OFFLINE -> UiRegenerationDialog.OFFLINE
                                        TransportDocumentGenerationFailure.ERROR,
                                        TransportDocumentGenerationFailure.TIMEOUT,
                                        -> UiRegenerationDialog.FAILED
                                    }
                                }
                            }
                            // Replaces only the dialog, leaving the document list untouched.
                            screenStateFlow.update { it.copy(regeneration = dialog) }
                        }
                    }
                }
            }
            UiEvent.RegenerationDialogDismissed -> {
                screenStateFlow.update { state ->
                    if (state.regeneration?.dismissible == true) {
                        regenerationRequestId = null
                        state.copy(regeneration = null)
                    } else state
                }
            }
        }
    }
}

/**
 * Failure reasons after which the request id is kept for the next attempt.
 */
private val RETRIABLE_FAILURES = listOf(
    TransportDocumentGenerationFailure.ERROR,
    TransportDocumentGenerationFailure.TIMEOUT,
)
