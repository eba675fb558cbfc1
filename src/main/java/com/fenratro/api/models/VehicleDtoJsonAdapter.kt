/*
 * Reads and writes VehicleDto as a JSON object with the keys "_id" and "name", both nullable and
 * optional. fromJson records in mask0 which keys appeared. When both did, it calls the constructor
 * directly; otherwise it passes the mask to Kotlin's defaults constructor, which is found once by
 * reflection and cached in constructorRef.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<VehicleDto>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(VehicleDto)") }

    override fun fromJson(reader: JsonReader): VehicleDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // Bit 0 tracks id and bit 1 tracks name; each starts set, which means use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. Input with only "_id"
        // leaves mask0 at -2 and takes the reflective path, where name falls back to its default
        // of null.
        if (mask0 == -4) {
            return VehicleDto(
                id = id,
                name = name
            )
        } else {
            val localConstructor: Constructor<VehicleDto> = this.constructorRef ?:
                VehicleDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
