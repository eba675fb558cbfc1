/*
 * Converts CustomErrorDto to and from JSON objects with Moshi, handling eleven optional keys.
 * Reading fills one local per key through delegate adapters looked up once from the Moshi
 * instance, and records in a bit mask which keys appeared. If all eleven appeared, the data class
 * constructor is called directly. Otherwise Kotlin's synthetic default-argument constructor is
 * found by reflection, cached, and called with the mask so that absent keys take their declared
 * defaults. Writing emits every key in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomErrorDto>() {
    /**
     * The order of these names fixes the indices returned by selectName, so it must match the
     * branches in fromJson and the bit each branch clears; inserting a name in the middle shifts
     * every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cause",
        "code",
        "httpStatus",
        "context",
        "details",
        "log",
        "logLevel",
        "timestamp",
        "displayMessage",
        "internalDetails",
        "allowReplay"
    )

    /**
     * Shared by cause, code and logLevel; the last argument only names the field in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cause")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "httpStatus")

    /**
     * Shared by context and internalDetails; values are read as untyped Any, so nested JSON
     * arrives as generic maps, lists, strings, doubles and booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "context"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "details"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "log")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<CustomErrorDto>? = null

    override fun fromJson(reader: JsonReader): CustomErrorDto? {
        var cause: String? = null
        var code: String? = null
        var httpStatus: Int? = null
        var context: Map<String, Any>? = null
        var details: List<String>? = null
        var log: Boolean? = null
        var logLevel: String? = null
        var timestamp: Long? = null
        var displayMessage: Boolean? = null
        var internalDetails: Map<String, Any>? = null
        var allowReplay: Boolean? = null

        reader.beginObject()
        // Starts with all bits set; each recognised key clears one of the low eleven bits even
        // when its value is null, so the mask records presence, not non-null values.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: both name and value must be consumed to leave the reader at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cause = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    httpStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    context = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    details = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    log = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    logLevel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    displayMessage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    internalDetails = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    allowReplay = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffff800 has exactly the low eleven bits clear, meaning every key was present.
        // Example: JSON with only "code" leaves the mask at 0xfffffffd, so bits 0 and 2 to 10 stay
        // set and the reflective path runs.
        if (mask == 0xfffff800.toInt()) {
            // All parameters with defaults are assigned
            return CustomErrorDto(
                cause = cause,
                code = code,
                httpStatus = httpStatus,
                context = context,
                details = details,
                log = log,
                logLevel = logLevel,
                timestamp = timestamp,
                displayMessage = displayMessage,
                internalDetails = internalDetails,
                allowReplay = allowReplay
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {

            // The parameter types must match CustomErrorDto's declared parameters in order, boxed
            // where primitive, followed by the Int mask and the marker; any mismatch makes the
            // lookup throw NoSuchMethodException.
            localConstructor = CustomErrorDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Map::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Map::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        }

        // Each set bit tells the constructor to ignore the argument at that position and use the
        // parameter's default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            // Args
            cause,
            code,
            httpStatus,
            context,
            details,
            log,
            logLevel,
            timestamp,
            displayMessage,
            internalDetails,
            allowReplay,
            // Mask 0
            mask,
            // DefaultConstructorMarker
            null
        )
    }

    /**
     * Throws rather than writing JSON null; callers that need null support wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CustomErrorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are named regardless of which were present when read; a null value
        // becomes JSON null, or the key is dropped if the writer does not serialize nulls.
        writer.beginObject()
        writer.name("cause")
        nullableStringAdapter.toJson(writer, value_.cause)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("httpStatus")
        nullableIntAdapter.toJson(writer, value_.httpStatus)

        writer.name("context")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.context)

        writer.name("details")
        nullableListOfStringAdapter.toJson(writer, value_.details)

        writer.name("log")
        nullableBooleanAdapter.toJson(writer, value_.log)

        writer.name("logLevel")
        nullableStringAdapter.toJson(writer, value_.logLevel)

        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)

        writer.name("displayMessage")
        nullableBooleanAdapter.toJson(writer, value_.displayMessage)

        writer.name("internalDetails")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.internalDetails)

        writer.name("allowReplay")
        nullableBooleanAdapter.toJson(writer, value_.allowReplay)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomErrorDto)"
    }
}
