package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.model.sfs.createtask.SfsCreateTask
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskBuildingInfo
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskContact
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskDelivery
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskDeliveryLocation
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskTimeWindow
import com.fenratro.core.model.sfs.createtask.isBuildingInfoEmpty
import com.fenratro.core.usecase.sfs.SfsCreateTaskUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.launch

/**
 * Turns the SfsTask edited in the earlier steps into an SfsCreateTask and submits it through the
 * use case. The outcome is reported as a Consumable event.
 */
class SfsCreateTaskStep3ViewModel(
    model: ShipFromStoreViewModel,
    private val sharedViewModel: SfsCreateTaskSharedViewModel,
    val dateFormatter: DateFormatter,
    private val useCase: SfsCreateTaskUseCase,
    private val errorParser: ErrorParser
) : ViewModel() {
    val shipFromStoreState = model.selectionLiveData.distinctUntilChanged()

    /**
     * Seeded once in init from the task the shared view model holds.
     */
    val pendingTask = MutableLiveData<SfsTask?>()

    sealed class Event {
        data class ShowError(val error: Error) : Event()
        object Created : Event()
    }

    val events = MutableLiveData<Consumable<Event>>()

    /**
     * isLoading is this same object. In this class it is only ever set back to false, on either
     * failure branch.
     */
    private val loadingFlag = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = loadingFlag

    /**
     * The country table is built on first use, which is the first createTask call.
     */
    private val countryCodes = lazy { CountryCodes() }

    init {
        pendingTask.value = sharedViewModel.task
    }

    /**
     * Runs in viewModelScope, so the request is dropped if the view model is cleared. Writes route
     * and timezone back into the passed task when they are empty.
     */
    fun createTask(task: SfsTask) {
        viewModelScope.launch {
            // Null rather than an all-empty object when every building field is empty.
            val buildingInfo = SfsCreateTaskBuildingInfo(
                task.stairs,
                task.lift,
                task.apartmentNumber,
                task.buildingName,
                task.floor,
                task.apartment
            ).takeIf { !it.isBuildingInfoEmpty() }

            // Missing names and email become empty strings. Phone and emailNotification pass
            // through unchanged.
            val contact = SfsCreateTaskContact(
                firstName = task.firstName.orEmpty(),
                lastName = task.lastName.orEmpty(),
                email = task.email.orEmpty(),
                buildingInfo = buildingInfo,
                phoneNumber = task.phoneNumber,
                emailNotification = task.emailNotification
            )

            val validCountryCode = task.countryCode
            // A country code absent from the table, or null, falls back to "FR".
            val countryIso =
                countryCodes.value.lazyCountryList.value.get(validCountryCode) ?: "FR"

            // Fall back to the shared values when the task has none of its own
            if (task.route.isEmpty()) {
                // Throws NullPointerException if the task has no route and the shared default is
                // null. The same applies to timezone below.
                task.route = sharedViewModel.defaultRoute!!
            }
            if (task.timezone.isEmpty()) {
                task.timezone = sharedViewModel.defaultTimezone!!
            }

            // Longitude first, then latitude, as in GeoJSON. The same array is used for both
            // geometry and point.
            val coordinates = arrayOf(task.lng, task.lat)
            val locationGeometry =
                SfsCreateTaskGeometry(
                    type = task.deliveryLocation?.geometry?.type,
                    coordinates = coordinates
                )
            val deliveryLocation = SfsCreateTaskDeliveryLocation(
                geometry = locationGeometry,
                addressName = task.addressName,
                countryIso = countryIso,
                countryCode = validCountryCode,
                postalCode = task.zipCode,
                locality = task.city ?: "",
                region = task.region ?: "",
                neighbourhood = task.neighbourhood ?: "",
                precision = task.precision,
                street = task.deliveryLocation?.street ?: task.street,
                point = coordinates
            )

            // Both bounds of the customer window go through the same ISO timestamp formatting.
            val deliveryWindow: SfsCreateTaskTimeWindow = SfsCreateTaskTimeWindow(
                endCustomerDateMax = DateFormatter.formatIsoTimestamp(task.endCustomerDateMax),
                endCustomerDateMin = DateFormatter.formatIsoTimestamp(task.endCustomerDateMin)
            )

            // Arguments are positional, so their order must match the SfsCreateTaskDelivery
            // constructor exactly. orderId fills the first two slots, and the literal null holds
            // the slot after returnPayload.
            val delivery: SfsCreateTaskDelivery = SfsCreateTaskDelivery(
                task.orderId,
                task.orderId,
                deliveryLocation,
                deliveryWindow,
                contact,
                task.instructions,
                task.serviceTime,
                task.hasReturn,
                task.route,
                task.timezone,
                task.taskType,
                task.statusReason,
                task.statusState,
                sharedViewModel.deliveryTimezone,
                task.driver,
                task.deliveryPayload,
                task.statusDate,
                task.forwardDateMax,
                task.forwardDateMin,
                task.deliveryDuration,
                task.returnDuration,
                task.returnDate,
                task.workingDropoff,
                task.returnPayload,
                null,
                task.eatStatus,
                task.origin,
                task.volume,
                task.priority,
                task.createdBy?.id,
                task.externalId,
                task.notified,
                task.customerName,
                task.customerEmail,
                task.customerPhone,
                task.sequence,
                task.pin,
                task.attempts,
                task.metadata,
                task.quantity,
                task.qrCode,
                task.business,
                task.hasPod,
                task.isolated,
                task.dropoffEarly,
                task.cancellationDate,
                task.merchantId,
                task.weight,
                task.searchableFields,
                task.url,
                task.orders,
                task.beacons,
                task.notifications,
                task.conditionExpressions,
                task.labels,
                task.attachments,
                task.tags,
                task.menuReference,
                task.customerSupplied,
                task.notifyCheckOutIn,
                task.returnCut,
                task.timeWindow,
                task.hub,
                task.source,
                task.returnSource,
                task.notificationSettings,
                task.requires,
                task.delay,
                task.externalCarrier,
                task.actualTime,
                task.execution,
                task.collect,
                task.assets
            )

            // Positional as well. externalId fills the first two slots. The shared delivery route
            // and timezone come before the task's own.
            val create = SfsCreateTask(
                task.externalId,
                task.externalId,
                task.taskType,
                sharedViewModel.deliveryRoute,
                sharedViewModel.deliveryTimezone,
                delivery,
                task.deliveryPayload,
                task.route,
                task.timezone,
                task.returnDate,
                task.origin
            )

            // Success clears the shared draft so a later visit does not start from it. Both
            // failure kinds stop loading and emit ShowError.
            when (val result = useCase(create)) {
                is ResultWrapper.Success -> {
                    sharedViewModel.task = null
                    events.value = Consumable(Event.Created)
                }
                is ResultWrapper.Error -> {
                    loadingFlag.value = false
                    val error = errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    loadingFlag.value = false
                    // Throws ClassCastException if the injected ErrorParser is not an
                    // ErrorParserImpl.
                    val error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
    }

}
