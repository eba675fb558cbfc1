/*
 * Declares what the reason selection ViewModel relies on: streams for the reason lists, the
 * selected reason, a User, events, the image requirement and save progress, plus operations to
 * restore, save and load. The ViewModel derives its UI state from these streams. It calls
 * restoreState during init and saveFile once the image copy is done. Event lists the one-shot
 * outcomes that isLoading delivers wrapped in Consumable.
 */
package com.fenratro.mobile.shared.reason.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoParam
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.resource.providers.StringProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope

interface ReasonSelectionViewModelDelegate {

    sealed class Event {
        data class ShowError(val error: Error) : Event()
        data class NavigateToRoundCompleteMetadata(
            val roundId: String,
            val params: RoundEndAdditionalInfoParam
        ) : Event()

        object ScanHub : Event()
        object WrongScannedHubError : Event()
        object NavigateToSuccessfulComplete : Event()

        data class DisplayTransitionErrorDialog(
            val message: String
        ) : Event()
    }

    val selectedReason: LiveData<FailedReason?>
    val selectedReasonTitle: LiveData<List<FailedReason>?>
    val reasons: LiveData<User>
    /**
     * Carries Consumable-wrapped Event values, so each outcome can be handled once.
     */
    val isLoading: LiveData<Consumable<Event>>
    val isImageRequired: LiveData<Boolean>
    /**
     * The ViewModel reads it for saved state and for Save validity, and it must be non-empty only
     * when "custom" is selected.
     */
    val customReason: MutableLiveData<String>

    /**
     * Either argument is null if its key was missing from the bundle, and "" if the value was null
     * when it was saved.
     */
    fun restoreState(customReasonValue: String?, selectedReasonId: String?)

    /**
     * file is null when no image was set.
     */
    fun saveFile(scope: CoroutineScope, file: File?)

    fun initStrings(stringProvider: StringProvider?)

    val isSaveInProgress: LiveData<Boolean>
    val reasonText : MutableLiveData<String>?

    fun loadReasons(scope: CoroutineScope, language: String)

    fun loadImage(scope: CoroutineScope, imageUrl: String)
}
