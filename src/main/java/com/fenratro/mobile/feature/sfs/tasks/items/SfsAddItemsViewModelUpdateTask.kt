/*
 * Saves an SfsTask by rebuilding it as an SfsCreateTask request and passing it to
 * createTaskUseCase inside viewModelScope. The contact, building info, delivery location and time
 * window are built first. The delivery that holds them is built next, and the outer request wraps
 * that delivery. Before the request is built, each task item has its name and type set to one
 * value in place, so both the request and the TaskWithItems event carry those changed objects. The
 * result of the save is posted on the view model's eventLiveData.
 */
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
import com.fenratro.core.model.sfs.createtask.isBuildingInfoEmpty
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.launch

/**
 * Written as an extension so it can use countryCodes, flowId, createTaskUseCase, errorParser and
 * eventLiveData. The task that is passed in is used instead of the view model's own task property.
 */
internal fun SfsAddItemsViewModel.updateTask(task: SfsTask) {
    viewModelScope.launch {
        // Collects the task's access fields, including the elevator, interphone, floor and both
        // digicodes, into one building-info object.
        val time = SfsCreateTaskBuildingInfo(
            task.hasElevator,
            task.hasInterphone,
            task.interphoneCode,
            task.floor,
            task.digicode1,
            task.digicode2
        )
        // A null person, phone or email becomes an empty string. buildingInfo is set to null when
        // isBuildingInfoEmpty returns true, so an empty building block is not sent.
        val contact = SfsCreateTaskContact(
            person = task.person.orEmpty(),
            phone = task.phone.orEmpty(),
            email = task.email.orEmpty(),
            buildingInfo = time.takeIf { buildingInfo -> !buildingInfo.isBuildingInfoEmpty() },
            extraEmails = task.extraEmails,
            extraPhones = task.extraPhones
        )
        // The task's two-letter code gives the three-letter country; unknown or missing codes
        // fall back to "FR".
        val country =
            countryCodes.value.codes[task.countryCode] ?: "FR"
        // Align name and type of every item on the same value
        task.items.forEach {
            // A name of null with a type of box gives box for both fields. A name of a with a type
            // of b gives a for both, because the name set on this line is read again on the next
            // line.
            it.name = it.name ?: it.type
            it.type = it.name ?: it.type
        }
        // Longitude comes before latitude here, and this same array is used for both the geometry
        // and geo.
        val coordinates = arrayOf(task.longitude, task.latitude)

        // When the task's nested location has address lines, they are used instead of the
        // top-level addressLines.
        val location = SfsCreateTaskDeliveryLocation(
            location = SfsCreateTaskGeometry(
                type = task.location.location.type,
                geometry = coordinates
            ),
            address = task.address,
            country = country,
            countryCode = task.countryCode,
            city = task.city,
            street = task.street,
            number = task.number,
            zip = task.zip,
            geocodeScore = task.geocodeScore,
            addressLines = task.location.addressLines ?: task.addressLines,
            geo = coordinates
        )

        // taskId fills the two id slots of the delivery and the task's own id those of the
        // request. The selected flow is sent as the endpoint; flowId may still hold its initial
        // value if the flow lookup has not finished.
        val delivery = SfsCreateTaskDelivery(
            mongoId = task.taskId,
            id = task.taskId,
            location = location,
            timeWindow = SfsCreateTaskTimeWindow(
                start = DateFormatter.formatIsoTimestamp(task.start),
                stop = DateFormatter.formatIsoTimestamp(task.stop)
            ),
            contact = contact,
            instructions = task.instructions,
            price = task.price,
            hasBeenPaid = task.hasBeenPaid,
            hub = task.hub,
            flux = task.flux,
            by = task.by,
            taskId = task.taskId,
            platform = task.platform,
            endpoint = flowId.orEmpty(),
            type = task.type,
            items = task.items,
            progress = task.progress,
            platformName = task.platformName,
            hubName = task.hubName,
            client = task.client,
            announcement = task.announcement,
            status = task.status,
            skills = task.skills,
            labels = task.labels,
            serviceTime = task.serviceTime,
            sourceHash = task.sourceHash,
            whenParam = task.whenParam,
            updated = task.updated,
            attempts = task.attempts,
            createdBy = task.createdBy.id,
            order = task.order,
            carrierAssociationRejected = task.carrierAssociationRejected,
            timeslotReservationId = task.timeslotReservationId,
            trackingId = task.trackingId,
            targetFlux = task.targetFlux,
            numberOfPlannings = task.numberOfPlannings,
            date = task.date,
            timeWindowMargin = task.timeWindowMargin,
            dimensions = task.dimensions,
            optimizationCount = task.optimizationCount,
            closureDate = task.closureDate,
            lastOfflineUpdatedAt = task.lastOfflineUpdatedAt,
            replanned = task.replanned,
            archived = task.arhcived,
            setToInvoice = task.setToInvoice,
            timeslot = task.createTaskTimeslot,
            paymentType = task.paymentType,
            collectedAmount = task.collectedAmount,
            categories = task.categories,
            intakeJobId = task.intakeJobId,
            issues = task.issues,
            notifications = task.notifications,
            attachments = task.attachments,
            products = task.products,
            returnedProducts = task.returnedProducts,
            customerCalls = task.customerCalls,
            categoriesDetails = task.categoriesDetails,
            imagePath = task.imagePath,
            hasRejectedProducts = task.hasRejectedProducts,
            isExternalScheduling = task.externalScheduling,
            updateAddressBook = task.updateAddressBook,
            timeWindow2 = task.timeWindow2,
            timeslotChunkId = task.timeslotChunkId,
            source = task.source,
            errorLocation = task.errorLocation,
            notificationSettings = task.notificationSettings,
            requires = task.requires,
            delay = task.delay,
            externalCarrier = task.externalCarrier,
            actualTime = task.actualTime,
            execution = task.execution,
            collect = task.collect,
            assets = task.assets
        )

        // The outer request uses the task's id for both mongoId and id. It also repeats items,
        // hub, flux, status, whenParam and the endpoint that are already set on the delivery.
        val createTask = SfsCreateTask(
            mongoId = task.id,
            id = task.id,
            by = task.by,
            platform = task.platform,
            endpoint = flowId.orEmpty(),
            delivery = delivery,
            items = task.items,
            hub = task.hub,
            flux = task.flux,
            status = task.status,
            whenParam = task.whenParam
        )

        // The coroutine suspends until the use case returns. viewModelScope runs on the main
        // dispatcher, so setting eventLiveData.value directly in the branches below is allowed.
        when (val result = createTaskUseCase(createTask)) {
            is ResultWrapper.Success -> {
                // The event carries the same task object that was passed in, including the items
                // whose name and type were rewritten above.
                eventLiveData.value =
                    Consumable(
                        SfsAddItemsViewModel.Event.TaskWithItems(
                            task
                        )
                    )
            }
            is ResultWrapper.Exception -> {
                // Exceptions go through the same ErrorParserImpl cast that the catalog load uses,
                // so the injected parser must be that class here as well.
                val exc = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                eventLiveData.value = Consumable(SfsAddItemsViewModel.Event.ShowError(exc))
            }
            is ResultWrapper.Error -> {
                // Error results are converted by ErrorParser.parse and posted as ShowError, just
                // as a failed catalog load is.
                val error = errorParser.parse(result.error)
                eventLiveData.value = Consumable(SfsAddItemsViewModel.Event.ShowError(error))
            }
        }
    }
}
