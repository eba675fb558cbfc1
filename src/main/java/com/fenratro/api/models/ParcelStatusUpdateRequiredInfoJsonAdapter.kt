/*
 * Converts ParcelStatusUpdateRequiredInfo to and from JSON objects with Moshi. Each JSON key is
 * matched against a fixed name list, and each value goes through a delegate adapter that the Moshi
 * instance supplies at construction. fromJson gathers values into locals and keeps a bitmask of
 * which optional keys appeared. It then builds the object with the plain constructor when every
 * optional key arrived, and otherwise through a cached reflective constructor that fills in
 * defaults. toJson writes all ten properties in the same fixed order, each through its matching
 * adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParcelStatusUpdateRequiredInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelStatusUpdateRequiredInfo>() {
    @Volatile
    private var constructorRef: Constructor<ParcelStatusUpdateRequiredInfo>? = null

    /**
     * Order matters here. selectName returns the position of the matched name, so timestamp is 0
     * and deliveryQualitySurvey is 9, and fromJson clears bit 1 shl i for index i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timestamp",
            "failed",
            "metadata",
            "photo",
            "comment",
            "signature",
            "customerConcerns",
            "coords",
            "contactless",
            "deliveryQualitySurvey",
        )

    /**
     * Resolved for primitive double because timestamp is the one property that is neither nullable
     * nor defaulted.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "timestamp",
        )

    private val nullableFailedReasonDataDtoAdapter: JsonAdapter<FailedReasonDataDto?> =
        moshi.adapter(
            FailedReasonDataDto::class.java,
            emptySet(),
            "failed",
        )

    /**
     * Decodes metadata as a string-keyed map whose values keep whatever JSON shape they arrive in.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "metadata",
        )

    /**
     * Shared by photo and comment, since both are nullable strings; the "photo" argument only
     * labels this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "photo",
        )

    private val nullableParcelStatusUpdateRequiredInfoSignatureAdapter:
        JsonAdapter<ParcelStatusUpdateRequiredInfoSignature?> =
        moshi.adapter(
            ParcelStatusUpdateRequiredInfoSignature::class.java,
            emptySet(),
            "signature",
        )

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "customerConcerns",
        )

    private val nullableCurrentCoordinatesDtoAdapter: JsonAdapter<CurrentCoordinatesDto?> =
        moshi.adapter(
            CurrentCoordinatesDto::class.java,
            emptySet(),
            "coords",
        )

    private val nullableParcelStatusUpdateRequiredInfoContactlessAdapter:
        JsonAdapter<ParcelStatusUpdateRequiredInfoContactless?> =
        moshi.adapter(
            ParcelStatusUpdateRequiredInfoContactless::class.java,
            emptySet(),
            "contactless",
        )

    private val nullableParcelStatusUpdateRequiredInfoDeliveryQualitySurveyAdapter:
        JsonAdapter<ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey?> =
        moshi.adapter(
            ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey::class.java,
            emptySet(),
            "deliveryQualitySurvey",
        )

    /**
     * Capacity 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("ParcelStatusUpdateRequiredInfo").append(')') }

    /**
     * Reads one JSON object. Unknown keys are skipped, and a repeated key overwrites the earlier
     * value. A null or absent timestamp raises an error.
     */
    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequiredInfo {
        // Each bit still set marks an optional property that was absent and takes its default value.
        var mask0 = -1

        // The locals start null, but for optional fields the mask, not the null, decides whether a
        // default is used.
        var timestamp1: Double? = null
        var failed1: FailedReasonDataDto? = null
        var metadata1: Map<String, Any>? = null
        var photo1: String? = null
        var comment1: String? = null
        var signature1: ParcelStatusUpdateRequiredInfoSignature? = null
        var customerConcerns1: Map<String, String>? = null
        var coords1: CurrentCoordinatesDto? = null
        var contactless1: ParcelStatusUpdateRequiredInfoContactless? = null
        var deliveryQualitySurvey1: ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both consumed, so extra keys in the input do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for timestamp is rejected here with unexpectedNull; an absent
                    // key is caught later with missingProperty.
                    timestamp1 =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timestamp",
                                "timestamp",
                                reader,
                            )
                }

                1 -> {
                    failed1 = nullableFailedReasonDataDtoAdapter.fromJson(reader)
                    // Clearing bit 1 records that failed was present even if its value was JSON
                    // null, so an explicit null is kept instead of the default.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    metadata1 = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    photo1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    comment1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    signature1 = nullableParcelStatusUpdateRequiredInfoSignatureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    customerConcerns1 = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    coords1 = nullableCurrentCoordinatesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    contactless1 = nullableParcelStatusUpdateRequiredInfoContactlessAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    deliveryQualitySurvey1 =
                        nullableParcelStatusUpdateRequiredInfoDeliveryQualitySurveyAdapter
                            .fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc01 is -1 with bits 1 through 9 cleared, meaning every optional key appeared; bit
        // 0 (timestamp) is never cleared. Example: input holding only timestamp and photo leaves
        // mask0 at 0xfffffff7, which differs, so the reflective path runs.
        return if (mask0 == 0xfffffc01.toInt()) {
            ParcelStatusUpdateRequiredInfo(
                timestamp =
                    timestamp1
                        ?: throw Util.missingProperty(
                            "timestamp",
                            "timestamp",
                            reader,
                        ),
                failed = failed1,
                metadata = metadata1,
                photo = photo1,
                comment = comment1,
                signature = signature1,
                customerConcerns = customerConcerns1,
                coords = coords1,
                contactless = contactless1,
                deliveryQualitySurvey = deliveryQualitySurvey1,
            )
        } else {
            // This constructor takes the ten values, then the mask and a marker argument; mask
            // bits still set pick which parameters get their declared defaults.
            val localConstructor: Constructor<ParcelStatusUpdateRequiredInfo> =
                this.constructorRef ?:
                    ParcelStatusUpdateRequiredInfo::class.java.getDeclaredConstructor(
                        Double::class.javaPrimitiveType,
                        FailedReasonDataDto::class.java,
                        Map::class.java,
                        String::class.java,
                        String::class.java,
                        ParcelStatusUpdateRequiredInfoSignature::class.java,
                        Map::class.java,
                        CurrentCoordinatesDto::class.java,
                        ParcelStatusUpdateRequiredInfoContactless::class.java,
                        ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Timestamp must still be checked here because the mask never tracks it; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                timestamp1 ?: throw Util.missingProperty(
                    "timestamp",
                    "timestamp",
                    reader,
                ),
                failed1,
                metadata1,
                photo1,
                comment1,
                signature1,
                customerConcerns1,
                coords1,
                contactless1,
                deliveryQualitySurvey1,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelStatusUpdateRequiredInfo?,
    ) {
        // Null values are refused; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written, nulls included; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("timestamp")
        doubleAdapter.toJson(
            writer,
            value_.timestamp,
        )
        writer.name("failed")
        nullableFailedReasonDataDtoAdapter.toJson(
            writer,
            value_.failed,
        )
        writer.name("metadata")
        nullableMapOfStringAnyAdapter.toJson(
            writer,
            value_.metadata,
        )
        writer.name("photo")
        nullableStringAdapter.toJson(
            writer,
            value_.photo,
        )
        writer.name("comment")
        nullableStringAdapter.toJson(
            writer,
            value_.comment,
        )
        writer.name("signature")
        nullableParcelStatusUpdateRequiredInfoSignatureAdapter.toJson(
            writer,
            value_.signature,
        )
        writer.name("customerConcerns")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value_.customerConcerns,
        )
        writer.name("coords")
        nullableCurrentCoordinatesDtoAdapter.toJson(
            writer,
            value_.coords,
        )
        writer.name("contactless")
        nullableParcelStatusUpdateRequiredInfoContactlessAdapter.toJson(
            writer,
            value_.contactless,
        )
        writer.name("deliveryQualitySurvey")
        nullableParcelStatusUpdateRequiredInfoDeliveryQualitySurveyAdapter.toJson(
            writer,
            value_.deliveryQualitySurvey,
        )
        writer.endObject()
    }
}
