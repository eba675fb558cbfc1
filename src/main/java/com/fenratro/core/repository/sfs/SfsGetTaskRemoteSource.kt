/*
 * Fetches ship-from-store tasks from ShipFromStoreApi and turns each response element into a core
 * SfsTask. getTasks passes the query fields of SfsGetTasksParamsDto to getSfsTasks, then maps the
 * returned list one element at a time, keeping its order. Each task is filled in two ways at once:
 * flat fields are copied straight off the response, and nested create-task model objects are
 * rebuilt from the response's sub-objects. Item lists go through SfsGetTaskItemResponseMapper and
 * sources through SfsCreateTaskSourceMapper. Latitude, longitude and the paid flag are set on the
 * task after it is built, not in the constructor call.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto
import com.fenratro.core.mappers.sfs.gettasks.SfsCreateTaskSourceMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTaskItemResponseMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTasksResponseMapper
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskBuildingInfo
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskContact
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskDeliveryLocation
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskTimeWindow
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskActualTime
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskArrival
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskAssets
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCollect
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCreatedBy
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDelay
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDeliveryDriverRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDeliveryRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDispatcherRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDriverRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDropOffDriverRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDropOffRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExecution
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExecutionContactless
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExecutionTimer
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExternalCarrier
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskFailureRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskOtherDriverRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskOtherRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskPickupRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskServiceDriverRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskServiceRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskStopRequires

/**
 * Remote data source for task lists; all network access goes through the shipFromStoreApi
 * property, and no state is kept between calls.
 */
class SfsGetTaskRemoteSource(
    val shipFromStoreApi: ShipFromStoreApi,
    mapper: SfsGetTasksResponseMapper
) {
     /**
      * Returns one SfsTask per element of the API response, in the same order, so an empty
      * response gives an empty list. Any exception thrown by the API call or by a mapper reaches
      * the caller, and no partial list is returned.
      */
     suspend fun getTasks(dto: SfsGetTasksParamsDto): List<SfsTask> {
        // Arguments are positional, so their order must match the getSfsTasks signature. Every
        // value comes from dto except the seventh, which is always the literal 0, so each call
        // sends the same value there whatever dto holds.
        val list = shipFromStoreApi.getSfsTasks(
            dto.platform,
            dto.hubId,
            dto.flow,
            dto.start,
            dto.end,
            dto.full,
            0,
            dto.pageSize
        )

         // map builds a new list of the same size, so each response element yields exactly one
         // SfsTask.
         return list.map {
             // run makes the response element the receiver, so bare names such as id, hub, contact
             // and location below are that element's properties, not locals.
             it.run {
                 // The first arguments are positional and must follow the SfsTask constructor
                 // order. The two 0.0 values are placeholders that are overwritten after
                 // construction. A null price becomes 0f, so a price of 12.5 gives 12.5f and no
                 // price gives 0f. Building info is flattened here with safe calls, so a missing
                 // buildingInfo leaves floor, elevator, interphone and digicode fields null.
                 // createTaskTimeslot reuses the same timeslot value, and dimensions is copied
                 // into a new HashMap, so the task does not share that map with the response. In
                 // the nested location, a missing geometry becomes SfsCreateTaskGeometry(null,
                 // emptyArray()) while geo stays null, and a null street becomes an empty string.
                 val task = SfsTask(
            id,
            hub,
            by,
            contact.person,
            contact.phone,
            location.address,
            0.0,
            0.0,
            location.countryCode,
            location.country,
            location.city,
            location.street,
            location.number,
            location.zip,
            location.addressLines,
            null,
            price?.toFloat()?:0f,
            contact.email,
            contact.extraEmails,
            contact.extraPhones,
            contact.buildingInfo?.floor,
            contact.buildingInfo?.hasElevator,
            contact.buildingInfo?.hasInterphone,
            contact.buildingInfo?.interphoneCode,
            contact.buildingInfo?.digicode1,
            contact.buildingInfo?.digicode2,
            instructions,
            platform,
            taskId,
            associatedName,
            hubName,
            progress,
            status,
            timeslot,
            timeWindow.start,
            timeWindow.stop,
            items = items.map { item -> SfsGetTaskItemResponseMapper.toGetTaskItem(item)},
            order = order,
            flux = flux,
            whenParam = whenParam,
            geocodeScore = location.geocodeScore,
            client = client,
            platformName = platformName,
            announcement = announcement,
            type = type,
            skills = skills,
            labels = labels,
            serviceTime = serviceTime,
            sourceHash = sourceHash,
            updated = updated,
            attempts = attempts,
            createdBy = SfsCreateTaskCreatedBy(createdBy.id),
                     carrierAssociationRejected = carrierAssociationRejected,
                     timeslotReservationId = timeslotReservationId,
                     trackingId = trackingId,
                     targetFlux = targetFlux,
                     numberOfPlannings = numberOfPlannings,
                     date = date,
                     timeWindowMargin = timeWindowMargin,
                     dimensions = dimensions?.let { HashMap(it) },
                     optimizationCount = optimizationCount,
                     closureDate = closureDate,
                     lastOfflineUpdatedAt = lastOfflineUpdatedAt,
                     replanned = replanned,
                     arhcived = arhcived,
                     setToInvoice = setToInvoice,
                     createTaskTimeslot = timeslot,
                     paymentType = paymentType,
                     collectedAmount = collectedAmount,
                     categories = categories,
                     intakeJobId = intakeJobId,
                     issues = issues,
                     notifications = notifications,
                     attachments = attachments,
                     products = products?.map { SfsGetTaskItemResponseMapper.toGetTaskItem(it) },
                     returnedProducts = returnedProducts?.map { SfsGetTaskItemResponseMapper.toGetTaskItem(it) },
                     customerCalls = customerCalls,
                     categoriesDetails = categoriesDetails,
                     imagePath = imagePath,
                     hasRejectedProducts = hasRejectedProducts,
                     externalScheduling = isExternalScheduling,
                     updateAddressBook = updateAddressBook,
                     timeWindow2 = timeWindow2?.let {
                         // A missing timeWindow2 stays null. Otherwise only start and stop are
                         // copied into a create-task time window, while the main timeWindow is
                         // flattened into the two plain start and stop arguments above.
                         SfsCreateTaskTimeWindow(
                             start = it.start,
                             stop = it.stop
                         )
                     },
                     timeslotChunkId = timeslotChunkId,
                     source = SfsCreateTaskSourceMapper.toCreateTaskSource(source),
                     location = SfsCreateTaskDeliveryLocation(
                         location = location.location?.let { geometry ->
                             SfsCreateTaskGeometry(geometry.type, geometry.geometry)
                         } ?: SfsCreateTaskGeometry(null, emptyArray<Double>()),
                         address = location.address,
                         country = location.country,
                         countryCode = location.countryCode,
                         city = location.city,
                         street = location.street ?: "",
                         number = location.number,
                         zip = location.zip,
                         geocodeScore = location.geocodeScore,
                         geo = location.location?.geometry,
                         addressLines = location.addressLines,
                         ),
                     errorLocation = SfsCreateTaskSourceMapper.toCreateTaskSource(errorLocation),
                     notificationSettings = notificationSettings?.let {
                         // Null notification settings stay null; otherwise the sms and email
                         // values are copied into the create-task type unchanged.
                         SfsCreateTaskNotificationSettings(
                             sms = it.sms,
                             email = it.email
                         )
                     },
                     contact = SfsCreateTaskContact(
                         person = contact.person ?:"",
                         phone = contact.phone ?:"",
                         email = contact.email ?:"",
                         buildingInfo = contact.buildingInfo?.let {
                             // The nested contact receives the same building values already
                             // flattened into the task's top-level fields. Here a missing
                             // buildingInfo gives a null object, while person, phone and email
                             // fall back to empty strings when null, unlike their flat copies,
                             // which keep null.
                             SfsCreateTaskBuildingInfo(
                                 hasElevator = it.hasElevator,
                                 hasInterphone = it.hasInterphone,
                                 interphoneCode = it.interphoneCode,
                                 floor = it.floor,
                                 digicode1 = it.digicode1,
                                 digicode2 = it.digicode2
                             )
                         },
                         extraEmails = contact.extraEmails,
                         extraPhones = contact.extraPhones
                     ),
                     requires = requires?.let {
                         // Each level of the requirements tree is rebuilt only when its source is
                         // present, so absent branches stay null and are not replaced by empty
                         // objects. For example, a response with pickup set and delivery null
                         // gives SfsCreateTaskRequires with delivery = null. The pickup, delivery,
                         // drop-off and service drivers map to different types with different
                         // field sets. The drop-off driver copies no batchScanItems,
                         // prepBatchScanItems or contactless values, so a new field added on one
                         // of these types must also be wired in here.
                         SfsCreateTaskRequires(
                             pickup = it.pickup?.let { pickup ->
                                 SfsCreateTaskPickupRequires(
                                     dispatcher = pickup.dispatcher?.let { dispatcher ->
                                         SfsCreateTaskDispatcherRequires(
                                             scan = dispatcher.scan
                                         )
                                     },
                                     driver = pickup.driver?.let { driver ->
                                         SfsCreateTaskDriverRequires(
                                             signature = driver.signature,
                                             signatureAndComment = driver.signatureAndComment,
                                             scan = driver.scan,
                                             comment = driver.comment,
                                             photo = driver.photo,
                                             contactless = driver.contactless
                                         )
                                     },
                                     stop = pickup.stop?.let { stop ->
                                         SfsCreateTaskStopRequires(
                                             onSite = stop.onSite
                                         )
                                     },
                                     failure = pickup.failure?.let { failure ->
                                         SfsCreateTaskFailureRequires(
                                             photo = failure.photo
                                         )
                                     }
                                 )
                             },
                             delivery = it.delivery?.let { delivery ->
                                 SfsCreateTaskDeliveryRequires(
                                     dispatcher = delivery.dispatcher?.let { dispatcher ->
                                         SfsCreateTaskDispatcherRequires(
                                             scan = dispatcher.scan
                                         )
                                     },
                                     driver = delivery.driver?.let { driver ->
                                         SfsCreateTaskDeliveryDriverRequires(
                                             prepCheckList = driver.prepCheckList,
                                             prepScan = driver.prepScan,
                                             prepBatchScanItems = driver.prepBatchScanItems,
                                             signatureAndComment = driver.signatureAndComment,
                                             signatureAndItemConcerns = driver.signatureAndItemConcerns,
                                             signature = driver.signature,
                                             scan = driver.scan,
                                             batchScanItems = driver.batchScanItems,
                                             comment = driver.comment,
                                             photo = driver.photo,
                                             contactless = driver.contactless
                                         )
                                     },
                                     stop = delivery.stop?.let { stop ->
                                         SfsCreateTaskStopRequires(
                                             onSite = stop.onSite,
                                         )
                                     },
                                     failure = delivery.failure?.let { failure ->
                                         SfsCreateTaskFailureRequires(
                                             photo = failure.photo
                                         )

                                     },
                                     dropOff = delivery.dropOff?.let { dropOff ->
                                         SfsCreateTaskDropOffRequires(
                                             driver = dropOff.driver?.let { driver ->
                                                 SfsCreateTaskDropOffDriverRequires(
                                                     prepCheckList = driver.prepCheckList,
                                                     prepScan = driver.prepScan,
                                                     signatureAndComment = driver.signatureAndComment,
                                                     signatureAndItemConcerns = driver.signatureAndItemConcerns,
                                                     signature = driver.signature,
                                                     scan = driver.scan,
                                                     comment = driver.comment,
                                                     photo = driver.photo
                                                 )
                                             },
                                             stop = dropOff.stop?.let { stop ->
                                                 SfsCreateTaskStopRequires(
                                                     onSite = stop.onSite
                                                 )
                                             }
                                         )
                                     }
                                 )

                             },
                             service = it.service?.let { service ->
                                 SfsCreateTaskServiceRequires(
                                     driver = service.driver?.let { driver ->
                                         SfsCreateTaskServiceDriverRequires(
                                             signature = driver.signature,
                                             signatureAndComment = driver.signatureAndComment,
                                             comment = driver.comment,
                                             photo = driver.photo
                                         )
                                     },
                                     stop = service.stop?.let { stop ->
                                         SfsCreateTaskStopRequires(
                                             onSite = stop.onSite
                                         )
                                     },
                                     failure = service.failure?.let { failure ->
                                         SfsCreateTaskFailureRequires(
                                             photo = failure.photo
                                         )
                                     }
                                 )
                             },
                             other = it.other?.let { other ->
                                 SfsCreateTaskOtherRequires(
                                     driver = other.driver?.let { driver ->
                                         SfsCreateTaskOtherDriverRequires(
                                             timer = driver.timer
                                         )
                                     }
                                 )
                             }
                         )
                     },
                     delay = delay?.let {
                         // Null delay stays null; otherwise time and whenParam are copied as they
                         // are into SfsCreateTaskDelay.
                         SfsCreateTaskDelay(
                             time = it.time,
                             whenParam = it.whenParam
                         )
                     },
                     externalCarrier = externalCarrier?.let {
                         // Copies the external carrier block on its own. It is separate from the
                         // top-level carrierAssociationRejected argument above, and the code does
                         // not check that the two agree.
                         SfsCreateTaskExternalCarrier(
                             associationRejected = it.associationRejected,
                             unassociationRejected = it.unassociationRejected,
                             trackingInfo = it.trackingInfo
                         )
                     },
                     actualTime = actualTime?.let {
                         // Only the arrive branch of the actual time is carried over, and when
                         // arrive is absent the resulting SfsCreateTaskActualTime holds a null
                         // arrival.
                         SfsCreateTaskActualTime(
                             arrive = it.arrive?.let { arrive ->
                                 SfsCreateTaskArrival(
                                     location = arrive.location
                                 )
                             }
                         )
                     },
                     execution = execution?.let {
                         // contactless and timer are copied on their own, so an execution block
                         // holding only timer timestamps gives an execution whose contactless is
                         // null.
                         SfsCreateTaskExecution(
                             contactless = it.contactless?.let { contactless ->
                                 SfsCreateTaskExecutionContactless(
                                     forced = contactless.forced
                                 )
                             },
                             timer = it.timer?.let { timer ->
                                 SfsCreateTaskExecutionTimer(
                                     timestamps = timer.timestamps
                                 )
                             }
                         )
                     },
                     collect = collect?.let {
                         // Null collect stays null; otherwise the time window and activated flag
                         // are passed through without conversion.
                         SfsCreateTaskCollect(
                             timeWindow = it.timeWindow,
                             activated = it.activated
                         )
                     },
                     assets = assets?.let {
                         // The last named argument; the closing parentheses after this block also
                         // end the SfsTask constructor call that started with val task.
                         SfsCreateTaskAssets(
                             deliver = it.deliver,
                             returnParam = it.returnParam
                         )

                     })

             // hasBeenPaid is set after construction, and a null value from the response counts as
             // not paid.
             task.hasBeenPaid = hasBeenPaid ?: false

            // geometry holds [longitude, latitude]
            task.latitude = location.location?.geometry?.getOrNull(1) ?: 0.0
            // getOrNull keeps short or empty geometry arrays from throwing. With an array of one
            // element, longitude gets index 0 and latitude falls back to 0.0, and with no geometry
            // at all both stay 0.0, the same as the constructor placeholders.
            task.longitude = location.location?.geometry?.getOrNull(0) ?: 0.0

             // As the last expression of run, the task becomes the lambda's result and so the
             // element that map puts into the returned list.
             task
                    }
             
         }
    }
}
