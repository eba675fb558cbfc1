/*
 * Converts FailedReasonDataDto to and from a JSON object with a required "reason" string and four
 * optional strings. fromJson fills locals from recognised names and skips unknown ones. It also
 * keeps a bit mask of which optional names were seen. Afterwards it picks either the ordinary
 * constructor or a reflective one that applies defaults for unseen names; that constructor is
 * looked up once and kept in constructorRef. toJson writes all five names in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FailedReasonDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FailedReasonDataDto>() {
    /**
     * Positions in this list are the indices matched by fromJson's when branches, so reordering it
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reason",
        "reasonId",
        "custom",
        "externalId",
        "picture"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reasonId")

    @Volatile
    private var constructorRef: Constructor<FailedReasonDataDto>? = null

    override fun fromJson(reader: JsonReader): FailedReasonDataDto? {
        var reason: String? = null
        var reasonId: String? = null
        var custom: String? = null
        var externalId: String? = null
        var picture: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "reason" throws at once rather than waiting for the
                // missing-property check; a repeated name simply overwrites the earlier value.
                0 -> reason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "reason",
                                "reason",
                                reader
                        )
                // Each optional name clears its own bit: reasonId bit 1, custom bit 2, externalId
                // bit 3, picture bit 4; bit 0 belongs to reason and is never cleared.
                1 -> {
                    reasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    custom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning all four optional names were present.
        // Example: reading only reasonId and picture gives 0xffffffed, so the else branch runs
        // with bits 2 and 3 still set, and custom and externalId take their defaults.
        return if (mask0 == 0xffffffe1.toInt()) {
            FailedReasonDataDto(
                    reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                    reasonId = reasonId,
                    custom = custom,
                    externalId = externalId,
                    picture = picture
            )
        } else {
            val localConstructor: Constructor<FailedReasonDataDto> =
                    this.constructorRef ?:
                    FailedReasonDataDto::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The reason check runs before the call, so an absent reason throws on this path too;
            // bit 0 staying set changes nothing because reason has no default.
            localConstructor.newInstance(
                    /* reason = */reason ?: throw Util.missingProperty("reason", "reason", reader),
                    /* reasonId = */reasonId,
                    /* custom = */custom,
                    /* externalId = */externalId,
                    /* picture = */picture,
                    /* mask0 = */mask0,
                    /* constructorMarker = */null
            )
        }
    }

    /**
     * Null optional values are handed to nullableStringAdapter rather than skipped; whether they
     * appear in the output is left to the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: FailedReasonDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("reasonId")
        nullableStringAdapter.toJson(writer, value_.reasonId)
        writer.name("custom")
        nullableStringAdapter.toJson(writer, value_.custom)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FailedReasonDataDto").append(')')
    }
}
