/*
 * Converts RoundDto to and from a JSON object of 25 keys, with one delegate adapter per value
 * type, shared by properties of the same type. fromJson walks the keys and hands each value to its
 * delegate. Required properties reject a JSON null at once, while the nine nullable ones that take
 * part in mask0 accept null and clear their bit. After the object closes, every required property
 * is checked for presence and mask0 chooses between the direct constructor and the reflective
 * defaults constructor. toJson writes every property back in the same key order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class RoundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDto>() {
    /**
     * Position in this list is the index selectName returns and the when branches switch on. The
     * last key, digitalTransportDocument, fills the transportDocumentState property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "requires",
        "status",
        "name",
        "encodedPath",
        "orderCount",
        "totalTime",
        "totalDistance",
        "startTime",
        "endTime",
        "picture",
        "log",
        "platform",
        "associated",
        "associatedName",
        "stops",
        "hub",
        "dispatcherSignature",
        "contacts",
        "senders",
        "scanDeactivated",
        "vehicle",
        "dimensions",
        "metadata",
        "digitalTransportDocument"
    )

    /**
     * The trailing name is only used in Moshi's error messages. This one adapter also serves name,
     * picture and platform, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val roundDtoRequiresAdapter: JsonAdapter<RoundDtoRequires> =
        moshi.adapter(RoundDtoRequires::class.java, emptySet(), "requires")

    private val roundStatusAdapter: JsonAdapter<RoundStatus> =
        moshi.adapter(RoundStatus::class.java, emptySet(), "status")

    /**
     * Built from a parameterized List<String> type so Moshi can pick the element adapter. The same
     * pattern is used for every list delegate below.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "encodedPath")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orderCount")

    /**
     * Shared by totalTime and totalDistance.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "totalTime")

    /**
     * Moshi has no built-in java.time adapter, so the Moshi passed in must already have one for
     * OffsetDateTime, or creating this adapter fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startTime")

    private val listOfRoundLogDtoAdapter: JsonAdapter<List<RoundLogDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundLogDto::class.java), emptySet(), "log")

    /**
     * Nullable delegates pass a JSON null through as a Kotlin null instead of throwing. This one
     * is shared by associated and associatedName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "associated")

    private val nullableListOfRoundStepDtoAdapter: JsonAdapter<List<RoundStepDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundStepDto::class.java), emptySet(), "stops")

    private val nullableHubDtoAdapter: JsonAdapter<HubDto?> =
        moshi.adapter(HubDto::class.java, emptySet(), "hub")

    private val nullableDispatcherSignatureDtoAdapter: JsonAdapter<DispatcherSignatureDto?> =
        moshi.adapter(DispatcherSignatureDto::class.java, emptySet(), "dispatcherSignature")

    private val nullableListOfRoundDtoContactsAdapter: JsonAdapter<List<RoundDtoContacts>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoundDtoContacts::class.java),
            emptySet(),
            "contacts"
        )

    private val nullableListOfRoundDtoSendersAdapter: JsonAdapter<List<RoundDtoSenders>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundDtoSenders::class.java), emptySet(), "senders")

    /**
     * Used only for the required scanDeactivated flag, so a JSON null for it is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "scanDeactivated")

    private val nullableRoundVehicleDtoAdapter: JsonAdapter<RoundVehicleDto?> =
        moshi.adapter(RoundVehicleDto::class.java, emptySet(), "vehicle")

    private val listOfRoundDimensionsDtoAdapter: JsonAdapter<List<RoundDimensionsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoundDimensionsDto::class.java),
            emptySet(),
            "dimensions"
        )

    private val listOfRoundMetadataDtoAdapter: JsonAdapter<List<RoundMetadataDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundMetadataDto::class.java), emptySet(), "metadata")

    /**
     * Labelled after the property transportDocumentState, although the JSON key it reads and
     * writes is digitalTransportDocument.
     */
    private val nullableTransportDocumentStateOnRoundStartDtoAdapter: JsonAdapter<TransportDocumentStateOnRoundStartDto?> =
        moshi.adapter(
            TransportDocumentStateOnRoundStartDto::class.java,
            emptySet(),
            "transportDocumentState"
        )

    /**
     * Filled the first time a parse lacks some masked key, then reused for every later parse.
     */
    @Volatile
    private var constructorRef: Constructor<RoundDto>? = null

    /**
     * Returns a RoundDto or throws a JsonDataException. An unknown key is skipped, and a duplicate
     * key overwrites the earlier value. A required key that is null or absent stops parsing.
     */
    override fun fromJson(reader: JsonReader): RoundDto {
        reader.beginObject()
        // Every slot starts null, so after the loop a null required slot can only mean its key
        // never appeared.
        var id: String? = null
        var requires: RoundDtoRequires? = null
        var status: RoundStatus? = null
        var name: String? = null
        var encodedPath: List<String>? = null
        // Numbers and the Boolean are held boxed so that null can mean "not read". They are
        // unboxed into the primitive constructor slots later.
        var orderCount: Int? = null
        var totalTime: Double? = null
        var totalDistance: Double? = null
        var startTime: OffsetDateTime? = null
        var endTime: OffsetDateTime? = null
        var picture: String? = null
        var log: List<RoundLogDto>? = null
        var platform: String? = null
        var associated: String? = null
        var associatedName: String? = null
        var stops: List<RoundStepDto>? = null
        var hub: HubDto? = null
        var dispatcherSignature: DispatcherSignatureDto? = null
        var contacts: List<RoundDtoContacts>? = null
        var senders: List<RoundDtoSenders>? = null
        var scanDeactivated: Boolean? = null
        var vehicle: RoundVehicleDto? = null
        var dimensions: List<RoundDimensionsDto>? = null
        var metadata: List<RoundMetadataDto>? = null
        var transportDocumentState: TransportDocumentStateOnRoundStartDto? = null
        // A cleared bit marks an optional parameter read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Ends at the object's closing brace; endObject then consumes it before any construction
        // happens.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required property fails here through
                    // unexpectedNull. An absent key fails only after the loop, through
                    // missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    requires = roundDtoRequiresAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requires", "requires", reader)
                }

                2 -> {
                    status =
                        roundStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                4 -> {
                    encodedPath = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encodedPath", "encodedPath", reader)
                }

                5 -> {
                    orderCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCount", "orderCount", reader)
                }

                6 -> {
                    totalTime =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTime", "totalTime", reader)
                }

                7 -> {
                    totalDistance = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalDistance", "totalDistance", reader)
                }

                8 -> {
                    startTime = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                }

                9 -> {
                    endTime = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                }

                10 -> {
                    picture =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
                }

                11 -> {
                    log =
                        listOfRoundLogDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
                }

                12 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }

                13 -> {
                    associated = nullableStringAdapter.fromJson(reader)
                    // Clears bit 13, the constructor position of associated. Hex literals above
                    // 0x7fffffff are Long in Kotlin, hence toInt().
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    associatedName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    // Clears bit 15; bit numbers follow constructor parameter order, which here
                    // equals the options order.
                    stops = nullableListOfRoundStepDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    hub = nullableHubDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    dispatcherSignature = nullableDispatcherSignatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    contacts = nullableListOfRoundDtoContactsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    senders = nullableListOfRoundDtoSendersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    // scanDeactivated is required, so it clears no bit and bit 20 stays set in the
                    // expected mask.
                    scanDeactivated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scanDeactivated", "scanDeactivated", reader)
                }

                21 -> {
                    vehicle = nullableRoundVehicleDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    // A required list: an empty array is accepted, but null is not.
                    dimensions = listOfRoundDimensionsDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dimensions", "dimensions", reader)
                }

                23 -> {
                    metadata = listOfRoundMetadataDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }

                24 -> {
                    transportDocumentState =
                        nullableTransportDocumentStateOnRoundStartDtoAdapter.fromJson(reader)
                    // Clears bit 24. transportDocumentState is the last of 25 parameters, so a
                    // single Int mask covers them all.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfed01fff has bits 13 to 19, 21 and 24 cleared, which means all nine masked keys were
        // read and no default is needed. If stops is missing, bit 15 stays set, mask0 becomes
        // 0xfed09fff and the reflective branch runs.
        return if (mask0 == 0xfed01fffL.toInt()) {
            // Required properties are checked in parameter order, so the first missing one is the
            // one reported.
            RoundDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                requires = requires ?: throw Util.missingProperty("requires", "requires", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                encodedPath = encodedPath ?: throw Util.missingProperty("encodedPath", "encodedPath", reader),
                orderCount = orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
                totalTime = totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
                totalDistance = totalDistance ?: throw Util.missingProperty(
                    "totalDistance",
                    "totalDistance",
                    reader
                ),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
                log = log ?: throw Util.missingProperty("log", "log", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                associated = associated,
                associatedName = associatedName,
                stops = stops,
                hub = hub,
                dispatcherSignature = dispatcherSignature,
                contacts = contacts,
                senders = senders,
                scanDeactivated = scanDeactivated ?: throw Util.missingProperty(
                    "scanDeactivated",
                    "scanDeactivated",
                    reader
                ),
                vehicle = vehicle,
                dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                transportDocumentState = transportDocumentState
            )
        } else {
            // The listed types must match RoundDto's constructor exactly, with primitive types for
            // orderCount, totalTime, totalDistance and scanDeactivated. They are followed by the
            // Int mask and the marker Kotlin adds to its defaults constructor; any mismatch makes
            // the lookup throw.
            val localConstructor: Constructor<RoundDto> = this.constructorRef
                ?: RoundDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    RoundDtoRequires::class.java,
                    RoundStatus::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    HubDto::class.java,
                    DispatcherSignatureDto::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    RoundVehicleDto::class.java,
                    List::class.java,
                    List::class.java,
                    TransportDocumentStateOnRoundStartDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For each set bit, the constructor ignores the null passed in that slot and uses the
            // declared default. A cleared bit keeps the value read, even an explicit JSON null.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                requires ?: throw Util.missingProperty("requires", "requires", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                encodedPath ?: throw Util.missingProperty("encodedPath", "encodedPath", reader),
                orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
                totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
                totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
                startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                picture ?: throw Util.missingProperty("picture", "picture", reader),
                log ?: throw Util.missingProperty("log", "log", reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                associated,
                associatedName,
                stops,
                hub,
                dispatcherSignature,
                contacts,
                senders,
                scanDeactivated ?: throw Util.missingProperty("scanDeactivated", "scanDeactivated", reader),
                vehicle,
                dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                transportDocumentState,
                mask0,
                null
            )
        }
    }

    /**
     * Writes a single object. The null check rejects a bare null, which callers must route through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RoundDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, in the same order as options. Whether a null optional value
        // appears as null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("requires")
        roundDtoRequiresAdapter.toJson(writer, value_.requires)
        writer.name("status")
        roundStatusAdapter.toJson(writer, value_.status)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("encodedPath")
        listOfStringAdapter.toJson(writer, value_.encodedPath)
        writer.name("orderCount")
        intAdapter.toJson(writer, value_.orderCount)
        writer.name("totalTime")
        doubleAdapter.toJson(writer, value_.totalTime)
        writer.name("totalDistance")
        doubleAdapter.toJson(writer, value_.totalDistance)
        writer.name("startTime")
        offsetDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        offsetDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("log")
        listOfRoundLogDtoAdapter.toJson(writer, value_.log)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("associated")
        nullableStringAdapter.toJson(writer, value_.associated)
        writer.name("associatedName")
        nullableStringAdapter.toJson(writer, value_.associatedName)
        writer.name("stops")
        nullableListOfRoundStepDtoAdapter.toJson(writer, value_.stops)
        writer.name("hub")
        nullableHubDtoAdapter.toJson(writer, value_.hub)
        writer.name("dispatcherSignature")
        nullableDispatcherSignatureDtoAdapter.toJson(writer, value_.dispatcherSignature)
        writer.name("contacts")
        nullableListOfRoundDtoContactsAdapter.toJson(writer, value_.contacts)
        writer.name("senders")
        nullableListOfRoundDtoSendersAdapter.toJson(writer, value_.senders)
        writer.name("scanDeactivated")
        booleanAdapter.toJson(writer, value_.scanDeactivated)
        writer.name("vehicle")
        nullableRoundVehicleDtoAdapter.toJson(writer, value_.vehicle)
        writer.name("dimensions")
        listOfRoundDimensionsDtoAdapter.toJson(writer, value_.dimensions)
        writer.name("metadata")
        listOfRoundMetadataDtoAdapter.toJson(writer, value_.metadata)
        // Written under digitalTransportDocument so that fromJson reads it back into
        // transportDocumentState.
        writer.name("digitalTransportDocument")
        nullableTransportDocumentStateOnRoundStartDtoAdapter.toJson(
            writer,
            value_.transportDocumentState
        )
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(RoundDto)") }
}
