/*
 * Reads and writes ParcelStatusUpdateRequestDtoExecutionContactless as a JSON object with the keys
 * forced and reason. forced must be present and non-null, while reason may be null or absent. A
 * bitmask records whether reason was seen. If it was, the primary constructor is called. If not,
 * the class's synthetic default-arguments constructor is looked up by reflection, cached and
 * invoked, so that reason takes its declared default.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ParcelStatusUpdateRequestDtoExecutionContactlessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelStatusUpdateRequestDtoExecutionContactless>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forced", "reason")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forced")

    private val nullableContactlessDeliveryConfirmationSkipReasonAdapter: JsonAdapter<ContactlessDeliveryConfirmationSkipReason?>
            = moshi.adapter(ContactlessDeliveryConfirmationSkipReason::class.java, emptySet(), "reason")

    /**
     * Holds the cached reflective constructor. Volatile makes a lookup done on one thread visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ParcelStatusUpdateRequestDtoExecutionContactless>? = null

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequestDtoExecutionContactless {
        var forced: Boolean? = null
        var reason: ContactlessDeliveryConfirmationSkipReason? = null
        // Every bit set means every parameter still uses its default. Bit 1 (value 2) stands for
        // reason.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced", "forced", reader)
                1 -> {
                    reason = nullableContactlessDeliveryConfirmationSkipReasonAdapter.fromJson(reader)
                    // Clears bit 1: -1 and -3 gives -3, which is all ones except bit 1. This marks
                    // reason as supplied even when its JSON value is null.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // A mask of -3 means reason was present, so the ordinary constructor can take it directly.
        if (mask0 == -3) {
            return ParcelStatusUpdateRequestDtoExecutionContactless(
                    forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
                    reason = reason)
        } else {
            // The parameter list matches the default-arguments constructor: the two fields, the
            // Int mask and a marker, which is passed as null below.
            val localConstructor = constructorRef ?: ParcelStatusUpdateRequestDtoExecutionContactless::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    ContactlessDeliveryConfirmationSkipReason::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    forced ?: throw Util.missingProperty("forced", "forced", reader),
                    reason,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequestDtoExecutionContactless?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("reason")
        nullableContactlessDeliveryConfirmationSkipReasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(70) { append("GeneratedJsonAdapter(ParcelStatusUpdateRequestDtoExecutionContactless)") }
}
