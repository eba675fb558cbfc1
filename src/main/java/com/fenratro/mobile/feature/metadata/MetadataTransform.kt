/*
 * Turns three loosely typed values from the metadata view model into either a JSON string or form
 * content, depending on the mode fixed at construction. In mode 0 the first value picks an entity
 * kind, and the round and parcel are mapped into API DTOs, then serialized with Moshi adapters
 * taken from the view model's use cases. The task and item lookups prefer the parcel found among
 * the round's stops over the separate parcel argument. In any other mode the values are a metadata
 * list, a name-to-value map and a user, and each field gets its own LiveData holder. Arguments are
 * cast without checks, so callers must pass them in the order and types each mode expects.
 */
package com.fenratro.mobile.feature.metadata

import androidx.lifecycle.MutableLiveData
import com.fenratro.api.models.ChargingStationDto
import com.fenratro.api.models.ContactDispatcherDto
import com.fenratro.api.models.DispatcherSignatureDto
import com.fenratro.api.models.HubDto
import com.fenratro.api.models.LocationCoordinatesDto
import com.fenratro.api.models.LocationDto
import com.fenratro.api.models.OneOfLogResponseByIdOrObjectDto
import com.fenratro.api.models.ParcelDto
import com.fenratro.api.models.ParcelItemDto
import com.fenratro.api.models.RoundDimensionsDto
import com.fenratro.api.models.RoundDto
import com.fenratro.api.models.RoundDtoReference
import com.fenratro.api.models.RoundDtoRequires
import com.fenratro.api.models.RoundDtoRequiresScanHub
import com.fenratro.api.models.RoundDtoSenders
import com.fenratro.api.models.RoundLogDto
import com.fenratro.api.models.RoundMetadataDto
import com.fenratro.api.models.RoundStepDto
import com.fenratro.api.models.RoundVehicleDto
import com.fenratro.api.models.ServiceDto
import com.fenratro.api.models.UpdatedRoundLogByDto
import com.fenratro.core.mappers.ParcelItemMapper
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.mappers.RoundStepRequiresMapper
import com.fenratro.core.mappers.TimeWindowMapper
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import java.time.ZoneOffset

/**
 * Combines three inputs of [MetadataViewModelImpl].
 *
 * Mode 0 converts the entity selected by a [MetadataFeatureType] to JSON,
 * any other mode builds the [MetadataContent] of a form.
 */
class MetadataTransform(
    val viewModel: MetadataViewModelImpl,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The form branch casts to List and Map, whose element types are erased at runtime, so this
     * suppression is needed; a wrong element type surfaces later, where an element is used, not at
     * this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        // The mode is read on every call, so one instance keeps one behavior; any value other than
        // 0 takes the form branch.
        when (mode) {
            0 -> {
                val useCases = viewModel.metadataUseCases
                // This is a non-null cast: a null first argument throws in mode 0, while the
                // parcel and round casts accept null.
                val type = first as MetadataFeatureType
                // Declared as var because the task and item branches replace it with the parcel
                // found in the round.
                var parcel = second as Parcel?
                val round = third as Round?
                val json: String
                // Only the four listed feature kinds produce serialized JSON.
                when (type) {
                    is MetadataFeatureType.RoundMetadata -> {
                        // A null round skips all mapping and hands a null round DTO to the
                        // metadata map.
                        val roundDto: RoundDto? = if (round != null) {
                            val requires = round.requires
                            val scanHub = requires.scanHub
                            val requiresDto = RoundDtoRequires(
                                requires.dispatcherSignature,
                                RoundDtoRequiresScanHub(scanHub.start, scanHub.end)
                            )
                            // Start and end times go through an Instant and are pinned to the UTC
                            // offset, so the serialized timestamps do not depend on the device's
                            // zone.
                            val startTime = round.startTime.toInstant().atOffset(ZoneOffset.UTC)
                            val endTime = round.endTime.toInstant().atOffset(ZoneOffset.UTC)

                            // Each log keeps its target, id and time, and its author is turned
                            // into one of two DTO variants.
                            val logs = round.logs.map { log ->
                                val updatedBy = log.by
                                val by: OneOfLogResponseByIdOrObjectDto = if (updatedBy != null) {
                                    // An author with neither name is sent as a bare id. If only
                                    // one name is present, the missing one becomes an empty
                                    // string, e.g. first "Ana" with last null gives UserInfo(id,
                                    // "Ana", "").
                                    if (updatedBy.firstName == null && updatedBy.lastName == null) {
                                        OneOfLogResponseByIdOrObjectDto.UserId(updatedBy.id)
                                    } else {
                                        OneOfLogResponseByIdOrObjectDto.UserInfo(
                                            UpdatedRoundLogByDto(
                                                updatedBy.id,
                                                updatedBy.firstName ?: "",
                                                updatedBy.lastName ?: ""
                                            )
                                        )
                                    }
                                } else {
                                    // A log without an author still gets the id-only variant, with
                                    // an empty id.
                                    OneOfLogResponseByIdOrObjectDto.UserId("")
                                }
                                RoundLogDto(log.to, log.id, log.time, by)
                            }

                            // The stop list is nullable, so steps stays null rather than empty
                            // when the round has none; nested requires, parcel and charging
                            // station are mapped only when present.
                            val steps = round.stops?.map { step ->
                                RoundStepDto(
                                    step.id,
                                    step.coordinates,
                                    step.travelTime,
                                    step.serviceTime,
                                    step.violationTime,
                                    step.requires?.let { RoundStepRequiresMapper.toRoundStepRequiresDto(it) },
                                    step.type,
                                    step.parcel?.let { ParcelMapper.toDto(it) },
                                    step.taskId,
                                    step.sequence,
                                    step.stopSequence,
                                    step.travelDistance,
                                    TimeWindowMapper.toTimeWindowDto(step.timeWindow),
                                    step.arriveTime,
                                    step.departTime,
                                    null,
                                    step.chargingStation?.let { ChargingStationDto(it.address) }
                                )
                            }

                            val hub = round.hub
                            // Hub location and its coordinates are optional and mapped only when
                            // set; contacts likewise stay null when the hub has none.
                            val hubLocation = hub.location?.let { location ->
                                LocationDto(
                                    location.addressLines,
                                    location.street,
                                    location.number,
                                    location.address,
                                    location.city,
                                    location.zip,
                                    location.country,
                                    location.building,
                                    location.locationCoordinates?.let { LocationCoordinatesDto(it.geometry) }
                                )
                            }
                            val hubContacts = hub.contacts?.map { contact ->
                                ContactDispatcherDto(contact.id, contact.firstName, contact.lastName, contact.phoneNumber)
                            }
                            val hubDto = HubDto(hub.id, hub.name, hubLocation, hubContacts)

                            val signatureDto = round.dispatcherSignature?.let { DispatcherSignatureDto(it.fileName) }

                            // The sender reference is optional; a sender without one carries a
                            // null reference DTO.
                            val senders = round.senders.map { sender ->
                                val referenceDto = sender.reference?.let { reference ->
                                    RoundDtoReference(reference.id, reference.barcodeRule, reference.groupBarcodeRule)
                                }
                                RoundDtoSenders(referenceDto, sender.name)
                            }

                            val isActive = round.scanDeactivated
                            val vehicleDto = round.vehicle?.let { RoundVehicleDto(it.name) }

                            val dimensions = round.dimensions.map { dimension ->
                                RoundDimensionsDto(dimension.description, dimension.unit, dimension.value)
                            }

                            val metadata = round.metadata.map { entry ->
                                RoundMetadataDto(entry.description, entry.value)
                            }

                            // The arguments are positional, so their order must match the RoundDto
                            // constructor; totalTime is widened to Double here.
                            RoundDto(
                                round.id,
                                requiresDto,
                                round.status,
                                round.name,
                                round.encodedPath,
                                round.orderCount,
                                round.totalTime.toDouble(),
                                round.totalDistance,
                                startTime,
                                endTime,
                                round.picture,
                                logs,
                                round.platform,
                                round.associated,
                                round.associatedName,
                                steps,
                                hubDto,
                                signatureDto,
                                emptyList(),
                                senders,
                                isActive,
                                vehicleDto,
                                dimensions,
                                metadata
                            )
                        } else {
                            null
                        }
                        // The round DTO is wrapped by buildMetadataMap and serialized with a
                        // generic Map adapter from the Moshi instance of the round-to-JSON use
                        // case.
                        json = useCases.convertRoundToJson.moshi.adapter(Map::class.java)
                            .toJson(buildMetadataMap(round = roundDto))
                    }

                    is MetadataFeatureType.TaskMetadata -> {
                        // The task's parcel is looked up among the round's stops by parcel id.
                        // When found, it replaces the parcel argument; otherwise the argument is
                        // converted as given, even if null.
                        val step = round?.stops?.firstOrNull { it.parcel?.id == type.entityId }
                        val stepParcel = step?.parcel
                        if (stepParcel != null) {
                            parcel = stepParcel
                        }
                        json = useCases.convertParcelToJson.convert(parcel)
                    }

                    is MetadataFeatureType.ItemMetadata -> {
                        // Finds the first stop whose parcel holds an item with the entity id;
                        // stops without a parcel or without items count as empty and never match.
                        val step = round?.stops?.firstOrNull { stop ->
                            (stop.parcel?.items ?: emptyList()).any { it.id == type.entityId }
                        }
                        val stepParcel = step?.parcel
                        if (stepParcel != null) {
                            parcel = stepParcel
                        }

                        // The item is then searched in whichever parcel was chosen; if neither
                        // holds it, only the parcel DTO, or nothing, is put into the map.
                        val item = parcel?.items?.firstOrNull { it.id == type.entityId }
                        val parcelItemDto: ParcelItemDto? = item?.let { ParcelItemMapper.toParcelItemDto(it) }
                        val parcelDto: ParcelDto? = parcel?.let { ParcelMapper.toDto(it) }
                        json = useCases.convertParcelWithParcelItemToJson.moshi.adapter(Map::class.java)
                            .toJson(buildMetadataMap(parcel = parcelDto, item = parcelItemDto))
                    }

                    is MetadataFeatureType.ServiceMetadata -> {
                        // A null entity id is passed to the parcel lookup as an empty string,
                        // while the service filter on the next line still compares against the
                        // original value.
                        val serviceParcel = viewModel.findParcelForService(round, parcel, type.entityId.orEmpty())
                        // Takes the first service with a matching id; the result is null if no
                        // parcel or no matching service was found.
                        val service = serviceParcel?.services?.firstOrNull { it.id == type.entityId }

                        val adapter = useCases.convertParcelWithServiceToJson.moshi.adapter(Map::class.java)
                        val parcelDto: ParcelDto? = serviceParcel?.let { ParcelMapper.toDto(it) }
                        val serviceDto: ServiceDto? = service?.let {
                            ServiceDto(
                                it.id,
                                it.name,
                                it.status,
                                it.type,
                                it.description,
                                it.reference,
                                it.itemReference,
                                it.duration,
                                it.metadata
                            )
                        }
                        // Both DTOs go into the map even when one or both are null.
                        json = adapter.toJson(buildMetadataMap(parcel = parcelDto, service = serviceDto))
                    }

                    else -> {
                        // Any other feature type yields an empty string instead of JSON.
                        json = ""
                    }
                }
                return json
            }

            else -> {
                // In form mode the three arguments are the metadata definitions, the current
                // values keyed by metadata name, and the user whose platform id is passed to the
                // parser.
                val metadataList = first as List<Metadata>
                val values = second as Map<String, Any?>
                val user = third as User

                // A LinkedHashMap keeps the fields in the order of metadataList. A duplicate name
                // replaces the earlier entry's holder but keeps its first position.
                val content = LinkedHashMap<String, MutableLiveData<MetadataInputValue?>>()
                metadataList.forEach { metadata ->
                    val name = metadata.name
                    val value = values[name]
                    // Fields with a stored value start with a parsed input. Fields whose value is
                    // missing or null get a LiveData with no value set, so observers see nothing
                    // until one is posted.
                    val data = if (value != null) {
                        MutableLiveData<MetadataInputValue?>(
                            viewModel.inputParser.parseInputValue(metadata, value, user.platform.id)
                        )
                    } else {
                        MutableLiveData<MetadataInputValue?>()
                    }
                    content[name] = data
                }
                // Every metadata name from the list is present as a key, whether or not it had a
                // value.
                return MetadataContent(content)
            }
        }
    }
}
