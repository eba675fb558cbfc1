package com.fenratro.mobile.feature.sfs.tasks.create

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsCustomer
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskContact
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskDeliveryLocation
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCreatedBy
import java.time.OffsetDateTime
import com.fenratro.core.usecase.sfs.SfsGetUserUseCase
import com.fenratro.core.usecase.sfs.SfsSearchCustomerUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.library.places.AddressAutocomplete
import com.fenratro.library.places.AddressSuggestions
import com.fenratro.library.places.android.PlacesAddressAutocomplete
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.util.DefaultStateDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * First step of task creation: the customer (searched by name or phone), the address (Places
 * suggestions, then geocoded) and the payment and building details of the draft task.
 */
class SfsCreateTaskStep1ViewModel(
    private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    shipFromStoreViewModel: ShipFromStoreViewModel,
    sfsCreateTaskSharedViewModel: SfsCreateTaskSharedViewModel,
    private val sfsSearchCustomerUseCase: SfsSearchCustomerUseCase,
    private val errorParser: ErrorParser,
    private val sfsGetUserUseCase: SfsGetUserUseCase,
    private val addressAutocomplete: AddressAutocomplete,
    private val crashReportService: CrashReportService,
    application: Application
) : AndroidViewModel(application) {

    data class State(val task: SfsTask)

    sealed class Event {
        class EmptyFields(@JvmField val fields: ArrayList<EEmptyFields>) : Event()
        object Next : Event()
        class ShowError(@JvmField val error: Error) : Event()
    }

    val sharedViewModel: SfsCreateTaskSharedViewModel = sfsCreateTaskSharedViewModel

    /**
     * Starts from the shared draft task, or a blank one for a new task (the edit flow sets the
     * task it edits).
     */
    val stateDelegate: DefaultStateDelegate<State?> =
        DefaultStateDelegate(State(sfsCreateTaskSharedViewModel.task ?: SfsTask("", "", "", "", "", "", 0.0, 0.0, "", "", "", null, null, null, null, null, 0f, null, null, null, null, null, null, null, null, null, null, "", "", null, "", "", "", "",
            OffsetDateTime.now(), OffsetDateTime.now(), listOf(), "", "", "", 0, "", null, null, null, null, null, null, null, null, null, SfsCreateTaskCreatedBy(""), null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            SfsCreateTaskDeliveryLocation(SfsCreateTaskGeometry("Point", arrayOf()), "", "", "", "", null, null, null, 0, null, null), null, null, SfsCreateTaskContact("", "", "", null, null, null), null, null, null, null, null, null, null)))

    fun currentState(): State = stateDelegate.stateFlow.value!!

    val primaryColor: LiveData<String> = shipFromStoreViewModel.selectionLiveData.distinctUntilChanged()

    val events = MutableLiveData<Consumable<Event>>()

    /** Customers found by name. */
    val customersLiveData = MutableLiveData<List<SfsCustomer>>()

    /** Customers found by phone. */
    val customerLiveData = MutableLiveData<List<SfsCustomer>>()

    val addressSuggestions = MutableLiveData<List<PlaceSuggestion>>()

    /** The running suggestion lookup for the typed address. */
    var addressJob: Job? = null

    /**
     * Searches the platform's customers whose [searchBy] property ("person" or "phone") matches
     * [query]; the results go to the list of that field.
     */
    suspend fun searchCustomers(searchBy: String, query: String) {
        val platformId = getCurrentUserFlowUseCase(false).firstOrNull()?.platform?.id ?: return
        when (val result = sfsSearchCustomerUseCase.searchCustomer(platformId, searchBy, query)) {
            is ResultWrapper.Success -> {
                @Suppress("UNCHECKED_CAST")
                val customers = result.value as List<SfsCustomer>? ?: emptyList()
                if (searchBy == "phone") {
                    customerLiveData.value = customers
                } else {
                    customersLiveData.value = customers
                }
            }
            is ResultWrapper.Error ->
                events.value = Consumable(Event.ShowError(errorParser.parse(result.error)))
            is ResultWrapper.Exception ->
                events.value = Consumable(
                    Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                )
        }
    }

    /**
     * Looks up Places suggestions for the typed address. A failed lookup is reported to the crash
     * service and leaves the suggestions as they are.
     */
    suspend fun addressChanged(address: String) {
        when (val suggestions = (addressAutocomplete as PlacesAddressAutocomplete).fetchSuggestions(address)) {
            is AddressSuggestions.Found -> addressSuggestions.value = suggestions.suggestions.map {
                PlaceSuggestion(
                    placeId = it.placeId,
                    description = listOfNotNull(it.primaryText, it.secondaryText).joinToString(", ")
                )
            }
            is AddressSuggestions.Unavailable -> Timber.d("SfsCreateTaskStep1ViewModel: autocomplete unavailable")
            is AddressSuggestions.Failed -> crashReportService.recordException(
                SfsAddressAutocompleteFenratroException(suggestions.cause, suggestions.statusCode ?: -1)
            )
        }
    }

    /**
     * Geocodes the chosen or typed address and stores its position and parts on the task, as long
     * as the task still has that address.
     */
    fun setAddressQuery(address: String) {
        SfsGeocode.getLocationByStreetName(getApplication(), address) { info ->
            val state = stateDelegate.stateFlow.value ?: return@getLocationByStreetName
            if (state.task.address != address) return@getLocationByStreetName
            val task = state.task.copy(
                countryCode = info.countryCode,
                city = info.city,
                street = info.street,
                number = info.streetNumber,
                zip = info.zip
            ).apply {
                latitude = info.latLng.latitude
                longitude = info.latLng.longitude
            }
            stateDelegate.setState(State(task))
        }
    }
}
