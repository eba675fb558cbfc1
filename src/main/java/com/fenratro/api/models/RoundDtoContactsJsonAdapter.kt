/*
 * Converts RoundDtoContacts to and from a JSON object with the keys name and phone. fromJson
 * matches each key through options and reads its value with one shared nullable string adapter,
 * clearing a bit in mask0 for each key it sees. The mask then picks the direct constructor or the
 * reflective defaults constructor. toJson writes both keys back in the same order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundDtoContactsJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDtoContacts>() {
    /**
     * Position in this list is the selectName index, so 0 is name and 1 is phone, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "phone"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<RoundDtoContacts>? = null

    override fun fromJson(reader: JsonReader): RoundDtoContacts {
        reader.beginObject()
        var name: String? = null
        var phone: String? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe (-2); an explicit JSON null still
                    // counts as read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc (-4) means both bits were cleared, so nothing needs a default. With only name
        // read, mask0 stays -2 and bit 1 makes phone fall back to its default.
        return if (mask0 == 0xfffffffcL.toInt()) {
            RoundDtoContacts(
                name,
                phone
            )
        } else {
            // Kotlin's defaults constructor takes the values, then an Int mask whose set bits
            // select declared defaults, then a marker. It is looked up once and cached in the
            // volatile field, and a concurrent first call only repeats the lookup.
            val localConstructor: Constructor<RoundDtoContacts> = this.constructorRef
                ?: RoundDtoContacts::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                phone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoundDtoContacts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(RoundDtoContacts)") }
}
