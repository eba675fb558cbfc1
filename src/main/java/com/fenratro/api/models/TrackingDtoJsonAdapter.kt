/*
 * Maps TrackingDto to and from a JSON object with keys "user", "round", "platform", "deviceId" and
 * "location". fromJson collects values into nullable locals as keys arrive in any order and skips
 * unknown keys. Only after endObject, once it can tell which required keys were seen, does it
 * build the object. toJson emits all five keys in a fixed order. Each location entry is parsed by
 * the adapter Moshi supplies for TrackingDtoLocation.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TrackingDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackingDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "round", "platform",
            "deviceId", "location")

    /**
     * One String adapter serves user, round and platform; deviceId gets the separate nullable
     * adapter because a JSON null is allowed there.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "user")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    /**
     * Types.newParameterizedType builds List<TrackingDtoLocation> so Moshi can resolve the element
     * adapter; an empty array is accepted, and only a JSON null or a missing key fails.
     */
    private val listOfTrackingDtoLocationAdapter: JsonAdapter<List<TrackingDtoLocation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrackingDtoLocation::class.java),
            emptySet(), "location")

    override fun fromJson(reader: JsonReader): TrackingDto {
        var user: String? = null
        var round: String? = null
        var platform: String? = null
        var deviceId: String? = null
        var location: List<TrackingDtoLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> round = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("round", "round", reader)
                2 -> platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                // No null check: an explicit null and an absent key both leave deviceId null, and
                // it is passed to the constructor unchanged.
                3 -> deviceId = nullableStringAdapter.fromJson(reader)
                4 -> location = listOfTrackingDtoLocationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
            }
        }
        reader.endObject()
        return TrackingDto(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            round = round ?: throw Util.missingProperty("round", "round", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            deviceId = deviceId,
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("round")
        stringAdapter.toJson(writer, value_.round)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("location")
        listOfTrackingDtoLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the text's length, 11 characters of it the class name.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(TrackingDto)") }
}
