/*
 * Drives a screen where metadata is filled in before a round's preparation starts. Metadata state,
 * validation and edited values come from the delegated MetadataViewModel, which is seeded from
 * saved state on construction and gets a condition evaluator once the shared round first appears.
 * Confirming validates, then starts preparation with the shared round and the edited values, and
 * posts navigation or an error as an event. Saving a captured image raises isLoading, which is
 * exposed as inProgress and blocks the confirm button.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.round.StartRoundPreparationUseCase
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilFirstChange
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MetadataBeforePreparationViewModel(
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    private val sharedViewModel: RoundPreparationSharedViewModel,
    val metadataViewModel: MetadataViewModel,
    private val startRoundPreparationUseCase: StartRoundPreparationUseCase,
    val logService: LogService,
    private val imageService: ImageService
) : ViewModel(), MetadataViewModel by metadataViewModel, KoinComponent {

    internal val isLoading = MutableLiveData(false)

    /**
     * True only when allValid is exactly true and isLoading is not true. For example, allValid
     * true and isLoading true gives false, and a null allValid also gives false.
     */
    val confirmEnabled = allValid.combineTwoLiveData(isLoading) { metadata, isLoading ->
        metadata == true && isLoading != true
    }

    val preparationEvents = MutableLiveData<Consumable<Event>>()

    init {
        // Monitoring runs in viewModelScope, so it lives only as long as this ViewModel.
        metadataViewModel.startMonitoring(viewModelScope)
        sharedViewModel.round.observeUntilFirstChange(viewModelScope) { round ->
            round?.let {
                // Runs only for a non-null round; get() resolves the evaluator from Koin by the
                // type that setConditionEvaluator expects.
                metadataViewModel.setConditionEvaluator(get())
            }
        }
        logService.logDebug(TAG, "init")
        // Falls back to an empty collection when nothing was saved, so the initial values are
        // never null.
        setInitialValues(saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues).orEmpty())
    }

    sealed class Event {
        object NavigateBack : Event()

        data class ShowError(val error: Error) : Event()
    }

    fun onConfirmClicked() {
        // Nothing is sent if validation fails or the shared round is still null.
        if (validate()) {
            logService.logUserAction(TAG, "onConfirmClicked")
            sharedViewModel.round.value?.let { round ->

                viewModelScope.launch {
                    val result = startRoundPreparationUseCase(round, getEditedValues())

                    when (result) {
                        is ResultWrapper.Success -> {
                            preparationEvents.setValue(Consumable(Event.NavigateBack))
                        }
                        is ResultWrapper.Error -> {
                            // onConfirmClicked is passed to the parser so the resulting error can
                            // repeat the whole confirm flow.
                            val error = sharedViewModel.errorParser.parse(result.error, ::onConfirmClicked)

                            preparationEvents.setValue(Consumable(Event.ShowError(error)))
                        }
                        is ResultWrapper.Exception -> {
                            // toGenericError is reached through ErrorParserImpl, so the shared
                            // parser must be that implementation.
                            val error = with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                            preparationEvents.setValue(Consumable(Event.ShowError(error)))
                        }
                    }
                }
            }
        }
    }

    fun saveImage(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            isLoading.setValue(true)
            imageService.saveCapturedImage(context, imageUri).let { savePath ->
                onImageInput(savePath)
                isLoading.setValue(false)
            }
        }
    }

    // The loading state is owned by this screen rather than the delegate.
    override val inProgress: LiveData<Boolean> get() = isLoading

    override fun onCleared() {
        // Both onCleared and onDestroy forward to the delegate's onDestroy.
        metadataViewModel.onDestroy()
    }

    fun onDeleteClicked() {
        logService.logUserAction(TAG, "onDeleteClicked")
        // All entered metadata is cleared through the delegate.
        metadataViewModel.clearAllValues()
    }

    override fun onDestroy() {
        metadataViewModel.onDestroy()
    }

    companion object {
        const val TAG = "MetadataBeforePreparationViewModel"
    }
}
