/*
 * Converts UpdateRoundRequestDto to and from JSON, handing metadata to a Map<String, Any> adapter,
 * failed to the FailedReasonDataDto adapter and the flag to a nullable Boolean adapter. fromJson
 * insists on a non-null metadata object and records in mask0 which optional keys were seen. Seeing
 * both lets it call the primary constructor, while missing either sends it to a cached reflective
 * constructor that fills in defaults. toJson writes all three keys in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateRoundRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateRoundRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata",
        "failed",
        "skipDigitalTransportDocument")

    /**
     * Values typed Any are decoded by Moshi's object adapter, so nested objects become maps,
     * arrays become lists and numbers become Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "metadata")

    private val nullableFailedReasonDataDtoAdapter: JsonAdapter<FailedReasonDataDto?> =
        moshi.adapter(FailedReasonDataDto::class.java, emptySet(), "failed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "skipDigitalTransportDocument")

    @Volatile
    private var constructorRef: Constructor<UpdateRoundRequestDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateRoundRequestDto)"

    override fun fromJson(reader: JsonReader): UpdateRoundRequestDto {
        var metadata: Map<String, Any>? = null
        var failed: FailedReasonDataDto? = null
        var skipDigitalTransportDocument: Boolean? = null
        // Each cleared bit marks an optional property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // metadata may be an empty object but not null; a JSON null throws here.
                0 -> metadata = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                // failed and skipDigitalTransportDocument sit at parameter positions 1 and 2, so
                // they clear bits 1 and 2; together that leaves 0xfffffff9, the value checked
                // after the loop.
                1 -> {
                    failed = nullableFailedReasonDataDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    skipDigitalTransportDocument = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys other than the three listed are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffff9.toInt()) {
            return UpdateRoundRequestDto(
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                failed,
                skipDigitalTransportDocument,
            )
        } else {
            val localConstructor: Constructor<UpdateRoundRequestDto> = this.constructorRef
                ?: UpdateRoundRequestDto::class.java.getDeclaredConstructor(
                    Map::class.java,
                    FailedReasonDataDto::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: with only failed present, mask0 is 0xfffffffd, so bit 2 stays set and
            // skipDigitalTransportDocument gets its default of null.
            return localConstructor.newInstance(
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                failed,
                skipDigitalTransportDocument,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateRoundRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        mapOfStringAnyAdapter.toJson(writer, value_.metadata)
        writer.name("failed")
        nullableFailedReasonDataDtoAdapter.toJson(writer, value_.failed)
        writer.name("skipDigitalTransportDocument")
        nullableBooleanAdapter.toJson(writer, value_.skipDigitalTransportDocument)
        writer.endObject()
    }
}
