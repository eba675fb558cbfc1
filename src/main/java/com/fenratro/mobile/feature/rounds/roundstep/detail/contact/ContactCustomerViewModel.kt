package com.fenratro.mobile.feature.rounds.roundstep.detail.contact

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.usecase.parcel.NotifyBackendAboutPhoneCallUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import kotlinx.coroutines.launch

/**
 * The ways to reach the recipient of a parcel, offered by ContactCustomerBottomSheet. Only the
 * enabled ways are listed, call first.
 */
class ContactCustomerViewModel(
    private val parcelId: String?,
    isCallEnabled: Boolean,
    isSmsEnabled: Boolean,
    private val notifyBackendAboutPhoneCallUseCase: NotifyBackendAboutPhoneCallUseCase,
    platformThemeManager: PlatformThemeManager,
    private val logService: LogService
) : ViewModel() {

    enum class Option(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
        CALL(R.string.voip_phone_number, R.drawable.ic_phone_24dp),
        SMS(R.string.messages_confirmation_alert_title, 0)
    }

    sealed class Event {
        object CallCustomer : Event()
        object SMSToCustomer : Event()
    }

    /** Set by the sheet while its view exists; labels are empty without it. */
    var stringProvider: StringProvider? = null

    val eventLiveData = MutableLiveData<Consumable<Event>>()

    /** Rebuilt whenever the platform colour emits. */
    val options: LiveData<List<SelectableUiModel<Option>>> =
        platformThemeManager.primaryColor.asLiveData().map { color ->
            listOfNotNull(Option.CALL.takeIf { isCallEnabled }, Option.SMS.takeIf { isSmsEnabled })
                .map { option ->
                    SelectableUiModel(
                        selectableItem = option,
                        label = stringProvider?.getString(option.labelRes).orEmpty(),
                        iconRes = option.iconRes,
                        selected = false,
                        selectedColor = color
                    )
                }
        }

    /**
     * Tells the backend that the recipient is being called; without a parcel id nothing is sent.
     * A failed notification is only logged, the call goes on.
     */
    fun notifyBackendAboutTheCall() {
        val id = parcelId ?: return
        viewModelScope.launch {
            val result = notifyBackendAboutPhoneCallUseCase(id)
            logService.logDebug(TAG, "call notification for $id: $result")
        }
    }

    private companion object {
        const val TAG = "ContactCustomerViewModel"
    }
}
