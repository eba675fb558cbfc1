/*
 * Reads and writes AcceptedTransportDocumentDto as a JSON object with keys senderId, reference,
 * status and reasonCode. fromJson reads the object once and matches each key by its index in
 * options. It skips unknown keys and keeps values in locals. A required field that is null in the
 * JSON fails at once, and one that is absent fails after the loop. mask0 records whether
 * reasonCode was seen, which decides between the plain constructor and the default-applying
 * constructor cached in constructorRef.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcceptedTransportDocumentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptedTransportDocumentDto>() {
    /**
     * The indexes here are the cases of fromJson's when, so reordering these names means
     * reordering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("senderId", "reference", "status", "reasonCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "senderId")

    private val transportDocumentVersionStatusAdapter: JsonAdapter<TransportDocumentVersionStatus> = moshi.adapter(TransportDocumentVersionStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reasonCode")

    @Volatile
    private var constructorRef: Constructor<AcceptedTransportDocumentDto>? = null

    override fun fromJson(reader: JsonReader): AcceptedTransportDocumentDto {
        reader.beginObject()
        var senderId: String? = null
        var reference: String? = null
        var status: TransportDocumentVersionStatus? = null
        var reasonCode: String? = null
        // -1 sets every bit, and a set bit tells the synthetic constructor to use that parameter's
        // default; bit 3 (value 8) belongs to reasonCode, the fourth parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId", "senderId", reader)
                }
                1 -> {
                    reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
                }
                2 -> {
                    status = transportDocumentVersionStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    reasonCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 even when the JSON value is null, so an explicit null is passed
                    // as given; -1 and 0xfffffff7 gives -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when reasonCode was present, so the ordinary constructor is enough; missing
        // required fields throw in the order senderId, reference, status.
        if (mask0 == 0xfffffff7.toInt()) {
            return AcceptedTransportDocumentDto(
                senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
                reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                reasonCode = reasonCode
            )
        }
        // Missing optional fields: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<AcceptedTransportDocumentDto> = this.constructorRef
            ?: AcceptedTransportDocumentDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                TransportDocumentVersionStatus::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: with reasonCode absent, mask0 stays -1 and bit 3 is set, so the default null is
        // applied; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
            reference ?: throw Util.missingProperty("reference", "reference", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            reasonCode,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptedTransportDocumentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senderId")
        stringAdapter.toJson(writer, value_.senderId)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("status")
        transportDocumentVersionStatusAdapter.toJson(writer, value_.status)
        // Written even when null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.name("reasonCode")
        nullableStringAdapter.toJson(writer, value_.reasonCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptedTransportDocumentDto)"
}
