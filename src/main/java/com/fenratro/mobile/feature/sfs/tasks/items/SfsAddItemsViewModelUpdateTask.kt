package com.fenratro.mobile.feature.sfs.tasks.items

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
import com.fenratro.core.model.sfs.createtask.isEmpty
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.launch

internal fun SfsAddItemsViewModel.updateTask(task: SfsTask) {
    // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared.
    viewModelScope.launch {
        val time = SfsCreateTaskBuildingInfo(
            elevator = task.hasElevator,
            interphone = task.hasInterphone,
            interphoneCode = task.interphoneCode,
            floor = task.floor,
            digicode1 = task.digicode1,
            digicode2 = task.digicode2
        )
        val contact = SfsCreateTaskContact(
            name = task.person.orEmpty(),
            phone = task.phone.orEmpty(),
            mail = task.email.orEmpty(),
            buildingInfo = time.takeIf { buildingInfo -> !buildingInfo.isEmpty() },
            emails = task.extraEmails,
            phones = task.extraPhones
        )
        // Unknown or missing country codes fall back to "FR".
        val country =
            countryCodes.value.lazyCountryList.value[task.countryCode] ?: "FR"
        // Align name and type of every item on the same value
        task.items.forEach {
            // Mutates the task's own items before they go into the request. For example, name null
            // and type "Box" gives Box/Box, and name "Bag" with type "Box" gives Bag/Bag.
            it.name = it.name ?: it.type
            it.type = it.name ?: it.type
        }
        // Longitude comes before latitude, in GeoJSON order. The same array backs both the
        // geometry and the coordinates field.
        val coordinates = arrayOf(task.lng, task.lat)

        val location = SfsCreateTaskDeliveryLocation(
            location = SfsCreateTaskGeometry(
                task.deliveryLocation?.location?.type,
                coordinates
            ),
            address = task.address,
            country = country,
            countryCode = task.countryCode,
            city = task.city,
            street = task.street.orEmpty(),
            number = task.number.orEmpty(),
            zip = task.zip.orEmpty(),
            geocodeScore = task.geocodeScore,
            addressLines = task.deliveryLocation?.addressLines ?: task.addressLines,
            coordinates = coordinates
        )

        // Arguments are positional, so their order must follow the constructor. taskId fills the
        // first two slots.
        val delivery = SfsCreateTaskDelivery(
            task.taskId,
            task.taskId,
            location,
            SfsCreateTaskTimeWindow(
                DateFormatter.formatIsoTimestamp(task.arriveAt),
                DateFormatter.formatIsoTimestamp(task.departAt)
            ),
            contact,
            task.optimizationCount,
            task.distance.toFloat(),
            task.hasBeenPaid,
            task.type,
            task.timeWindowMargin,
            task.platform,
            task.progressNote,
            task.endpoint,
            flowId,
            task.flux,
            task.items,
            task.by,
            task.timeslotChunkId,
            task.hubName,
            task.origin,
            task.externalCarrierProgress,
            task.platformName,
            task.labels,
            task.skills,
            task.serviceTime,
            task.sourceHash,
            task.paymentId,
            task.orderId,
            task.numberOfPlannings,
            task.createdBy?.id,
            task.mongoId,
            task.blockedQueue,
            task.settlementDate,
            task.timeslotReservationId,
            task.trackingId,
            task.priority,
            task.targetFlux,
            task.sequence,
            task.metadata,
            task.collectedAmount,
            task.lastOfflineUpdatedAt,
            task.updatedAt,
            task.setToInvoice,
            task.hasRejectedProducts,
            task.updateAddressBook,
            task.instructions,
            task.imagePath,
            task.price,
            task.categories,
            task.client,
            task.products,
            task.returnedProducts,
            task.customerCalls,
            task.attachments,
            task.notifications,
            task.categoriesDetails,
            task.dimensions,
            task.hub,
            task.isExternalScheduling,
            task.carrierAssociationRejected,
            task.isRouted,
            task.timeWindow,
            task.rejectedReason,
            task.source,
            task.updateSource,
            task.notificationSettings,
            task.requires,
            task.delay,
            task.externalCarrier,
            task.actualTime,
            task.execution,
            task.collect,
            task.assets
        )

        // Arguments are positional here too, and mongoId fills the first two slots. flowId may
        // still hold its initial value if the flow lookup has not finished.
        val createTask = SfsCreateTask(
            task.mongoId,
            task.mongoId,
            task.platform,
            task.endpoint.orEmpty(),
            flowId,
            delivery,
            task.items,
            task.type,
            task.timeWindowMargin,
            task.platformName,
            task.paymentId
        )
        when (val result = createTaskUseCase(createTask)) {
            is ResultWrapper.Success -> {
                // Emits the locally edited task with aligned item names, not a server response.
                eventLiveData.value =
                    Consumable(
                        SfsAddItemsViewModel.Event.TaskWithItems(
                            task
                        )
                    )
            }
            is ResultWrapper.Exception -> {
                // Thrown exceptions become a generic error and API errors are parsed. Either way
                // the screen gets a one-shot ShowError.
                val exc = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                eventLiveData.value = Consumable(SfsAddItemsViewModel.Event.ShowError(exc))
            }
            is ResultWrapper.Error -> {
                val error = errorParser.parse(result.error)
                eventLiveData.value = Consumable(SfsAddItemsViewModel.Event.ShowError(error))
            }
        }
    }
}
