/*
 * Reads and writes DriverDto as a JSON object keyed _id, lastName, firstName and picture. The
 * three string fields are required: an explicit null fails at once, and an absent key fails after
 * the object ends. picture is optional. A mask records whether it appeared, so that an absent
 * picture takes the default declared in DriverDto.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriverDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "lastName", "firstName",
            "picture")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "picture")

    @Volatile
    private var constructorRef: Constructor<DriverDto>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("DriverDto").append(')')
        }

    override fun fromJson(reader: JsonReader): DriverDto {
        var id: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var picture: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected here, with the JSON name _id given alongside the
                // property name in the error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastName", "lastName", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "firstName", reader)
                3 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    // The mask is assigned rather than having a bit cleared, which works because
                    // picture is the only defaulted parameter; bit 3 is its position in the
                    // constructor.
                    mask0 = 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only if picture was seen, even as null; the direct call then
        // passes it through, so "picture": null yields null.
        if (mask0 == 0xfffffff7.toInt()) {
            return DriverDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                        reader),
                picture = picture
            )
        } else {
            // Without a picture key, mask0 stays -1 and bit 3 is set, so the defaults constructor
            // gives picture its declared null; the required fields are still checked before
            // newInstance.
            val localConstructor: Constructor<DriverDto> = this.constructorRef ?:
                    DriverDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                picture,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written on every call; whether a null picture appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }
}
