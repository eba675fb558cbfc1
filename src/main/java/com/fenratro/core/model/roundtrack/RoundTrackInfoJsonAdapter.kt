/*
 * Converts RoundTrackInfo to and from a JSON object with the keys userId, roundId, platformId,
 * deviceId and location. fromJson reads keys in any order into nullable locals and skips unknown
 * keys. Only after the object closes does it check that the required keys arrived. toJson writes
 * the five keys in a fixed order. No property has a default, so the plain constructor is used.
 */
package com.fenratro.core.model.roundtrack

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoundTrackInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundTrackInfo>() {
    /**
     * The position of each name in this list is the case number used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "roundId", "platformId", "deviceId", "location")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Uses the same String type as stringAdapter; the difference is that fromJson accepts a null
     * from this one for deviceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Each list element is read and written by the adapter Moshi supplies for CurrentLocationInfo.
     */
    private val listOfCurrentLocationInfoAdapter: JsonAdapter<List<CurrentLocationInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CurrentLocationInfo::class.java), emptySet(),
            "location")

    override fun fromJson(reader: JsonReader): RoundTrackInfo {
        var userId: String? = null
        var roundId: String? = null
        var platformId: String? = null
        var deviceId: String? = null
        var location: List<CurrentLocationInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("userId", "userId", reader)

                1 -> roundId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("roundId", "roundId", reader)

                2 -> platformId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("platformId", "platformId", reader)

                // deviceId has neither a null check nor a missingProperty check, so both a JSON
                // null and an absent key leave it null.
                3 -> deviceId = nullableStringAdapter.fromJson(reader)
                4 -> location = listOfCurrentLocationInfoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after the whole object has been consumed;
        // userId is checked first.
        return RoundTrackInfo(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
            platformId = platformId ?: throw Util.missingProperty("platformId", "platformId", reader),
            deviceId = deviceId,
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RoundTrackInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("roundId")
        stringAdapter.toJson(writer, value.roundId)
        writer.name("platformId")
        stringAdapter.toJson(writer, value.platformId)
        writer.name("deviceId")
        // A null deviceId becomes a JSON null only if the writer serializes nulls; otherwise
        // Moshi's writer drops the name as well.
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("location")
        listOfCurrentLocationInfoAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 characters of prefix, 14 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RoundTrackInfo").append(')')
    }
}
