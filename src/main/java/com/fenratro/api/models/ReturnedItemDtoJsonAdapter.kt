/*
 * Reads and writes ReturnedItemDto as a JSON object with four optional string keys, each of which
 * accepts JSON null. fromJson records in a bitmask which keys it saw. It calls the plain
 * constructor when all four appeared, and otherwise the Kotlin default-argument constructor, so
 * absent keys get the data class defaults rather than the null this adapter holds.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnedItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnedItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "barcode", "description", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    @Volatile
    private var constructorRef: Constructor<ReturnedItemDto>? = null

    override fun fromJson(reader: JsonReader): ReturnedItemDto {
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        var name: String? = null
        var barcode: String? = null
        var description: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all four keys clears bits 1, 2, 4 and 8, which leaves -1 with its low four bits
        // off, that is -16. Any other value means at least one key was missing.
        if (mask0 == -16) {
            return ReturnedItemDto(name, barcode, description, type)
        } else {
            val localConstructor = constructorRef ?: ReturnedItemDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
            // The trailing Int is the mask that tells Kotlin which parameters to replace with
            // defaults, and the null fills the DefaultConstructorMarker slot. For example, if only
            // "name" is seen, the mask is -2, so barcode, description and type take their
            // defaults.
            return localConstructor.newInstance(name, barcode, description, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReturnedItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(ReturnedItemDto)")
    }
}
