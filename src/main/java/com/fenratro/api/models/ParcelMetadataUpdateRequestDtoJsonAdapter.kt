/*
 * Converts ParcelMetadataUpdateRequestDto to and from a JSON object with a single optional key,
 * metadata, whose value is a map from strings to arbitrary JSON values. The map adapter is
 * requested with the JSON qualifier annotations found on the DTO's metadata field, so a qualifier
 * placed there changes how the map is read and written. If the key is absent, fromJson builds the
 * object through the cached synthetic constructor, which applies the property's default.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParcelMetadataUpdateRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelMetadataUpdateRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    /**
     * getFieldJsonQualifierAnnotations looks the field up by the name "metadata", so that string
     * has to follow any rename of the property.
     */
    private val nullableMapOfStringNullableAnyAtSerializeNullsAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            Types.getFieldJsonQualifierAnnotations(ParcelMetadataUpdateRequestDto::class.java, "metadata"), "metadata")

    @Volatile
    private var constructorRef: Constructor<ParcelMetadataUpdateRequestDto>? = null

    override fun fromJson(reader: JsonReader): ParcelMetadataUpdateRequestDto {
        var metadata: Map<String, Any?>? = null
        // Only bit 0 is used, and it is cleared when metadata is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metadata = nullableMapOfStringNullableAnyAtSerializeNullsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key was present, even with a null value; the plain constructor then
        // receives exactly what was read.
        if (mask == 0xfffffffe.toInt()) {
            return ParcelMetadataUpdateRequestDto(
                metadata = metadata,
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ParcelMetadataUpdateRequestDto> = constructorRef ?: ParcelMetadataUpdateRequestDto::class.java
            .getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // Here the mask is still -1, so the constructor ignores the null passed for metadata and
        // uses its default.
        return localConstructor.newInstance(
            metadata,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParcelMetadataUpdateRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        nullableMapOfStringNullableAnyAtSerializeNullsAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParcelMetadataUpdateRequestDto)"
}
