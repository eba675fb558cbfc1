/*
 * Converts UpdateSequenceItemRequestDto to and from a JSON object with the keys "stopSequence" and
 * "_id", passing each value to a nullable adapter obtained from Moshi. fromJson reads the keys in
 * any order and skips unknown ones. It also records in a bit mask which of the two properties it
 * saw. When both were present it calls the primary constructor; otherwise it uses a cached
 * reflective constructor that takes the mask. toJson writes both keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateSequenceItemRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSequenceItemRequestDto>() {

    /**
     * selectName returns the index into this list: 0 for "stopSequence", 1 for "_id" (the id
     * property), and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stopSequence", "_id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "stopSequence"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; in a race two
     * threads may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateSequenceItemRequestDto>? = null

    override fun fromJson(reader: JsonReader): UpdateSequenceItemRequestDto {
        var id: String? = null
        // All bits start set; reading stopSequence clears bit 0 and reading id clears bit 1, even
        // when the value read is JSON null.
        var mask = -1
        var stopSequence: Int? = null

        reader.beginObject()
        var i: Int

        while (true) {
            if (!reader.hasNext()) {
                break
            }
            i = reader.selectName(options)
            if (i != -1) {
                if (i == 0) {
                    stopSequence = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                    continue
                }
                if (i == 1) {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. For example, {"_id":"a"}
        // leaves the mask at -1 and ~2 = -3, with bit 0 still set, and takes the reflective path.
        if (mask == -4) {
            return UpdateSequenceItemRequestDto(stopSequence, id)
        }
        var c: Constructor<UpdateSequenceItemRequestDto>? = this.constructorRef
        if (c == null) {
            // The parameters are the two properties, an int mask and a marker type, matching
            // Kotlin's synthetic default-arguments constructor; the trailing null in newInstance
            // fills the marker slot.
            c = UpdateSequenceItemRequestDto::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            c.also { this.constructorRef = it }
        }
        return c.newInstance(stopSequence, id, mask, null)
    }


    override fun toJson(writer: JsonWriter, value_: UpdateSequenceItemRequestDto?) {
        if (value_ == null) {
            // Accepts non-null values only; callers that may pass null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stopSequence")
        nullableIntAdapter.toJson(writer, value_.stopSequence)

        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateSequenceItemRequestDto)"
    }
}
