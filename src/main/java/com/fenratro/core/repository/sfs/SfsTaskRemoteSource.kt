/*
 * Converts a domain SfsCreateTask into the nested SfsCreateTaskDto request and submits it through
 * ShipFromStoreApi.createSfsTask. The single createTask method works in one pass. It builds the
 * whole DTO tree first, then makes one suspending network call that uses the DTO's id as the order
 * identifier. Item lists at both the task and delivery level go through
 * SfsGetTaskItemResponseMapper.toTaskItemDto. The other nested structures are either rebuilt
 * inline as their DTO counterparts or passed through as they are. The class keeps only read-only
 * references, so successive calls do not depend on each other's order.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskBuildingInfoDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskContactDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskDeliveryDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskDeliveryLocationDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskResponseDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskActualTimeDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskArrivalDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskAssetsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCollectDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDelayDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDeliveryDriverRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDeliveryRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDispatcherRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDriverRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDropOffDriverRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDropOffRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionContactlessDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionTimerDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExternalCarrierDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskFailureRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskOtherDriverRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskOtherRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskPickupRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskServiceDriverRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskServiceRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskStopRequiresDto
import com.fenratro.core.mappers.sfs.SfsCreateTaskResponseMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTaskItemResponseMapper
import com.fenratro.core.model.sfs.SfsTaskResponse
import com.fenratro.core.model.sfs.createtask.SfsCreateTask

/**
 * Receives the ShipFromStoreApi client and the mappers through its constructor, so whoever creates
 * it decides which API implementation requests go to. The api and responseMapper parameters are
 * stored as private read-only properties.
 */
class SfsTaskRemoteSource(
    private val api: ShipFromStoreApi,
    mapper: SfsCreateTaskMapper,
    private val responseMapper: SfsCreateTaskResponseMapper,
) {
    /**
     * Suspends while the request is sent, so it must be called from a coroutine. Nothing here
     * catches exceptions, so any exception thrown by api.createSfsTask reaches the caller
     * unchanged. The DTO is fully built before the call, so a failure while mapping, for example
     * inside toTaskItemDto, means no request is sent at all.
     */
    suspend fun createTask(task: SfsCreateTask): SfsTaskResponse {

        // Required parts (delivery, its location, timeWindow and contact) use plain let, while
        // optional blocks use ?.let, so a null block stays null in the DTO instead of becoming an
        // empty object. Null street, number or zip become empty strings, and geocodeScore is sent
        // as its toString text. timeWindow and timeWindow2 share SfsCreateTaskTimeWindowDto, and
        // source and errorLocation share SfsCreateTaskSourceDto. requires is rebuilt per branch:
        // pickup, delivery with dropOff, service and other. Null products or returnedProducts stay
        // null, and an empty list maps to an empty list.
        val sfsTaskDto = SfsCreateTaskDto(
            _id = task.mongoId,
            id = task.id,
            by = task.by,
            platform = task.platform,
            endpoint = task.endpoint,
            delivery = task.delivery.let { delivery ->
                SfsCreateTaskDeliveryDto(
                    _id = delivery.mongoId,
                    id = delivery.id,
                    location = delivery.location.let { location ->
                        SfsCreateTaskDeliveryLocationDto(
                            location = location.location.let { geometry ->
                                SfsCreateTaskGeometryDto(
                                    geometry = geometry.geometry,
                                    type = geometry.type
                                )
                            },
                            address = location.address,
                            country = location.country,
                            countryCode = location.countryCode,
                            city = location.city,
                            street = location.street ?: "",
                            number = location.number ?: "",
                            zip = location.zip ?: "",
                            geocodeScore = location.geocodeScore.toString(),
                            addressLines = location.addressLines,
                            geo = location.geo
                        )
                    },
                    timeWindow = delivery.timeWindow.let { timeWindow ->
                        SfsCreateTaskTimeWindowDto(
                            start = timeWindow.start,
                            stop = timeWindow.stop
                        )
                    },
                    contact = delivery.contact.let { contact ->
                        SfsCreateTaskContactDto(
                            person = contact.person,
                            phone = contact.phone,
                            email = contact.email,
                            buildingInfo = contact.buildingInfo?.let { buildingInfo ->
                                SfsCreateTaskBuildingInfoDto(
                                    hasElevator = buildingInfo.hasElevator,
                                    hasInterphone = buildingInfo.hasInterphone,
                                    interphoneCode = buildingInfo.interphoneCode,
                                    floor = buildingInfo.floor,
                                    digicode1 = buildingInfo.digicode1,
                                    digicode2 = buildingInfo.digicode2
                                )
                            },
                            extraEmails = contact.extraEmails,
                            extraPhones = contact.extraPhones
                        )
                    },
                    instructions = delivery.instructions,
                    price = delivery.price,
                    hub = delivery.hub,
                    flux = delivery.flux,
                    by = delivery.by,
                    taskId = delivery.taskId,
                    platform = delivery.platform,
                    endpoint = delivery.endpoint,
                    type = delivery.type,
                    items = delivery.items.map { item -> SfsGetTaskItemResponseMapper.toTaskItemDto(item) },
                    progress = delivery.progress,
                    platformName = delivery.platformName,
                    hubName = delivery.hubName,
                    client = delivery.client,
                    announcement = delivery.announcement,
                    status = delivery.status,
                    skills = delivery.skills,
                    labels = delivery.labels,
                    serviceTime = delivery.serviceTime,
                    sourceHash = delivery.sourceHash,
                    whenParam = delivery.whenParam,
                    updated = delivery.updated,
                    attempts = delivery.attempts,
                    createdBy = delivery.createdBy,
                    order = delivery.order,
                    carrierAssociationRejected = delivery.carrierAssociationRejected,
                    timeslotReservationId = delivery.timeslotReservationId,
                    trackingId = delivery.trackingId,
                    targetFlux = delivery.targetFlux,
                    numberOfPlannings = delivery.numberOfPlannings,
                    date = delivery.date,
                    timeWindowMargin = delivery.timeWindowMargin,
                    dimensions = delivery.dimensions,
                    optimizationCount = delivery.optimizationCount,
                    hasBeenPaid = delivery.hasBeenPaid,
                    closureDate = delivery.closureDate,
                    lastOfflineUpdatedAt = delivery.lastOfflineUpdatedAt,
                    replanned = delivery.replanned,
                    archived = delivery.archived,
                    setToInvoice = delivery.setToInvoice,
                    timeslot = delivery.timeslot,
                    paymentType = delivery.paymentType,
                    collectedAmount = delivery.collectedAmount,
                    categories = delivery.categories,
                    intakeJobId = delivery.intakeJobId,
                    issues = delivery.issues,
                    notifications = delivery.notifications,
                    attachments = delivery.attachments,
                    products = delivery.products?.map { product ->
                        SfsGetTaskItemResponseMapper.toTaskItemDto(
                            product
                        )
                    },
                    returnedProducts = delivery.returnedProducts?.map { product ->
                        SfsGetTaskItemResponseMapper.toTaskItemDto(
                            product
                        )
                    },
                    customerCalls = delivery.customerCalls,
                    categoriesDetails = delivery.categoriesDetails,
                    imagePath = delivery.imagePath,
                    hasRejectedProducts = delivery.hasRejectedProducts,
                    isExternalScheduling = delivery.isExternalScheduling,
                    updateAddressBook = delivery.updateAddressBook,
                    timeWindow2 = delivery.timeWindow2?.let { timeWindow ->
                        SfsCreateTaskTimeWindowDto(
                            start = timeWindow.start,
                            stop = timeWindow.stop
                        )
                    },
                    timeslotChunkId = delivery.timeslotChunkId,
                    source = delivery.source?.let { source ->
                        SfsCreateTaskSourceDto(
                            location = source.location?.let { geometry ->
                                SfsCreateTaskGeometryDto(
                                    geometry = geometry.geometry,
                                    type = geometry.type
                                )
                            },
                            addressLines = source.addressLines,
                            geocodeScore = source.geocodeScore
                        )
                    },
                    errorLocation = delivery.errorLocation?.let { source ->
                        SfsCreateTaskSourceDto(
                            location = source.location?.let { geometry ->
                                SfsCreateTaskGeometryDto(
                                    geometry = geometry.geometry,
                                    type = geometry.type
                                )
                            },
                            addressLines = source.addressLines,
                            geocodeScore = source.geocodeScore
                        )
                    },
                    notificationSettings = delivery.notificationSettings?.let { source ->
                        SfsCreateTaskNotificationSettingsDto(
                            sms = source.sms,
                            email = source.email
                        )
                    },
                    requires = delivery.requires?.let { source ->
                        SfsCreateTaskRequiresDto(
                            pickup = source.pickup?.let { pickup ->
                                SfsCreateTaskPickupRequiresDto(
                                    dispatcher = pickup.dispatcher?.let { dispatcher ->
                                        SfsCreateTaskDispatcherRequiresDto(
                                            scan = dispatcher.scan
                                        )
                                    },
                                    driver = pickup.driver?.let { driver ->
                                        SfsCreateTaskDriverRequiresDto(
                                            signature = driver.signature,
                                            signatureAndComment = driver.signatureAndComment,
                                            scan = driver.scan,
                                            comment = driver.comment,
                                            photo = driver.photo,
                                            contactless = driver.contactless
                                        )
                                    },
                                    stop = pickup.stop?.let { stop ->
                                        SfsCreateTaskStopRequiresDto(
                                            onSite = stop.onSite
                                        )
                                    },
                                    failure = pickup.failure?.let { failure ->
                                        SfsCreateTaskFailureRequiresDto(
                                            photo = failure.photo
                                        )
                                    }
                                )
                            },
                            delivery = source.delivery?.let { delivery ->
                                SfsCreateTaskDeliveryRequiresDto(
                                    dispatcher = delivery.dispatcher?.let { dispatcher ->
                                        SfsCreateTaskDispatcherRequiresDto(
                                            scan = dispatcher.scan
                                        )
                                    },
                                    driver = delivery.driver?.let { driver ->
                                        SfsCreateTaskDeliveryDriverRequiresDto(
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
                                        SfsCreateTaskStopRequiresDto(
                                            onSite = stop.onSite
                                        )
                                    },
                                    failure = delivery.failure?.let { failure ->
                                        SfsCreateTaskFailureRequiresDto(
                                            photo = failure.photo
                                        )
                                    },
                                    dropOff = delivery.dropOff?.let { dropOff ->
                                        SfsCreateTaskDropOffRequiresDto(
                                            driver = dropOff.driver?.let { driver ->
                                                SfsCreateTaskDropOffDriverRequiresDto(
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
                                                SfsCreateTaskStopRequiresDto(
                                                    onSite = stop.onSite
                                                )
                                            }
                                        )
                                    }
                                )
                            },
                            service = source.service?.let { service ->
                                SfsCreateTaskServiceRequiresDto(
                                    driver = service.driver?.let { driver ->
                                        SfsCreateTaskServiceDriverRequiresDto(
                                            signature = driver.signature,
                                            signatureAndComment = driver.signatureAndComment,
                                            comment = driver.comment,
                                            photo = driver.photo
                                        )
                                    },
                                    stop = service.stop?.let { stop ->
                                        SfsCreateTaskStopRequiresDto(
                                            onSite = stop.onSite
                                        )
                                    },
                                    failure = service.failure?.let { failure ->
                                        SfsCreateTaskFailureRequiresDto(
                                            photo = failure.photo
                                        )
                                    }
                                )
                            },
                            other = source.other?.let { other ->
                                SfsCreateTaskOtherRequiresDto(
                                    driver = other.driver?.let { driver ->
                                        SfsCreateTaskOtherDriverRequiresDto(
                                            timer = driver.timer
                                        )
                                    }
                                )
                            }
                        )

                    },
                    delay = delivery.delay?.let { source ->
                        SfsCreateTaskDelayDto(
                            time = source.time,
                            whenParam = source.whenParam
                        )
                    },
                    externalCarrier = delivery.externalCarrier?.let { source ->
                        SfsCreateTaskExternalCarrierDto(
                            associationRejected = source.associationRejected,
                            unassociationRejected = source.unassociationRejected,
                            trackingInfo = source.trackingInfo
                        )
                    },
                    actualTime = delivery.actualTime?.let { source ->
                        SfsCreateTaskActualTimeDto(
                            arrive = source.arrive?.let { arrive ->
                                SfsCreateTaskArrivalDto(
                                    location = arrive.location
                                )
                            }
                        )
                    },
                    execution = delivery.execution?.let { source ->
                        SfsCreateTaskExecutionDto(
                            contactless = source.contactless?.let { contactless ->
                                SfsCreateTaskExecutionContactlessDto(
                                    forced = contactless.forced
                                )
                            },
                            timer = source.timer?.let { timer ->
                                SfsCreateTaskExecutionTimerDto(
                                    timestamps = timer.timestamps
                                )
                            }
                        )
                    },
                    collect = delivery.collect?.let { source ->
                        SfsCreateTaskCollectDto(
                            timeWindow = source.timeWindow,
                            activated = source.activated
                        )
                    },
                    assets = delivery.assets?.let { source ->
                        SfsCreateTaskAssetsDto(
                            deliver = source.deliver,
                            returnParam = source.returnParam
                        )
                    }
                )
            },
            items = task.items.map { item -> SfsGetTaskItemResponseMapper.toTaskItemDto(item) },
            hub = task.hub,
            flux = task.flux,
            status = task.status,
            whenParam = task.whenParam
        )

        // The orderId argument is the DTO's id, which was copied from task.id, and falls back to
        // an empty string when that id is null. The same DTO object is passed as the request body,
        // so the identifier and the body always come from one source.
        val response: SfsCreateTaskResponseDto = api.createSfsTask(
            orderId = sfsTaskDto.id ?: "",
            createTaskRequest = sfsTaskDto
        )

        return SfsTaskResponse()
    }
}
