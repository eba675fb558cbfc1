/*
 * Converts a VersionDTO to and from a JSON object with "startDate" and "version" keys. Each field
 * is handled by a Moshi adapter looked up once in the constructor. fromJson accepts the keys in
 * any order and skips unknown ones. It rejects an explicit null for either field and requires both
 * fields before it builds the DTO. toJson writes the two fields back in a fixed order.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class VersionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VersionDTO>() {

    /**
     * selectName returns the index of the matched name in this list (0 for startDate, 1 for
     * version) or -1 for any other name, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "version")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): VersionDTO {
        var startDate: OffsetDateTime? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a repeated key overwrites the earlier
                // value, so the last occurrence wins.
                0 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader is positioned at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty rather
        // than building a partial DTO.
        return VersionDTO(
            startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionDTO?) {
        if (value == null) {
            // A null value is rejected even though the parameter is nullable; a nullSafe() wrapper
            // writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VersionDTO)"
    }
}
