/*
 * Converts SfsTimeslotConstraints to and from a JSON object whose three keys are all optional.
 * fromJson assigns each key it recognises and skips the rest. toJson writes all three names every
 * time. Unlike the adapters for required fields, nothing here checks for an absent key or a JSON
 * null.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SfsTimeslotConstraintsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsTimeslotConstraints>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("capacity", "serviceTime", "dimensions")

    /**
     * This adapter is built on the boxed Integer class so that it can return null, and capacity
     * and serviceTime share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "capacity")
    /**
     * The Map<String, String> type is assembled at runtime with Types, because a class literal
     * alone cannot carry type arguments.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "dimensions"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SfsTimeslotConstraints)"

    override fun fromJson(reader: JsonReader): SfsTimeslotConstraints {
        var capacity: Int? = null
        var serviceTime: Int? = null
        var dimensions: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> capacity = nullableIntAdapter.fromJson(reader)
                1 -> serviceTime = nullableIntAdapter.fromJson(reader)
                2 -> dimensions = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and an explicit null both leave the local null, so the two cases give the
        // same result. For example, {} gives null for all three fields.
        return SfsTimeslotConstraints(
            capacity = capacity,
            serviceTime = serviceTime,
            dimensions = dimensions
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsTimeslotConstraints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value_.capacity)
        writer.name("serviceTime")
        nullableIntAdapter.toJson(writer, value_.serviceTime)
        writer.name("dimensions")
        nullableMapOfStringStringAdapter.toJson(writer, value_.dimensions)
        writer.endObject()
    }
}
