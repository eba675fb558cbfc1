/*
 * Reads and writes SfsTimeslotDto, whose constructor has two defaulted parameters, isSelected and
 * timeslotToDisplay. fromJson records in a bit mask which of those two keys it read. If both were
 * read, it calls the primary constructor. Otherwise it calls the synthetic defaults constructor
 * through reflection, which fills in the missing defaults. That constructor is looked up once and
 * cached in a volatile field for later calls.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class SfsTimeslotDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsTimeslotDto>() {

    /**
     * The index in this list is the value selectName returns, so isSelected is 3 and
     * timeslotToDisplay is 5. These are the same numbers as their bit positions in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeslotId",
        "start",
        "stop",
        "isSelected",
        "internalComputingInformation",
        "timeslotToDisplay",
        "usedDimensions"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeslotId")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")
    private val nullableSfsTimeslotInternalComputingInformationAdapter:
        JsonAdapter<SfsTimeslotInternalComputingInformation?> = moshi.adapter(
        SfsTimeslotInternalComputingInformation::class.java,
        emptySet(),
        "internalComputingInformation"
    )
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "usedDimensions"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SfsTimeslotDto)"

    override fun fromJson(reader: JsonReader): SfsTimeslotDto? {
        var timeslotId: String? = null
        var start: OffsetDateTime? = null
        var stop: OffsetDateTime? = null
        // This starts as false rather than null. When the key is absent, the value still reaches
        // the reflective constructor, but the mask bit that stays set makes the constructor use
        // the declared default instead.
        var isSelected: Boolean? = false
        var internalComputingInformation: SfsTimeslotInternalComputingInformation? = null
        var timeslotToDisplay: String? = null
        var usedDimensions: Map<String, String>? = null
        // Every bit starts set, which means "use the default". Reading a defaulted key clears its
        // bit: 0x08 is bit 3 for isSelected and 0x20 is bit 5 for timeslotToDisplay.
        var mask0 = -0x1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeslotId = stringAdapter.fromJson(reader)
                    if (timeslotId == null) {
                        throw Util.unexpectedNull("timeslotId", "timeslotId", reader)
                    }
                }
                1 -> {
                    start = offsetDateTimeAdapter.fromJson(reader)
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                2 -> {
                    stop = offsetDateTimeAdapter.fromJson(reader)
                    if (stop == null) {
                        throw Util.unexpectedNull("stop", "stop", reader)
                    }
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> internalComputingInformation =
                    nullableSfsTimeslotInternalComputingInformationAdapter.fromJson(reader)
                5 -> {
                    timeslotToDisplay = stringAdapter.fromJson(reader)
                    if (timeslotToDisplay == null) {
                        throw Util.unexpectedNull(
                            "timeslotToDisplay",
                            "timeslotToDisplay",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> usedDimensions = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present: call the primary constructor directly.
        if (mask0 == -41) {
            // This branch runs only when mask0 is -1 - 8 - 32 = -41, meaning both defaulted keys
            // were read. If only isSelected was read, the mask is -9 and the else branch runs
            // instead.
            if (timeslotId == null) {
                throw Util.missingProperty("timeslotId", "timeslotId", reader)
            }
            if (start == null) {
                throw Util.missingProperty("start", "start", reader)
            }
            if (stop == null) {
                throw Util.missingProperty("stop", "stop", reader)
            }
            // The !! on isSelected and timeslotToDisplay holds because a cleared bit means the
            // branch assigned a non-null value.
            return SfsTimeslotDto(
                timeslotId = timeslotId,
                start = start,
                stop = stop,
                isSelected = isSelected!!,
                internalComputingInformation = internalComputingInformation,
                timeslotToDisplay = timeslotToDisplay!!,
                usedDimensions = usedDimensions
            )
        } else {
            // On the reflective path the constructor is looked up on first use and then reused. If
            // two threads reach this point together, both do the same lookup and either result is
            // stored.
            val localConstructor: Constructor<SfsTimeslotDto>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are SfsTimeslotDto's seven property types in order, followed by
                // the int mask and the marker type, which together pick the defaults constructor
                // over the primary one.
                constructorRef = SfsTimeslotDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Boolean::class.java,
                    SfsTimeslotInternalComputingInformation::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }
            // Required properties have no default, so they are checked here as well; the mask
            // covers only the two defaulted ones.
            if (timeslotId == null) {
                throw Util.missingProperty("timeslotId", "timeslotId", reader)
            }
            if (start == null) {
                throw Util.missingProperty("start", "start", reader)
            }
            if (stop == null) {
                throw Util.missingProperty("stop", "stop", reader)
            }
            // The mask tells the constructor which arguments to ignore. With mask0 = -9
            // (isSelected read, timeslotToDisplay absent), the null passed for timeslotToDisplay
            // is replaced by the empty-string default, while the isSelected that was read is kept.
            // The final null fills the marker parameter.
            return constructorRef!!.newInstance(
                timeslotId,
                start,
                stop,
                isSelected,
                internalComputingInformation,
                timeslotToDisplay,
                usedDimensions,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<SfsTimeslotDto>? = null

    /**
     * Writes every property, including isSelected false and an empty timeslotToDisplay, so the
     * output always carries both defaulted keys explicitly. Nullable fields are handed to the
     * writer as null.
     */
    override fun toJson(writer: JsonWriter, value_: SfsTimeslotDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeslotId")
        stringAdapter.toJson(writer, value_.timeslotId)
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value_.start)
        writer.name("stop")
        offsetDateTimeAdapter.toJson(writer, value_.stop)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("internalComputingInformation")
        nullableSfsTimeslotInternalComputingInformationAdapter.toJson(
            writer,
            value_.internalComputingInformation
        )
        writer.name("timeslotToDisplay")
        stringAdapter.toJson(writer, value_.timeslotToDisplay)
        writer.name("usedDimensions")
        nullableMapOfStringStringAdapter.toJson(writer, value_.usedDimensions)
        writer.endObject()
    }
}
