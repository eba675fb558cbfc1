/*
 * Moshi adapter that reads and writes a ClientCallRequest as a JSON object with the keys parcelId
 * and date. It follows the same collect-then-validate scheme as the returned-items request
 * adapter. Known keys fill nullable locals in any order and unknown keys are skipped. Both fields
 * must be present and non-null, or reading throws.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ClientCallRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClientCallRequest>() {

    private val options = JsonReader.Options.of("parcelId", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parcelId")
    /**
     * Moshi has no built-in OffsetDateTime adapter, so the Moshi instance passed in must have one
     * registered. Otherwise this lookup fails when the adapter is built.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ClientCallRequest {
        reader.beginObject()
        var _parcelId: String? = null
        var _date: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _parcelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parcelId", "parcelId", reader)
                }

                1 -> {
                    _date = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }
            }
        }
        reader.endObject()
        val parcelId = _parcelId
            ?: throw Util.missingProperty("parcelId", "parcelId", reader)
        // For example, {"parcelId":"p1"} gets past the parcelId check and then throws
        // missingProperty here for date.
        val date = _date
            ?: throw Util.missingProperty("date", "date", reader)
        return ClientCallRequest(parcelId = parcelId, date = date)
    }

    override fun toJson(writer: JsonWriter, value_: ClientCallRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ClientCallRequest"})"
}
