/*
 * Converts SourceVersionsDTO to and from a JSON object with Moshi, matching keys against a
 * prepared name list and handing each value to a sub-adapter. The two version strings share one
 * String adapter, and the future minimum uses the VersionDTO adapter obtained from the same Moshi
 * instance. Reading rejects null values and absent keys, so a DTO is only built with all three
 * fields set.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SourceVersionsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SourceVersionsDTO>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimumVersion", "futureMinimumVersion", "recommendedVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "minimumVersion")

    private val versionDTOAdapter: JsonAdapter<VersionDTO> = moshi.adapter(VersionDTO::class.java, emptySet(), "futureMinimumVersion")

    override fun fromJson(reader: JsonReader): SourceVersionsDTO {
        var minimumVersion: String? = null
        var futureMinimumVersion: VersionDTO? = null
        var recommendedVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the list give -1 and are skipped with their values, so extra server
            // fields are ignored; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> minimumVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumVersion", "minimumVersion", reader)
                1 -> futureMinimumVersion = versionDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("futureMinimumVersion", "futureMinimumVersion",
                    reader)
                2 -> recommendedVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedVersion", "recommendedVersion", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than an unexpected null.
        return SourceVersionsDTO(
                minimumVersion = minimumVersion ?: throw Util.missingProperty("minimumVersion", "minimumVersion", reader),
                futureMinimumVersion = futureMinimumVersion ?: throw Util.missingProperty("futureMinimumVersion", "futureMinimumVersion", reader),
                recommendedVersion = recommendedVersion ?: throw Util.missingProperty("recommendedVersion", "recommendedVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SourceVersionsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumVersion")
        stringAdapter.toJson(writer, value_.minimumVersion)
        writer.name("futureMinimumVersion")
        versionDTOAdapter.toJson(writer, value_.futureMinimumVersion)
        writer.name("recommendedVersion")
        stringAdapter.toJson(writer, value_.recommendedVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SourceVersionsDTO").append(')')
    }
}
