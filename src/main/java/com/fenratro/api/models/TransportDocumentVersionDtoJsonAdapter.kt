/*
 * Converts TransportDocumentVersionDto to and from JSON with Moshi, handing each property to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order into
 * local variables, rejects a null or missing version, status or generatedAt, and records in mask0
 * which of the four nullable properties appeared. When all four appeared the DTO is built through
 * its primary constructor; otherwise a reflectively found constructor receives mask0 so Kotlin
 * substitutes defaults for the absent ones. toJson writes all seven properties in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TransportDocumentVersionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransportDocumentVersionDto>() {
    /**
     * The index of each name here is the branch number in fromJson's when; reordering these names
     * without renumbering those branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
        "status",
        "displayName",
        "generatedAt",
        "reasonCode",
        "sizeBytes",
        "qrUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "version")

    private val transportDocumentVersionStatusAdapter: JsonAdapter<TransportDocumentVersionStatus> =
        moshi.adapter(TransportDocumentVersionStatus::class.java, emptySet(), "status")

    /**
     * Shared by displayName, reasonCode and qrUrl, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "generatedAt")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "sizeBytes")

    /**
     * Reflective constructor, looked up only when an optional property is absent and then reused;
     * concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<TransportDocumentVersionDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TransportDocumentVersionDto)"

    override fun fromJson(reader: JsonReader): TransportDocumentVersionDto {
        var version: Int? = null
        var status: TransportDocumentVersionStatus? = null
        var displayName: String? = null
        var generatedAt: OffsetDateTime? = null
        var reasonCode: String? = null
        var sizeBytes: Long? = null
        var qrUrl: String? = null
        // Each cleared bit marks an optional property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property throws here at once, whereas an absent key
                // is only caught after the loop by missingProperty.
                0 -> version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> status = transportDocumentVersionStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                // Bit positions follow constructor parameter order, so displayName at position 2
                // clears bit 2 (0xfffffffb); an explicit JSON null still clears it, so null is
                // passed rather than the default.
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> generatedAt = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("generatedAt", "generatedAt", reader)
                4 -> {
                    reasonCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sizeBytes = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    qrUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unrecognized keys, for which selectName returns -1, are skipped together
                    // with their values, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xffffff8b.toInt()) {
            // Reached when mask0 is 0xffffff8b, which is -1 with bits 2, 4, 5 and 6 cleared; an
            // unread optional key leaves its bit set and sends control to the else branch.
            return TransportDocumentVersionDto(
                version ?: throw Util.missingProperty("version", "version", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                displayName,
                generatedAt ?: throw Util.missingProperty("generatedAt", "generatedAt", reader),
                reasonCode,
                sizeBytes,
                qrUrl,
            )
        } else {
            // The lookup signature is the seven property types plus an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, matching Kotlin's synthetic default-arguments
            // constructor; version uses the primitive int type.
            val localConstructor: Constructor<TransportDocumentVersionDto> = this.constructorRef
                ?: TransportDocumentVersionDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    TransportDocumentVersionStatus::class.java,
                    String::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell that constructor to use the declared default for the matching
            // parameter, and the trailing null fills the marker slot. Example: if only qrUrl is
            // missing, mask0 is 0xffffffcb and bit 6 selects qrUrl's default.
            return localConstructor.newInstance(
                version ?: throw Util.missingProperty("version", "version", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                displayName,
                generatedAt ?: throw Util.missingProperty("generatedAt", "generatedAt", reader),
                reasonCode,
                sizeBytes,
                qrUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransportDocumentVersionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in this order every time; a null optional value goes through
        // the writer's null handling, which in Moshi also drops the name unless serializeNulls is
        // on.
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("status")
        transportDocumentVersionStatusAdapter.toJson(writer, value_.status)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("generatedAt")
        offsetDateTimeAdapter.toJson(writer, value_.generatedAt)
        writer.name("reasonCode")
        nullableStringAdapter.toJson(writer, value_.reasonCode)
        writer.name("sizeBytes")
        nullableLongAdapter.toJson(writer, value_.sizeBytes)
        writer.name("qrUrl")
        nullableStringAdapter.toJson(writer, value_.qrUrl)
        writer.endObject()
    }
}
