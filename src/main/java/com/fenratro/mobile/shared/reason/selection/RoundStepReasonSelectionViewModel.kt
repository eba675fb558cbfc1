/*
 * Implements the reason selection delegate for a round step by wrapping the failure delivery
 * shared view model's LiveData. The user, parcel and round step sources drive whether a photo is
 * required and which failed reasons are offered. The typed reason text is matched against those
 * reasons to find the selected reason. saveFile then builds the failed delivery parameters from
 * the parcel, the selected reason, the custom reason and the photo, and passes them back to the
 * shared view model.
 */
package com.fenratro.mobile.shared.reason.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope

import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Parcel
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider

import java.io.File

import kotlinx.coroutines.launch

import timber.log.Timber

class RoundStepReasonSelectionViewModel(
    parser: ErrorParser,
    private val sharedViewModel: ParcelFailureDeliverySharedViewModel,
    private val logService: LogService
) : ReasonSelectionViewModelDelegate {
    /**
     * The shared user LiveData is exposed as reasons and also feeds the failed reason list below.
     */
    private val customReasonSource = sharedViewModel.user

    private val parcel = sharedViewModel.parcel
    /**
     * Whether a failure photo is required: drivers read the round step's failure settings, and
     * collection point managers the parcel's delivery failure settings; missing settings count as
     * not required. Nothing is emitted before that source has a value.
     */
    private fun loadFailedReason(): LiveData<Boolean> {
        // Only the Driver and CollectionPointManager cases are listed, and a when expression
        // without else compiles only if they cover every user type.
        return when (sharedViewModel.userType) {
            is ParcelDeliveryRouterFragment.UserType.Driver -> {
                // A null round step maps to false.
                sharedViewModel.roundStep.map {
                    it?.requires?.failure?.photo ?: false
                }
            }
            is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> parcel.map {
                it?.requires?.delivery?.failure?.photo ?: false
            }
        }
    }

    /**
     * Built once when the view model is created, so the user type is read a single time.
     */
    private val reasonsSource: LiveData<Boolean> = loadFailedReason()

    override val reasons = customReasonSource

    override val isImageRequired = reasonsSource

    private val userType = sharedViewModel.busy
    /**
     * Forwards the shared view model's busy flag unchanged.
     */
    override val isSaveInProgress: LiveData<Boolean> = userType

    /**
     * Holds an empty list until the user's platform has a non-empty reason list and a parcel is
     * present, so no title can match a reason before both are loaded.
     */
    private val submitEnabled: LiveData<List<FailedReason>?> =
        customReasonSource.combineTwoLiveData(parcel) { user, currentParcel ->
            val failedReasons = user?.platform?.parcelFailedReasons
            if (failedReasons.isNullOrEmpty() || currentParcel == null) {
                emptyList()
            } else {
                failedReasons
            }
        }
    override val selectedReasonTitle = submitEnabled

    /**
     * Holds the typed or restored title that selectedReason matches against reason descriptions.
     */
    override val reasonText = MutableLiveData<String>()
    var stringProvider: StringProvider? = null

    /**
     * Free text that is read when saveFile runs and sent as the custom failed reason description.
     */
    override val customReason = MutableLiveData<String>()
    private val selectedReasonSource = reasonText

    /**
     * A reason matches when any of its descriptions has text equal to reasonText; with reasons
     * "Not home" and "Refused", typing "Refused" selects the second, and anything else yields
     * null. distinctUntilChanged keeps an equal list from triggering a new match.
     */
    override val selectedReason = selectedReasonSource.combineTwoLiveData(
        submitEnabled.distinctUntilChanged()
    ) { selectedReasonValue, availableReasons ->
        availableReasons?.firstOrNull { reason -> reason.description.any { it.text == selectedReasonValue } }
    }

    /**
     * Writes both values back after the screen is recreated, so the selected reason is matched
     * again against the current list.
     */
    override fun restoreState(customReasonValue: String?, selectedReasonValue: String?) {
        val log = logService as FenratroLogService
        log.logDebug(
            "RoundStepReasonSelectionViewModel",
            "[MOB-2633] RoundStepReasonSelectionViewModel"
        )
        log.logDebug("RoundStepReasonSelectionViewModel", "[MOB-2633] customReason: $customReasonValue")
        log.logDebug("RoundStepReasonSelectionViewModel", "[MOB-2633] selectedReason: $selectedReasonValue")
        // Setting this through the alias updates reasonText, so selectedReason is recomputed.
        selectedReasonSource.value = selectedReasonValue
        customReason.value = customReasonValue
    }

    override val isLoading = MutableLiveData<Consumable<ReasonSelectionViewModelDelegate.Event>>()

    override fun loadReasons(coroutineScope: CoroutineScope, errorTitle: String) {

    }

    override fun loadImage(coroutineScope: CoroutineScope, errorTitle: String) {

    }

    /**
     * Nothing is launched when the parcel or the selected reason is missing, so a save without a
     * matched reason is silently ignored.
     */
    override fun saveFile(coroutineScope: CoroutineScope, photoByteArray: File?) {
        Timber.d("onSaveFailureReason")
        val currentParcel: Parcel = parcel.value ?: return
        val currentPlatform = currentParcel.platform
        val currentFailedReason: FailedReason = selectedReason.value ?: return
        // The parcel and reason are captured before launch, but the custom reason is read inside
        // the coroutine.
        coroutineScope.launch {
            val currentFailedCustomReason = customReason.value
            sharedViewModel.onDeliveryParamsSaved(
                SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams(
                    platformId = currentPlatform,
                    parcel = currentParcel,
                    failedReason = currentFailedReason,
                    customFailedReasonDescription = currentFailedCustomReason,
                    failedProofImage = photoByteArray,
                    // Metadata, location, survey and signature are added by the delivery view
                    // model when the failure is confirmed and saved.
                    parcelMetadata = null,
                    itemMetadata = null,
                    serviceMetadata = null,
                    isCollectionPointManager = (sharedViewModel.userType is ParcelDeliveryRouterFragment.UserType.CollectionPointManager),
                    locationInfo = null,
                    deliveryQualitySurvey = null,
                    signature = null,
                )
            )
        }
    }

    /**
     * Only stores the provider; nothing in this class reads it.
     */
    override fun initStrings(stringProvider: StringProvider?) {
        this.stringProvider = stringProvider
    }
}
