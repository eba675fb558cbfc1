package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import com.fenratro.mobile.shared.Consumable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class ParcelContactlessCompletionViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val logService: LogService,
) : ViewModel() {

    val selection = MutableLiveData<String>()

    /** One-shot events for the screen, such as a wrong PIN. */
    val events = MutableLiveData<Consumable<Event>>()

    sealed class Event {
        class InvalidVerificationCode : Event() {
            companion object {
                val instance = InvalidVerificationCode()
            }
        }
    }

    data class PinSkipReason(
        val reason: ContactlessDeliveryConfirmationSkipReason,
        val selected: Boolean,
        val primaryColor: String
    )

    val sharedLiveData = sharedViewModel.themeLiveData
    val selectedReason = MutableStateFlow<ContactlessDeliveryConfirmationSkipReason?>(null)

    companion object {
        // This order is the order the reasons are listed in.
        val skipReasons: List<ContactlessDeliveryConfirmationSkipReason> = listOf(
            ContactlessDeliveryConfirmationSkipReason.NO_PIN,
            ContactlessDeliveryConfirmationSkipReason.NOT_SAME_LANGUAGE,
            ContactlessDeliveryConfirmationSkipReason.OTHER_PERSON,
            ContactlessDeliveryConfirmationSkipReason.NOT_MET,
            ContactlessDeliveryConfirmationSkipReason.OTHER,
        )
    }

    /**
     * Rebuilt whenever the selection or the primary color changes, with at most one item marked
     * selected. Nothing is emitted until primaryColor has a value, because combine waits for every
     * source.
     */
    val pinSkipReasons = combine(flowOf(skipReasons), selectedReason, sharedLiveData.asFlow()) { reasons, selected, primaryColor ->
        reasons.map { PinSkipReason(it, it == selected, primaryColor) }
    }
        .asLiveData()

    /**
     * False while no reason is chosen.
     */
    val selectedReasonText = selectedReason
        .asLiveData()
        .map { it != null }

    fun onReasonSelected(reason: PinSkipReason) {
        selectedReason.value = reason.reason
    }

    /**
     * "1234" enables confirm, while "", null and "12 4" do not. Confirm is also off while saving
     * is true, and a null saving value counts as not saving.
     */
    val confirmEnabled = combineTwoLiveData(
        sharedViewModel.contactlessPinLiveData, sharedViewModel.progressLiveData
    ) { pin: String?, saving: Boolean? ->
        saving != true && !pin.isNullOrEmpty() && pin.none { it.isWhitespace() }
    }

    /**
     * Pads with a space past the PIN's end. For example, PIN "12" at index 3 gives ' '.
     */
    fun getSharedByIndex(index: Int) =
        sharedViewModel.contactlessPinLiveData.map { it.orEmpty().getOrElse(index) { ' ' }.toString() }
}
