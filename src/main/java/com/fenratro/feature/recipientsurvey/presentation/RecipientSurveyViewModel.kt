/*
 * Drives the recipient survey screen as a stage machine: it checks whether the survey is already
 * answered, then moves through intro, paged questions, signature and answered stages as onEvent
 * receives UiEvent values. Screen state lives in one StateFlow, while finished results and back
 * requests leave through a buffered channel as NavigationEvent values. Form answers arrive from
 * the metadata form controller's commit flow, SignatureDraft encodes the drawn signature, and the
 * signature is stored through StoreSignatureUseCase only when the answered stage is confirmed. The
 * form controller, the signature controller and every per-attempt coroutine live on a child scope
 * that resetSurvey cancels and rebuilds.
 */
package com.fenratro.feature.recipientsurvey.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSignature
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.feature.recipientsurvey.domain.model.SurveyCheck
import com.fenratro.feature.recipientsurvey.domain.usecase.CheckRecipientSurveyUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.GetSignerNameUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.StoreSignatureUseCase
import com.fenratro.library.signature.SignatureControllerFactory
import com.fenratro.library.signature.SignatureState
import com.fenratro.library.signature.controller.DefaultSignatureController
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.shared.metadata.presentation.DefaultMetadataFormController
import com.fenratro.shared.metadata.presentation.DefaultMetadataFormControllerFactory
import com.fenratro.shared.metadata.presentation.MetadataFormControllerFactory
import com.fenratro.shared.metadata.presentation.MetadataFormLayout
import com.fenratro.shared.metadata.presentation.MetadataFormRequest
import com.fenratro.shared.metadata.presentation.MetadataFormStage
import com.fenratro.shared.metadata.presentation.MetadataFormStateProducer
import com.fenratro.shared.metadata.presentation.MetadataFormStatus
import com.fenratro.shared.metadata.presentation.MetadataFormSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * RefreshTapped and SkipTapped are accepted only in these stages; every other stage ignores them.
 */
private val blockingStages = setOf(
    UiSurveyStage.Waiting,
    UiSurveyStage.Offline,
    UiSurveyStage.Error,
)

/**
 * The opt-in covers flatMapLatest, which init uses to follow whichever signature controller is
 * current.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RecipientSurveyViewModel(
    private val taskId: String,
    private val checkUseCase: CheckRecipientSurveyUseCase,
    private val signerNameUseCase: GetSignerNameUseCase,
    private val storeSignatureUseCase: StoreSignatureUseCase,
    private val formControllerFactory: MetadataFormControllerFactory,
    signatureControllerFactory: SignatureControllerFactory,
    private val logService: LogService,
) : ViewModel() {

    // Answers from the last form commit; null until the form commits and again after a reset, and
    // sent as answers in the final result.
    private var metadataValues: Map<String, Any?>? = null
    // Encoded signature from the last successful sign() that is not yet stored; storeAndFinish
    // stores it on confirm.
    private var confirmedSignature: ConfirmedSignature? = null
    // The running sign() coroutine; while it is active, further confirm taps and
    // SignatureConfirmed events are ignored.
    private var confirmJob: Job? = null
    // Firma ya guardada: al reintentar el envío no se vuelve a guardar.
    private var recipientSignature: RecipientSignature? = null

    // Starts in Loading with no refresh running; checkSurvey replaces it once the repository
    // answers.
    private val _screenState = MutableStateFlow(RecipientSurveyScreenState(UiSurveyStage.Loading, false))
    val screenState: StateFlow<RecipientSurveyScreenState> = _screenState.asStateFlow()

    // Buffered, so events sent before the screen collects wait in the buffer; receiveAsFlow hands
    // each event to a single collector once.
    private val _navigationEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationEvent> = _navigationEvents.receiveAsFlow()

    // Must be initialised before controllerFlow and meta, because their initialisers below run in
    // declaration order and use this scope.
    private var scope: CoroutineScope = createScope()
    // resetSurvey replaces this value, so the screen reads formControllerState to always render
    // the current form controller.
    private val controllerFlow = MutableStateFlow(createMetadataForm())
    val formControllerState = controllerFlow.asStateFlow()
    // Holds the signer name and the signature controller; the collectors set up in
    // createMetadataForm read it only when they receive values.
    private val meta = SignatureDraft(signatureControllerFactory, scope)
    val signatureController = meta.signatureController

    // Stage to return to when the user backs out of Intro; SkipTapped records the blocking stage
    // it left, e.g. Offline, and Back from Intro or a confirmed back from Answered restores it.
    private var previousStage: UiSurveyStage = UiSurveyStage.Waiting

    init {
        // The survey check and the signer-name lookup run as separate coroutines, so either one
        // may finish first.
        checkSurvey()

        viewModelScope.launch {
            // A missing contact person becomes an empty name, which keeps the signature
            // unconfirmable until the user types a name.
            val name = signerNameUseCase(taskId).orEmpty()
            // committedName is always updated, so a later reset restores the looked-up name.
            meta.committedName = name
            // Once the user has typed a name, showNameError is true and the lookup no longer
            // overwrites the typed name.
            if (!meta.showNameError) meta.signerName = name
            // The signature stage is rebuilt only if it is showing, keeping its dialog flag, so
            // the field shows the looked-up name; every other stage stays as it is.
            _screenState.update { state ->
                val stage = if (state.stage is UiSurveyStage.Signature)
                    meta.toSignatureStage(meta.signatureController.value.state.value, state.stage.isConfirming)
                else state.stage
                state.copy(stage = stage)
            }
        }

        // Recompone el stage de firma cada vez que cambia el estado del controlador de firma.
        signatureController.flatMapLatest { it.state }
            .onEach { signatureState ->
                _screenState.update { state ->
                    state.copy(
                        stage = (state.stage as? UiSurveyStage.Signature)
                            ?.let { meta.toSignatureStage(signatureState, it.isConfirming) }
                            ?: state.stage,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Maps the repository's answer to a stage: answered goes to Completed, not answered to
    // Waiting, offline to Offline and any failure to Error.
    private fun checkSurvey() {
        viewModelScope.launch {
            val stage = when (checkUseCase(taskId)) {
                SurveyCheck.Answered -> UiSurveyStage.Completed
                SurveyCheck.NotAnswered -> UiSurveyStage.Waiting
                SurveyCheck.Offline -> UiSurveyStage.Offline
                SurveyCheck.Failed -> UiSurveyStage.Error
            }
            // Replaces the whole state, which also clears the isRefreshing flag that RefreshTapped
            // set.
            _screenState.update { RecipientSurveyScreenState(stage, false) }
        }
    }

    // Builds a paged delivery-quality form for this task on the current scope, so cancelling that
    // scope stops both collectors registered here.
    private fun createMetadataForm(): DefaultMetadataFormController {
        // The factory is used only for the functions it exposes, which are passed to the
        // controller unchanged.
        val factory = formControllerFactory as DefaultMetadataFormControllerFactory
        val controller = DefaultMetadataFormController(
            MetadataFormRequest(
                MetadataFormSubject.Task(taskId),
                MetadataFormStage.DELIVERY_QUALITY_SURVEY,
                MetadataFormLayout.PAGED,
            ),
            flowOf(emptyMap()),
            scope,
            factory.observeFields,
            factory.observeContext,
            factory.buildPayload,
            factory.parsePayload,
            factory.evaluateVisible,
            MetadataFormStateProducer(),
        )

        // Guardamos las respuestas que entrega el commit del formulario y pasamos a la firma.
        controller.commandFlow.onEach { answers ->
            metadataValues = answers
            // Moves to the signature stage with the dialog closed, recomputing the name and button
            // flags from the current signature state.
            _screenState.update { state ->
                state.copy(
                    stage = meta.toSignatureStage(
                        state = meta.signatureController.value.state.value,
                        isConfirming = false,
                    ),
                )
            }
        }.launchIn(scope)

        // Formulario sin preguntas: se cierra la encuesta sin respuestas.
        combine(
            _screenState,
            controller.status,
        ) { state, status ->
            state.stage == UiSurveyStage.Questions && status == MetadataFormStatus.EMPTY
        }.distinctUntilChanged().filter { it }.onEach {
            // distinctUntilChanged plus filter fire this once each time the condition turns true,
            // e.g. on entering Questions while the status is EMPTY, and not on every later
            // emission.
            publishResult(RecipientSurveyResult(skipped = false, answers = null, signature = null))
        }.launchIn(scope)

        return controller
    }

    // trySend does not suspend, so onEvent can call this directly.
    private fun publishResult(result: RecipientSurveyResult) {
        _navigationEvents.trySend(NavigationEvent.Finished(result))
    }

    private fun getCurrentStage(): UiSurveyStage {
        return _screenState.value.stage
    }

    private fun setStage(stage: UiSurveyStage) {
        _screenState.update { state -> state.copy(stage = stage) }
    }

    // Scope hijo del viewModelScope que se cancela al reiniciar la encuesta.
    private fun createScope(): CoroutineScope {
        // The new scope is a child of viewModelScope's job: cancelling it leaves viewModelScope
        // running, while clearing the view model still cancels it; the parent context's other
        // elements carry over.
        val parent = viewModelScope.coroutineContext
        val loopJob = parent.job
        return CoroutineScope(parent + Job(loopJob))
    }

    // Each branch first checks the current stage, so an event that does not fit that stage is
    // ignored rather than queued.
    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.StartTapped -> if (getCurrentStage() == UiSurveyStage.Intro) {
                logService.logUserAction(TAG, ACTION_START)
                setStage(UiSurveyStage.Questions)
            }
            UiEvent.RefreshTapped -> {
                val state = _screenState.value
                // A second tap while a check is still running is ignored.
                if (state.stage in blockingStages && !state.isRefreshing) {
                    logService.logUserAction(TAG, ACTION_REFRESH)
                    _screenState.update { it.copy(isRefreshing = true) }
                    checkSurvey()
                }
            }
            UiEvent.SkipTapped -> {
                val state = _screenState.value
                if (state.stage in blockingStages && !state.isRefreshing) {
                    logService.logUserAction(TAG, ACTION_SKIP)
                    // A form with no questions ends the survey at once with an empty, not-skipped
                    // result; otherwise Intro opens and the current blocking stage is remembered
                    // for Back.
                    if (controllerFlow.value.status.value == MetadataFormStatus.EMPTY) {
                        publishResult(RecipientSurveyResult(skipped = false, answers = null, signature = null))
                    } else {
                        previousStage = getCurrentStage()
                        setStage(UiSurveyStage.Intro)
                    }
                }
            }
            // FormExited outside Questions is ignored.
            UiEvent.FormExited -> if (getCurrentStage() == UiSurveyStage.Questions) {
                setStage(UiSurveyStage.Intro)
            }
            is UiEvent.SignatureEvent -> {
                // Signature events outside the signature stage are ignored.
                val signatureStage = getCurrentStage() as? UiSurveyStage.Signature ?: return
                val isConfirming = signatureStage.isConfirming
                when (event) {
                    is UiEvent.NameChanged -> {
                        meta.signerName = event.name
                        // From the first edit on, a blank name is flagged as missing and the
                        // lookup in init no longer overwrites the name.
                        meta.showNameError = true
                        setStage(meta.toSignatureStage(
                            state = meta.signatureController.value.state.value,
                            isConfirming = isConfirming,
                        ))
                    }
                    UiEvent.ClearSignatureTapped -> {
                        logService.logUserAction(TAG, ACTION_CLEAR)
                        // Clears the drawn bitmap and resets the state to EMPTY; the state
                        // collector in init then rebuilds the stage with canConfirm false.
                        val controller = meta.signatureController.value as DefaultSignatureController
                        controller.bitmap = null
                        controller.mutableState.value = SignatureState.EMPTY
                        controller.surface?.clear()
                    }
                    // Closes the confirm dialog without signing.
                    UiEvent.SignatureDialogDismissed -> setStage(signatureStage.copy(isConfirming = false))
                    // Accepted only while the confirm dialog is open and no sign job is running,
                    // so a double tap does not encode twice.
                    UiEvent.SignatureConfirmed -> if (isConfirming && confirmJob?.isActive != true) {
                        logService.logUserAction(TAG, ACTION_CONFIRM_SIGNATURE)
                        setStage(signatureStage.copy(isConfirming = false))
                        // Runs on the resettable scope, so leaving the signature stage or a reset
                        // cancels the encoding.
                        confirmJob = scope.launch {
                            val result = meta.sign()
                            // sign() returns null when nothing is drawn; the stage then stays
                            // Signature with the dialog closed.
                            if (result == null) return@launch
                            confirmedSignature = result
                            // Moves to Answered with its default arguments; storing waits for
                            // ConfirmTapped.
                            setStage(
                                UiSurveyStage.Answered(),
                            )
                        }
                    }
                }
            }
            UiEvent.ConfirmTapped -> {
                val currentStage = getCurrentStage()
                when (currentStage) {
                    is UiSurveyStage.Signature -> if (currentStage.canConfirm && confirmJob?.isActive != true) {
                        logService.logUserAction(TAG, ACTION_CONFIRM_SIGNATURE_TAP)
                        setStage(currentStage.copy(isConfirming = true))
                    }
                    // The survey was already answered before this screen opened, so the result
                    // reports skipped = true with no data.
                    UiSurveyStage.Completed -> if (!_screenState.value.isRefreshing) {
                        logService.logUserAction(TAG, ACTION_CONFIRM)
                        publishResult(RecipientSurveyResult(skipped = true, answers = null, signature = null))
                    }
                    is UiSurveyStage.Answered -> if (!currentStage.isStoring) {
                        logService.logUserAction(TAG, ACTION_CONFIRM)
                        setStage(currentStage.copy(isStoring = true))
                        scope.launch {
                            storeAndFinish()
                        }
                    }
                    else -> Unit
                }
            }
            UiEvent.BackTapped -> {
                // Logged on every back tap, even when the current stage then ignores it.
                logService.logUserAction(TAG, ACTION_BACK)
                val currentStage = getCurrentStage()
                // Any stage not listed below, such as Loading or Completed, falls through to else
                // and asks to leave the screen.
                when (currentStage) {
                    UiSurveyStage.Intro -> {
                        // The reset runs before previousStage is restored, so a fresh form and
                        // signature controller are ready if the user starts again.
                        resetSurvey()
                        setStage(previousStage)
                    }
                    // goBack returning false means the form is on its first page, so Back leaves
                    // the form for Intro.
                    UiSurveyStage.Questions -> if (!controllerFlow.value.goBack()) {
                        setStage(UiSurveyStage.Intro)
                    }
                    is UiSurveyStage.Signature -> {
                        // Cancels a running sign() so it cannot move the stage to Answered after
                        // the user leaves; the committed answers stay in metadataValues until the
                        // next commit.
                        confirmJob?.cancel()
                        setStage(UiSurveyStage.Questions)
                    }
                    is UiSurveyStage.Answered -> {
                        // Back while storing is ignored; otherwise a confirm dialog opens, because
                        // confirming it resets the answers and the signature.
                        if (!currentStage.isStoring) {
                            setStage(currentStage.copy(isConfirmingBack = true))
                        }
                    }
                    else -> _navigationEvents.trySend(NavigationEvent.Back)
                }
            }
            UiEvent.BackConfirmed -> {
                // Acts only on the dialog opened from Answered; the reset discards the answers,
                // the encoded signature and the stored file name.
                val currentStage = getCurrentStage() as? UiSurveyStage.Answered ?: return
                if (currentStage.isConfirmingBack) {
                    logService.logUserAction(TAG, ACTION_BACK_CONFIRMED)
                    resetSurvey()
                    setStage(previousStage)
                }
            }
            UiEvent.BackDialogDismissed -> {
                val currentStage = getCurrentStage() as? UiSurveyStage.Answered ?: return
                setStage(currentStage.copy(isConfirmingBack = false))
            }
        }
    }

    /**
     * Guarda la firma confirmada (solo si aún no se guardó) y publica el resultado con las
     * respuestas del formulario. Si no hay firma guardada, marca el fallo en `Answered`.
     */
    private suspend fun storeAndFinish() {
        // A signature that is already stored is reused, so a confirm after publishing does not
        // store it twice; otherwise the confirmed signature is stored now.
        val signature = recipientSignature
            ?: confirmedSignature?.let {
                storeSignatureUseCase(taskId, it.bytes, it.signerName)
            }
        // A failed store leaves null here, so the next confirm tries to store again.
        recipientSignature = signature

        if (signature != null) {
            // On success the result carries the form answers and the stored signature; Answered is
            // then rebuilt with default arguments, and a later confirm publishes the same
            // signature again.
            publishResult(
                RecipientSurveyResult(
                    skipped = false,
                    answers = metadataValues,
                    signature = signature,
                ),
            )
            setStage(UiSurveyStage.Answered())
        } else {
            // With no stored signature, e.g. when nothing was confirmed or the repository returned
            // null, Answered is rebuilt with isStoreFailed set.
            setStage(UiSurveyStage.Answered(isStoreFailed = true))
        }
    }


    // Order matters: cancelling the old scope first stops the old form's collectors and any sign
    // or store coroutine, and the new controllers must be created on the replacement scope.
    private fun resetSurvey() {
        scope.cancel()
        scope = createScope()
        metadataValues = null
        confirmedSignature = null
        recipientSignature = null

        // Replacing the flow value makes the screen switch to the fresh, empty form.
        controllerFlow.value = createMetadataForm()
        meta.signerName = meta.committedName
        meta.showNameError = false
        // The init collector uses flatMapLatest, so it drops the old controller and follows this
        // one's state.
        meta.mutableSignatureController.value = DefaultSignatureController(scope)
    }

    private companion object {
        /**
         * TAG and the action names below are the labels passed to logUserAction.
         */
        const val TAG = "RecipientSurveyViewModel"
        const val ACTION_START = "onStartTapped"
        const val ACTION_REFRESH = "onRefreshTapped"
        const val ACTION_SKIP = "onSkipTapped"
        const val ACTION_BACK = "onBackTapped"
        const val ACTION_BACK_CONFIRMED = "onBackConfirmed"
        const val ACTION_CONFIRM = "onConfirmTapped"
        const val ACTION_CONFIRM_SIGNATURE_TAP = "onConfirmSignatureTapped"
        const val ACTION_CONFIRM_SIGNATURE = "onSignatureConfirmed"
        const val ACTION_CLEAR = "onClearSignatureTapped"
    }
}
