/*
 * Backs a dispatcher signature screen: it watches one round from the repository, derives prepared
 * and unprepared item counts and visibility flags from it, and uploads a signature file for that
 * round. The upload reads the platform from the latest round held in round, so that round must
 * have been emitted before uploadSignature is called. Outcomes reach the screen as events, and
 * isUploading covers the whole upload.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.UploadDispatcherSignatureUseCase
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class DispatcherSignatureViewModel(
    private val roundId: String,
    internal val signatureName: String,
    private val dispatcherId: String,
    getPlatformUseCase: GetPlatformUseCase,
    private val uploadDispatcherSignatureUseCase: UploadDispatcherSignatureUseCase,
    roundRepository: RoundRepository,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager
) : ViewModel() {
    val theme = platformThemeManager.primaryColor.asLiveData()
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * The mediator collects the repository flow only while it has an active observer, so
     * round.value, which the upload reads, stays null until something observes round or a value
     * derived from it. mapNotNull drops results without data, and distinctUntilChanged keeps an
     * equal round from recomputing the summary.
     */
    val round = MediatorLiveData<Round>().also {
        it.addSource(
            roundRepository.observeRound(roundId).mapNotNull { result -> result.dataOrNull() }
                .distinctUntilChanged()
                .asLiveData()
        ) { value ->
            it.value = value
        }
    }

    val orderSummary = round.map {
        // A round with no stops yields a null summary rather than zero counts.
        it.stops?.let { stops ->
            val allItems = stops.mapNotNull { step -> step.parcel?.items }.flatMap { list -> list }
            // PREPARED items count as prepared and all others as unprepared; for example, 3
            // prepared items and 2 others give "3" and "2".
            val preparedOrders = allItems.filter { item -> item.status == DeliveryStatus.PREPARED }
            val notPreparedOrders = allItems.filter { item -> (item.status == DeliveryStatus.PREPARED).not() }
            // The rejected and damaged counts are fixed at "0" here.
            RoundSummary(
                preparedOrders.count().toString(),
                notPreparedOrders.count().toString(),
                "0",
                "0"
            )
        }
    }

    /** The rejected and damaged rows show only when they count something; the space above them with the summary. */
    @JvmField val rejectedItemsVisible: LiveData<Boolean> = orderSummary.map { it != null && it.rejectedItems != "0" }
    @JvmField val damagedItemsVisible: LiveData<Boolean> = orderSummary.map { it != null && it.damagedItems != "0" }
    @JvmField val addressInfoVisible: LiveData<Boolean> = orderSummary.map { it != null }

    /**
     * primaryColor is null until the platform repository emits, or while the latest platform is
     * null.
     */
    private val platform = getPlatformUseCase.platformRepository.getLatest().asLiveData()
    val primaryColor = platform.map { it?.primaryColor }

    val isUploading = MutableLiveData<Boolean>(false)
    private val _events = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = _events

    /**
     * The upload uses this signatureName argument, not the constructor's signatureName property.
     */
    fun uploadSignature(filePath: File, signatureName: String) {
        viewModelScope.launch {
            isUploading.value = true
            // Without a round carrying a platform, the coroutine clears the flag and returns here,
            // and no upload is attempted.
            val platformId = round.value?.platform ?: return@launch run { isUploading.value = false }

            // Each of the three result cases below sets exactly one event.
            when (val uploadResult = uploadDispatcherSignatureUseCase(
                filePath, platformId,
                dispatcherId,
                roundId,
                signatureName
            )) {
                is ResultWrapper.Success<*> -> {
                    // Only a successful upload sends the screen back to the start-round step.
                    _events.value = Consumable(Event.NavigateBackToStartRound)
                }
                is ResultWrapper.Error -> {
                    // Retrying re-runs the upload with the same file and name
                    val error = errorParser.parse(
                        uploadResult.error,
                        { uploadSignature(filePath, signatureName) }
                    )
                    _events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    // This branch requires the injected errorParser to be an ErrorParserImpl,
                    // since the cast throws otherwise; unlike the Error branch, no retry action is
                    // passed.
                    val error = with(errorParser as ErrorParserImpl) { uploadResult.exception.toGenericError() }
                    _events.value = Consumable(Event.ShowError(error))
                }

            }
            // Cleared after every branch; viewModelScope runs on the main thread, which setting
            // LiveData.value requires.
            isUploading.value = false
        }
    }

    sealed class Event {
        object NavigateBackToStartRound : Event()
        data class ShowError(val error: Error) : Event()
    }

    data class RoundSummary(
        val preparedItems: String,
        val unPreparedItems: String,
        val rejectedItems: String,
        val damagedItems: String
    )
}
