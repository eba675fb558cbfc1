/*
 * Converts SfsConfigDto to and from a JSON object whose keys google and google-restricted map to
 * the properties google and googleRestricted. fromJson collects each key into a nullable local,
 * skips unknown keys, and builds the DTO once the object ends. toJson writes both keys back under
 * their JSON spellings.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsConfigDto>() {
    /**
     * Index 0 is google and index 1 is google-restricted; the branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("google", "google-restricted")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "google")

    override fun fromJson(reader: JsonReader): SfsConfigDto {
        reader.beginObject()
        var google: String? = null
        var googleRestricted: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    google = stringAdapter.fromJson(reader)
                    if (google == null) {
                        throw Util.unexpectedNull("google", "google", reader)
                    }
                }
                1 -> {
                    googleRestricted = stringAdapter.fromJson(reader)
                    if (googleRestricted == null) {
                        // The property name and the JSON key are passed separately because they
                        // differ for this field.
                        throw Util.unexpectedNull("googleRestricted", "google-restricted", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both keys are required, and a missing one throws missingProperty only after the whole
        // object has been read.
        return SfsConfigDto(
            google = google ?: throw Util.missingProperty("google", "google", reader),
            googleRestricted = googleRestricted ?: throw Util.missingProperty("googleRestricted", "google-restricted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("google")
        stringAdapter.toJson(writer, value_.google)
        // This writes the hyphenated key rather than the property name, so the output can be read
        // back by fromJson.
        writer.name("google-restricted")
        stringAdapter.toJson(writer, value_.googleRestricted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsConfigDto)"
}
