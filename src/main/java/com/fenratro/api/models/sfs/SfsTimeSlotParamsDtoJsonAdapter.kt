/*
 * Reads and writes SfsTimeSlotParamsDto as a JSON object with five keys, and every key is
 * required. fromJson keeps one nullable local per key while it walks the object, then checks that
 * each key was seen before it builds the DTO. toJson writes the same five keys back in a fixed
 * order. The two delegate adapters are built once from the given Moshi instance and reused on
 * every call, and the single String adapter serves hubId, start, stop and endpoint alike.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsTimeSlotParamsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsTimeSlotParamsDto>() {

    /**
     * The order of keys here sets the indexes that selectName returns, from hubId at 0 to endpoint
     * at 4, and these match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "hubId", "start", "stop", "address", "endpoint"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hubId")
    private val sfsAddressDtoAdapter: JsonAdapter<SfsAddressDto> =
        moshi.adapter(SfsAddressDto::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(SfsTimeSlotParamsDto)"

    /**
     * An explicit JSON null for any key fails at once inside the loop, but a key that never
     * appears fails only after endObject. If a key is repeated, the last value read is the one
     * kept.
     */
    override fun fromJson(reader: JsonReader): SfsTimeSlotParamsDto {
        var hubId: String? = null
        var start: String? = null
        var stop: String? = null
        var address: SfsAddressDto? = null
        var endpoint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hubId = stringAdapter.fromJson(reader)
                    if (hubId == null) {
                        throw Util.unexpectedNull(
                            "hubId", "hubId", reader
                        )
                    }

                }
                1 -> {
                    start = stringAdapter.fromJson(reader)
                    if (start == null) {
                        throw Util.unexpectedNull(
                            "start", "start", reader
                        )
                    }

                }
                2 -> {
                    stop = stringAdapter.fromJson(reader)
                    if (stop == null) {
                        throw Util.unexpectedNull(
                            "stop", "stop", reader
                        )
                    }

                }
                3 -> {
                    address = sfsAddressDtoAdapter.fromJson(reader)

                    if (address == null) {
                        throw Util.unexpectedNull(
                            "address", "address", reader
                        )
                    }
                }
                4 -> {
                    endpoint = stringAdapter.fromJson(reader)
                    if (endpoint == null) {
                        throw Util.unexpectedNull(
                            "endpoint", "endpoint", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, nested objects and arrays included, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // By this point every key that was seen carried a non-null value, so a null that remains
        // can only mean the key was absent. For example, an object without endpoint gets through
        // the loop and fails at the last check.
        if (hubId == null) {
            throw Util.missingProperty(
                "hubId", "hubId", reader
            )
        }

        if (start == null) {
            throw Util.missingProperty(
                "start", "start", reader
            )
        }

        if (stop == null) {
            throw Util.missingProperty(
                "stop", "stop", reader
            )
        }

        if (address == null) {
            throw Util.missingProperty(
                "address", "address", reader
            )
        }

        if (endpoint == null) {
            throw Util.missingProperty(
                "endpoint", "endpoint", reader
            )
        }
        // The null checks above let Kotlin smart-cast each local to its non-null type for this
        // call.
        return SfsTimeSlotParamsDto(
            hubId = hubId,
            start = start,
            stop = stop,
            address = address,
            endpoint = endpoint
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsTimeSlotParamsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hubId")
        stringAdapter.toJson(writer, value_.hubId)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("stop")
        stringAdapter.toJson(writer, value_.stop)
        writer.name("address")
        sfsAddressDtoAdapter.toJson(writer, value_.address)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.endObject()
    }
}
