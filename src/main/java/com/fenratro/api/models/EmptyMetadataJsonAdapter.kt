/*
 * Reads and writes EmptyMetadata as a JSON object holding one metadata map from string keys to
 * arbitrary values, decoded by Moshi's map adapter. A metadata value that is present must not be
 * null. If the key is absent, the defaults constructor supplies the class's empty map.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmptyMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptyMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    /**
     * The type is built as MutableMap<String, Any>, which on the JVM is the same java.util.Map
     * type that a Kotlin Map uses.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                Any::class.java), emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<EmptyMetadata>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("EmptyMetadata").append(')')
        }

    override fun fromJson(reader: JsonReader): EmptyMetadata {
        var metadata0: Map<String, Any>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metadata0 = mapOfStringAnyAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("metadata", "metadata", reader)
                    // Only bit 0 is in use, so the mask is set outright; it changes only after a
                    // non-null map has been stored.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // metadata0 cannot be null here, because the mask changed only after a non-null
        // assignment; the !! relies on that.
        if (mask0 == 0xfffffffe.toInt()) {
            return EmptyMetadata(
                metadata = metadata0!!
            )
        } else {
            // With no metadata key, mask0 is -1 and metadata0 is null; bit 0 tells the constructor
            // to ignore that null and use mapOf().
            val localConstructor: Constructor<EmptyMetadata> = this.constructorRef ?:
                    EmptyMetadata::class.java.getDeclaredConstructor(Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            return localConstructor.newInstance(
                metadata0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmptyMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        mapOfStringAnyAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
