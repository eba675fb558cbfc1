/*
 * Converts between SfsCreateTaskGeometryTypeDto and a JSON object in which the "type" string and
 * the "geometry" number array are both required. fromJson collects the two values into local
 * nullables and skips other keys. It rejects an explicit null as soon as the value is read, but a
 * missing key only after the whole object is consumed. toJson writes both keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsCreateTaskGeometryTypeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskGeometryTypeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "geometry")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfDoubleAdapter: JsonAdapter<List<Double>>
    /**
     * Built in init because the List<Double> type must first be assembled with
     * Types.newParameterizedType; the boxed Double matches the element type of a Kotlin
     * List<Double>.
     */
    init {
        val type = Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        listOfDoubleAdapter =
            moshi.adapter(type, emptySet(), "geometry")
    }

    override fun fromJson(reader: JsonReader): SfsCreateTaskGeometryTypeDto {
        var type: String? = null
        var geometry: List<Double>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "type" fails here, e.g. {"type":null,...} throws before the
                    // rest of the object is read.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    // An explicit null array is rejected, but an empty array [] is accepted as an
                    // empty geometry list.
                    geometry = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "geometry", "geometry", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"Point","geometry":[1.0,2.0]} builds the object, while {"type":"Point"}
        // reaches here with geometry still null and throws missingProperty for "geometry".
        return SfsCreateTaskGeometryTypeDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskGeometryTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("geometry")
        listOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskGeometryTypeDto)"
}
