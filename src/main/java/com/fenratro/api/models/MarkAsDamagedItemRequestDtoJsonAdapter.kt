/*
 * Converts MarkAsDamagedItemRequestDto to and from a one-key JSON object, requiring
 * pictureOfDamage to be present and non-null when reading.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MarkAsDamagedItemRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAsDamagedItemRequestDto>() {
    /**
     * With a single name in the list, selectName yields 0 for pictureOfDamage and -1 for every
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pictureOfDamage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "pictureOfDamage"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MarkAsDamagedItemRequestDto? {
        reader.beginObject()
        var pictureOfDamage: String? = null
        while (reader.hasNext()) {
            // Other keys are skipped along with their values; if pictureOfDamage repeats, the last
            // value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pictureOfDamage = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull, while an absent key reaches
                    // missingProperty after endObject.
                    if (pictureOfDamage == null) {
                        throw Util.unexpectedNull("pictureOfDamage", "pictureOfDamage", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (pictureOfDamage == null)
            throw Util.missingProperty("pictureOfDamage",
                "pictureOfDamage",
                reader)
        return MarkAsDamagedItemRequestDto(pictureOfDamage)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MarkAsDamagedItemRequestDto?) {
        // A null value throws; the message points callers to nullSafe().
        if (value_ != null) {
            // A non-null value produces an object with just the pictureOfDamage key.
            writer.beginObject()
            writer.name("pictureOfDamage")
            stringAdapter.toJson(writer, value_.pictureOfDamage)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 49 matches the length of the returned text.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(MarkAsDamagedItemRequestDto)") }
}
