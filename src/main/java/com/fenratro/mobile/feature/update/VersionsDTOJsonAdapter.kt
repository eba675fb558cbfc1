/*
 * Reads and writes a VersionsDTO as a JSON object with a single "android" key. The key's value is
 * passed to a SourcesDTO adapter obtained from Moshi. Unknown keys are skipped. A null or absent
 * android value throws, and serialisation writes exactly that one key.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VersionsDTO>() {

    /**
     * The only known name, so selectName yields 0 for "android" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")
    private val sourcesDTOAdapter: JsonAdapter<SourcesDTO> = moshi.adapter(SourcesDTO::class.java, emptySet(), "android")

    override fun fromJson(reader: JsonReader): VersionsDTO {
        var android: SourcesDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws, and a repeated "android" key replaces the earlier
                // value.
                0 -> android = sourcesDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "android", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without an android value throws missingProperty.
        return VersionsDTO(
            android ?: throw Util.missingProperty("android", "android", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionsDTO?) {
        if (value == null) {
            // Null is rejected here; callers needing JSON null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        sourcesDTOAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VersionsDTO)"
    }
}
