/*
 * Converts RoundSenders to and from a JSON object with the keys "reference" and "name", handing
 * each value to an adapter taken from the Moshi instance at construction. Reading accepts keys in
 * any order and skips unknown ones. It uses a bit mask to track whether "name" appeared: if it
 * did, the primary constructor is called; if not, a reflective defaults constructor is looked up
 * once, cached and used. Writing emits both keys in a fixed order and rejects a null value.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [RoundSenders] as JSON.
 */
class RoundSendersJsonAdapter(moshi: Moshi) : JsonAdapter<RoundSenders>() {

    /**
     * Cached after the first reflective lookup. It is volatile so other threads see the stored
     * constructor, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoundSenders>? = null

    /**
     * The order here fixes the selectName results matched below: 0 for "reference", 1 for "name",
     * and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "reference",
            "name"
        )

    private val nullableRoundReferenceAdapter: JsonAdapter<RoundReference?> =
        moshi.adapter(RoundReference::class.java, emptySet(), "reference")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RoundSenders {
        reader.beginObject()

        var reference: RoundReference? = null
        var name: String? = null
        // Bit 1 is cleared once "name" was read, so its default is not applied.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reference = this.nullableRoundReferenceAdapter.fromJson(reader)
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"name":"x"} the mask becomes -3 and this direct path runs; for {} it stays -1 and
        // the defaults path runs instead.
        if (mask == -3) {
            return RoundSenders(reference, name)
        }
        // Use the synthetic defaults constructor so missing values take their declared defaults.
        val localConstructor = this.constructorRef
            ?: RoundSenders::class.java.getDeclaredConstructor(
                RoundReference::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Reference has no declared default, so a
        // missing key leaves it null.
        return localConstructor.newInstance(reference, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RoundSenders?) {
        if (value != null) {
            writer.beginObject()

            writer.name("reference")
            this.nullableRoundReferenceAdapter.toJson(writer, value.reference)

            writer.name("name")
            this.nullableStringAdapter.toJson(writer, value.name)

            writer.endObject()
        } else {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                        ".nullSafe() to write nullable values."
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundSenders)"
}
