/*
 * Drives a screen listing the SMS messages for one parcel and lets the user send one of them to
 * the customer. The parcel flow from the repository reports store errors as events, and each
 * parcel it delivers starts a fetch of messages keyed by that parcel's platform, which fills
 * messagesLiveData. screenLiveData merges messages, the current user, the parcel and the theme
 * through MessageUiModelMapper. Each failed call becomes a ShowError event whose retry action
 * repeats that same call.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Notification
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.SendMessageToCustomerUseCase
import com.fenratro.core.usecase.parcel.RefreshParcelDataUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadResponse

class MessagesViewModel(
    private val parcelId: String,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    platformThemeManager: PlatformThemeManager,
    parcelRepository: ParcelRepository,
    private val refreshParcelDataUseCase: RefreshParcelDataUseCase,
    private val errorParser: ErrorParser,
    private val sendMessageToCustomerUseCase: SendMessageToCustomerUseCase,
    private val getSmsMessagesUseCase: GetSMSMessagesUseCase,
    internal val dateFormatter: DateFormatter,
    stringProvider: StringProvider,
) : ViewModel() {

    val themeLiveData = platformThemeManager.primaryColor.asLiveData()

    /**
     * Starts as an empty list rather than unset, so it holds a value before the first fetch
     * finishes.
     */
    private val messagesLiveData = MutableLiveData<List<Notification>>(listOf())
    /**
     * Carries one-shot UI events, each wrapped in a new Consumable; written both from the parcel
     * flow and from coroutines in viewModelScope.
     */
    internal val eventsLiveData = MutableLiveData<Consumable<Event>>()

    /**
     * Only Data responses reach the UI; errors are reported and then dropped by mapNotNull. The
     * fetch runs before distinctUntilChanged, so a repeated identical parcel still refetches its
     * messages.
     */
    val parcelLiveData = parcelRepository.observeParcel(parcelId)
        .onEach { response ->
            if (response is StoreReadResponse.Error) {
                // Retrying calls refreshParcel, whose new data comes back through this same flow.
                val error = errorParser.fromStoreError(response, ::refreshParcel)
                // postValue can be called from any thread, unlike setValue used elsewhere in this
                // class.
                eventsLiveData.postValue(Consumable(Event.ShowError(error)))
            }
        }
        .mapNotNull { (it as? StoreReadResponse.Data<Parcel>)?.value }
        .onEach { parcel -> fetchNotifications(parcel.platform) }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * The mapper gets this view model itself along with the string provider.
     */
    val screenLiveData =
        combineFourSources(
            messagesLiveData,
            getCurrentUserFlowUseCase.invokeFromNetworkStatus().asLiveData(),
            parcelLiveData,
            themeLiveData,
            MessageUiModelMapper(this@MessagesViewModel, stringProvider)
        )

    /**
     * Does nothing if no parcel has been loaded yet. Success emits DisplaySuccessfulDialog; an API
     * error's retry calls sendMessage again with the same model and flag.
     */
    fun sendMessage(model: MessageUiModel, notifyCustomer: Boolean) {
        parcelLiveData.value?.let { parcel ->
            viewModelScope.launch {
                when (val response =
                    sendMessageToCustomerUseCase.sendMessageToCustomer(
                        model.notificationId,
                        parcel.id,
                        notifyCustomer
                    )) {
                    is ResultWrapper.Success<*> -> {
                        eventsLiveData.setValue(Consumable(Event.DisplaySuccessfulDialog))
                    }
                    is ResultWrapper.Error -> {
                        val error = errorParser.parse(response.error) {
                            sendMessage(model, notifyCustomer)
                        }
                        eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                    }
                    is ResultWrapper.Exception -> {
                        // Exceptions become a generic error through ErrorParserImpl's
                        // toGenericError, and no retry lambda is passed.
                        val error = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                        eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                    }
                }
            }
        }
    }

    /**
     * The key is the parcel's platform value, not its id. On success the whole message list is
     * replaced, not merged.
     */
    private fun fetchNotifications(parcelKey: String) {
        viewModelScope.launch {
            when (val response = getSmsMessagesUseCase.fetchSmsMessages(parcelKey)) {
                is ResultWrapper.Success -> {
                    messagesLiveData.setValue(response.value)
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(response.error) {
                        fetchNotifications(parcelKey)
                    }
                    eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                }
                is ResultWrapper.Exception -> {
                    val error = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                    eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                }
            }
        }
    }

    /**
     * Only triggers a reload; the refreshed parcel reaches the screen through parcelLiveData, so
     * success needs no handling here.
     */
    private fun refreshParcel() {
        viewModelScope.launch {
            when (val response = refreshParcelDataUseCase(parcelId)) {
                is ResultWrapper.Success<*> -> {
                    // no op, the parcel is updated from the flow
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(response.error) {
                        refreshParcel()
                    }
                    eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                }
                is ResultWrapper.Exception -> {
                    val error = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                    eventsLiveData.setValue(Consumable(Event.ShowError(error)))
                }
            }
        }
    }

    /**
     * UI events sent through eventsLiveData.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        data class DisplayConfirmationDialog(val messageModel: MessageUiModel) : Event()
        object DisplaySuccessfulDialog : Event()
    }
}
