/*
 * Moshi JsonAdapter that reads and writes RecipientIdentificationDto key by key. The constructor
 * resolves one delegate adapter per property from the given Moshi, and fromJson and toJson send
 * each field through them. Reading gathers values into nullable locals and records in mask0 which
 * defaulted properties (reason, coords) appeared. It then calls either the primary constructor or
 * the cached synthetic defaults constructor, so absent properties take their Kotlin defaults.
 * Missing or null required fields raise errors built by Util.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecipientIdentificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecipientIdentificationDto>() {
    /**
     * Key order fixes the indices selectName returns: forced 0, method 1, reason 2, timestamp 3,
     * coords 4, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forced", "method",
            "reason", "timestamp", "coords")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "forced")

    private val contactlessMethodDtoAdapter: JsonAdapter<ContactlessMethodDto> =
            moshi.adapter(ContactlessMethodDto::class.java, emptySet(), "method")

    private val nullableContactlessDeliveryConfirmationSkipReasonAdapter:
            JsonAdapter<ContactlessDeliveryConfirmationSkipReason?> =
            moshi.adapter(ContactlessDeliveryConfirmationSkipReason::class.java, emptySet(), "reason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    private val nullableCurrentCoordinatesDtoAdapter: JsonAdapter<CurrentCoordinatesDto?> =
            moshi.adapter(CurrentCoordinatesDto::class.java, emptySet(), "coords")

    @Volatile
    private var constructorRef: Constructor<RecipientIdentificationDto>? = null

    public override fun fromJson(reader: JsonReader): RecipientIdentificationDto {
        var forced: Boolean? = null
        var method: ContactlessMethodDto? = null
        var reason: ContactlessDeliveryConfirmationSkipReason? = null
        var timestamp: Long? = null
        var coords: CurrentCoordinatesDto? = null
        // Bit mask in the layout Kotlin's synthetic defaults constructor expects, where a set bit
        // means use the default; it starts as all ones, and only bits 2 (reason) and 4 (coords)
        // are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    // Unknown keys are consumed with their values and ignored, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here at the value, rather
                    // than later as a missing property.
                    forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced",
                            "forced", reader)
                }
                1 -> {
                    method = contactlessMethodDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "method", "method", reader)
                }
                2 -> {
                    reason =
                            nullableContactlessDeliveryConfirmationSkipReasonAdapter.fromJson(reader)
                    // Clearing bit 2 marks reason as present; an explicit JSON null still counts
                    // as present and is passed through as null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                }
                4 -> {
                    coords = nullableCurrentCoordinatesDtoAdapter.fromJson(reader)
                    // Clearing bit 4 marks coords as present, whether or not its value is null.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffeb is -1 with bits 2 and 4 cleared, so this holds only when both keys appeared;
        // for example, sending reason without coords leaves mask0 at 0xfffffffb and takes the
        // reflective branch with bit 4 still set.
        if (mask0 == 0xffffffeb.toInt()) {
            // All parameters with defaults are present.
            return RecipientIdentificationDto(
                forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
                method = method ?: throw Util.missingProperty("method", "method", reader),
                reason = reason,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                coords = coords
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RecipientIdentificationDto::class.java.getDeclaredConstructor(Boolean::class.java,
                        ContactlessMethodDto::class.java,
                        ContactlessDeliveryConfirmationSkipReason::class.java,
                        Long::class.java,
                        CurrentCoordinatesDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker;
            // slots whose bit is set receive their Kotlin defaults, and required fields are still
            // checked before the call.
            return localConstructor.newInstance(
                forced ?: throw Util.missingProperty("forced", "forced", reader),
                method ?: throw Util.missingProperty("method", "method", reader),
                reason,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                coords,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written in declaration order, nullable ones included, each through its
     * delegate adapter; a null DTO is rejected.
     */
    public override fun toJson(writer: JsonWriter, `value_`: RecipientIdentificationDto?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forced")
        booleanAdapter.toJson(writer, `value_`.forced)
        writer.name("method")
        contactlessMethodDtoAdapter.toJson(writer, `value_`.method)
        writer.name("reason")
        nullableContactlessDeliveryConfirmationSkipReasonAdapter.toJson(writer, `value_`.reason)
        writer.name("timestamp")
        longAdapter.toJson(writer, `value_`.timestamp)
        writer.name("coords")
        nullableCurrentCoordinatesDtoAdapter.toJson(writer, `value_`.coords)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(48) { append("GeneratedJsonAdapter(RecipientIdentificationDto)") }
}
