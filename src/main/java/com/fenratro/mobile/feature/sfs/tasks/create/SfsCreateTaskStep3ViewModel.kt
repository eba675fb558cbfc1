/*
 * Builds a create-task request from the task edited in the wizard and sends it through the use
 * case. The view model reads its starting task and the fallback hub, flux, platform and endpoint
 * values from SfsCreateTaskSharedViewModel, and clears that shared task after a successful send.
 * createTask maps the flat SfsTask into nested contact, building, location, time window and
 * delivery objects, wraps the delivery in an SfsCreateTask, calls the use case and turns the
 * ResultWrapper into a one-shot Event. Screens observe pendingTask for the task, events for
 * outcomes and isLoading for the progress state.
 */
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

class SfsCreateTaskStep3ViewModel(
    model: ShipFromStoreViewModel,
    private val sharedViewModel: SfsCreateTaskSharedViewModel,
    val dateFormatter: DateFormatter,
    private val useCase: SfsCreateTaskUseCase,
    private val errorParser: ErrorParser
) : ViewModel() {
    /**
     * Emits only when the selection changes by equals, so repeated posts of an equal selection do
     * not re-trigger observers.
     */
    val shipFromStoreState = model.selectionLiveData.distinctUntilChanged()

    /**
     * Seeded once in init from the shared task and stays null when the wizard holds no task;
     * nothing in this class updates it afterwards.
     */
    val pendingTask = MutableLiveData<SfsTask?>()

    /**
     * Outcomes of createTask: Created after a successful send, ShowError carrying the parsed
     * failure.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        object Created : Event()
    }

    /**
     * Holds only the latest outcome, so a later createTask result replaces an earlier one.
     */
    val events = MutableLiveData<Consumable<Event>>()

    private val loadingFlag = MutableLiveData(false)
    /**
     * Exposes the same LiveData object as loadingFlag, not a copy, so both names read and write
     * one value; createTask sets it to false on both failure branches.
     */
    val isLoading: MutableLiveData<Boolean> = loadingFlag

    /**
     * Lazy, so the country table is built on the first createTask call and then reused.
     */
    private val countryCodes = lazy { CountryCodes() }

    /**
     * The shared task is read once here; later changes to sharedViewModel.task do not reach
     * pendingTask.
     */
    init {
        pendingTask.value = sharedViewModel.task
    }

    /**
     * Runs in viewModelScope, so the request is dropped if the view model is cleared. A task
     * without a hub or flux takes the shared defaults.
     */
    fun createTask(task: SfsTask) {
        // viewModelScope runs on the main dispatcher, so the LiveData values below are assigned
        // directly instead of posted.
        viewModelScope.launch {
            // The six building fields are bundled, then dropped to null when isBuildingInfoEmpty
            // reports them empty, so the contact then carries no building block.
            val buildingInfo = SfsCreateTaskBuildingInfo(
                task.hasElevator,
                task.hasInterphone,
                task.interphoneCode,
                task.floor,
                task.digicode1,
                task.digicode2
            ).takeIf { !it.isBuildingInfoEmpty() }

            // Missing name, phone and email become empty strings.
            val contact = SfsCreateTaskContact(
                person = task.person.orEmpty(),
                phone = task.phone.orEmpty(),
                email = task.email.orEmpty(),
                buildingInfo = buildingInfo,
                extraEmails = task.extraEmails,
                extraPhones = task.extraPhones
            )

            // The task's code is sent unchanged as countryCode even when the lookup below misses.
            val validCountryCode = task.countryCode
            // The task's two-letter code gives the three-letter country; a code absent from the
            // table falls back to "FR".
            val countryIso =
                countryCodes.value.codes.get(validCountryCode) ?: "FR"

            // Fall back to the shared values when the task has none of its own. Throws
            // NullPointerException if the task has no hub and the shared default is null. The
            // same applies to the flux.
            val hub = task.hub.ifEmpty { sharedViewModel.defaultRoute!! }
            val flux = task.flux.ifEmpty { sharedViewModel.defaultTimezone!! }
            // Unlike hub and flux, the platform fallback cannot throw: a null deliveryRoute
            // becomes an empty string.
            val platform = task.platform.ifEmpty { sharedViewModel.deliveryRoute.orEmpty() }
            // The endpoint always comes from the shared deliveryTimezone, never from the task;
            // null becomes an empty string.
            val endpoint = sharedViewModel.deliveryTimezone.orEmpty()
            // An edited task keeps its id; a new one has none yet.
            val taskMongoId = task.id.ifEmpty { null }

            // Longitude comes first; the same array instance is used for the geometry and for the
            // geo field.
            val coordinates = arrayOf(task.longitude, task.latitude)
            val locationGeometry =
                SfsCreateTaskGeometry(
                    type = task.location.location.type,
                    geometry = coordinates
                )
            // country holds the value from the country table, while countryCode keeps the task's
            // own code.
            val deliveryLocation = SfsCreateTaskDeliveryLocation(
                location = locationGeometry,
                address = task.address,
                country = countryIso,
                countryCode = validCountryCode,
                city = task.city,
                street = task.street,
                number = task.number,
                zip = task.zip,
                geocodeScore = task.geocodeScore,
                addressLines = task.addressLines,
                geo = coordinates
            )

            // Both bounds of the chosen timeslot go through the same ISO timestamp formatting.
            val deliveryWindow = SfsCreateTaskTimeWindow(
                start = DateFormatter.formatIsoTimestamp(task.start),
                stop = DateFormatter.formatIsoTimestamp(task.stop)
            )

            // mongoId and id both carry the task id, or null for a new task. The other fields copy
            // the task one to one, apart from hub, flux, platform and endpoint, which take the
            // resolved values, and createdBy, which takes only the creator's id.
            val delivery = SfsCreateTaskDelivery(
                mongoId = taskMongoId,
                id = taskMongoId,
                location = deliveryLocation,
                timeWindow = deliveryWindow,
                contact = contact,
                instructions = task.instructions,
                price = task.price,
                hasBeenPaid = task.hasBeenPaid,
                hub = hub,
                flux = flux,
                by = task.by,
                taskId = task.taskId,
                platform = platform,
                endpoint = endpoint,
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

            // The envelope repeats the resolved id, platform, endpoint, hub and flux and several
            // task fields beside the nested delivery, so both levels carry the same values.
            val create = SfsCreateTask(
                mongoId = taskMongoId,
                id = taskMongoId,
                by = task.by,
                platform = platform,
                endpoint = endpoint,
                delivery = delivery,
                items = task.items,
                hub = hub,
                flux = flux,
                status = task.status,
                whenParam = task.whenParam
            )

            // useCase suspends until the request finishes; the when covers the three ResultWrapper
            // cases.
            when (val result = useCase(create)) {
                is ResultWrapper.Success -> {
                    // Clearing the shared task lets the next run of the wizard start without this
                    // task.
                    sharedViewModel.task = null
                    events.value = Consumable(Event.Created)
                }
                is ResultWrapper.Error -> {
                    // Reset before the error is posted, so the loading state has ended when the
                    // observer shows the error.
                    loadingFlag.value = false
                    // API errors go through the parser's parse extension to become a UI Error.
                    val error = errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    loadingFlag.value = false
                    // toGenericError is reached through ErrorParserImpl, so this branch requires
                    // the injected parser to be that implementation; any other type makes the cast
                    // throw ClassCastException.
                    val error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
    }

}
