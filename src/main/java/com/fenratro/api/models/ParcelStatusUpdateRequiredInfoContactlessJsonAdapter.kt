/*
 * Converts ParcelStatusUpdateRequiredInfoContactless to and from a JSON object with the keys
 * forced, reason and method, handing each value to an adapter taken from the given Moshi. fromJson
 * collects the keys in any order and tracks absent optional keys in a bit mask. It then uses the
 * plain constructor, or, when an optional key was absent, the reflective default-arguments
 * constructor cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ParcelStatusUpdateRequiredInfoContactlessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelStatusUpdateRequiredInfoContactless>() {
    /**
     * The key order here fixes the indices selectName returns: 0 for forced, 1 for reason, 2 for
     * method, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forced", "reason", "method")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "forced")

    private val nullableContactlessDeliveryConfirmationSkipReasonAdapter:
        JsonAdapter<ContactlessDeliveryConfirmationSkipReason?> =
            moshi.adapter(
                ContactlessDeliveryConfirmationSkipReason::class.java,
                emptySet(),
                "reason"
            )

    private val nullableContactlessMethodDtoAdapter: JsonAdapter<ContactlessMethodDto?> =
        moshi.adapter(ContactlessMethodDto::class.java, emptySet(), "method")

    /**
     * Filled on the first decode that needs defaults and reused after that; concurrent first calls
     * may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ParcelStatusUpdateRequiredInfoContactless>? = null

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequiredInfoContactless? {
        var forced: Boolean? = null
        var reason: ContactlessDeliveryConfirmationSkipReason? = null
        var method: ContactlessMethodDto? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    forced = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the required flag is rejected here; a missing key
                    // is caught later by missingProperty.
                    if (forced == null) throw Util.unexpectedNull("forced", "forced", reader)
                }
                1 -> {
                    reason = nullableContactlessDeliveryConfirmationSkipReasonAdapter.fromJson(reader)
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    method = nullableContactlessMethodDtoAdapter.fromJson(reader)
                    mask = mask and 0b0100.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned; a
                    // repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This matches only when bits 1 and 2 are both cleared, meaning reason and method were
        // both present and no defaults are needed. For example, if only reason is present the mask
        // is ...1101, so the reflective branch runs.
        return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1001.toInt()) {
            ParcelStatusUpdateRequiredInfoContactless(
                forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
                reason = reason,
                method = method)
        } else {
            val localConstructor = constructorRef ?: ParcelStatusUpdateRequiredInfoContactless::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                ContactlessDeliveryConfirmationSkipReason::class.java,
                ContactlessMethodDto::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters get their declared
            // defaults, so a still-set bit 2 makes method null; the trailing null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                forced ?: throw Util.missingProperty("forced", "forced", reader),
                reason,
                method,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequiredInfoContactless?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("reason")
        nullableContactlessDeliveryConfirmationSkipReasonAdapter.toJson(writer, value_.reason)
        writer.name("method")
        nullableContactlessMethodDtoAdapter.toJson(writer, value_.method)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParcelStatusUpdateRequiredInfoContactless)"
}
