/*
 * Converts UpdateTimesheetRequestDto to and from a JSON object whose only known key is "position".
 * fromJson skips every other key and records in a mask whether "position" appeared. If it did,
 * fromJson calls the constructor directly. Otherwise it uses the cached reflective
 * default-arguments constructor, so the declared default applies. toJson always writes the key
 * through the nullable PositionDto adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateTimesheetRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTimesheetRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("position")

    private val nullablePositionDtoAdapter: JsonAdapter<PositionDto?> = moshi.adapter(
        PositionDto::class.java,
        emptySet(),
        "position"
    )

    @Volatile
    private var constructorRef: Constructor<UpdateTimesheetRequestDto>? = null

    override fun fromJson(reader: JsonReader): UpdateTimesheetRequestDto {
        var position: PositionDto? = null
        // Bit 0 stays set until "position" is read; -2 means the key was read, even if its value
        // was JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    position = nullablePositionDtoAdapter.fromJson(reader)
                    // -2 equals 1.inv(), so this clears bit 0 only.
                    mask = mask and -2
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return UpdateTimesheetRequestDto(position)
        }
        // When the key is absent, the mask stays -1 and the default-arguments constructor gives
        // position its declared default of null, so {} yields the same result as
        // {"position":null}.
        var c: Constructor<UpdateTimesheetRequestDto>? = constructorRef
        if (c == null) {
            c = UpdateTimesheetRequestDto::class.java
                .getDeclaredConstructor(PositionDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            c.also { this.constructorRef = it }
        }
        return c.newInstance(position, mask, null)
    }


    override fun toJson(writer: JsonWriter, value_: UpdateTimesheetRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullablePositionDtoAdapter.toJson(writer, value_.position)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateTimesheetRequestDto)"
    }


}
