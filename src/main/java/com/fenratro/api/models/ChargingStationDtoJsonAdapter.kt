/*
 * Reads and writes ChargingStationDto as a JSON object with one optional address key. fromJson
 * tracks in a one-bit mask whether address appeared. If it did, the DTO is built directly; if not,
 * it goes through the defaults constructor, found by reflection and cached.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargingStationDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ChargingStationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<ChargingStationDto>? = null

    override fun fromJson(reader: JsonReader): ChargingStationDto {
        var address: String? = null
        // Bit 0 stands for address; starting at -1 leaves it set, meaning the default applies
        // unless the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This clears bit 0 even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning address was present.
        if (mask0 == -2) {
            return ChargingStationDto(
                address = address,
            )
        } else {
            @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The lookup runs only until the first result is stored in the volatile field. The
                // trailing Int and DefaultConstructorMarker parameters belong to the Kotlin
                // defaults constructor.
                constructorRef = ChargingStationDto::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(address,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargingStationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChargingStationDto").append(')')
    }
}
