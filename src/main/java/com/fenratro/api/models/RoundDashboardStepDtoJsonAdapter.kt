/*
 * Converts RoundDashboardStepDto to and from JSON, reading keys in any order and skipping unknown
 * ones. A bit mask records whether status and parcel appeared. If both did, the primary
 * constructor is used; otherwise the cached reflective constructor receives the mask, and the
 * absent fields take their null defaults. toJson writes the three fields in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RoundDashboardStepDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoundDashboardStepDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "parcel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableDeliveryStatusAdapter: JsonAdapter<DeliveryStatus?> =
            moshi.adapter<DeliveryStatus?>(DeliveryStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "parcel")

    @Volatile
    private var constructorRef: Constructor<RoundDashboardStepDto>? = null

    override fun fromJson(reader: JsonReader): RoundDashboardStepDto? {
        var id: String? = null
        var status: DeliveryStatus? = null
        var parcel: String? = null
        // Bit 1 stands for status and bit 2 for parcel; bit 0, for id, is never cleared because id
        // has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for _id throws here; a missing _id throws missingProperty after
                // the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "_id", reader)
                1 -> {
                    status = nullableDeliveryStatusAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so an explicit null counts as
                    // present.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    parcel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means bits 1 and 2 were both cleared. Example: JSON with only _id and status
        // gives 0xfffffffd, so parcel's bit stays set and the reflective call gives parcel its
        // default, null.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return id?.let {
                RoundDashboardStepDto(
                        it,
                        status,
                        parcel
                )
            } ?: throw Util.missingProperty("id", "_id", reader)
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructorRef : Constructor<RoundDashboardStepDto>? = this.constructorRef
        if (localConstructorRef == null) {
            // The types must match the signature exactly: the three properties, an int for the
            // mask, then the marker type.
            localConstructorRef = RoundDashboardStepDto::class.java.getDeclaredConstructor(
                    String::class.java, DeliveryStatus::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        return localConstructorRef.newInstance(id ?: throw Util.missingProperty("id", "_id",
                reader), status, parcel, mask,
                /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: RoundDashboardStepDto?) {
        // A null value is refused; callers that need to write null use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableDeliveryStatusAdapter.toJson(writer, value_.status)
        writer.name("parcel")
        nullableStringAdapter.toJson(writer, value_.parcel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoundDashboardStepDto)"
    }
}
