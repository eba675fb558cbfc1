/*
 * Converts RoundStepDriverRequiresDto objects to and from JSON objects with Moshi, for fifteen
 * nullable fields: thirteen Booleans and two ContactlessMethodDto values. Reading matches each key
 * against a fixed name table and decodes its value with one of two delegate adapters. It also
 * records in a bit mask which keys appeared. That mask decides whether the DTO is built through
 * its plain constructor or through a defaults constructor found by reflection, which is cached in
 * a field shared across calls. Writing emits the fields by name in the same fixed order, using the
 * same two delegate adapters.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only during construction, to look up the delegate adapters; the instance
 * itself is not kept as a property.
 */
class RoundStepDriverRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoundStepDriverRequiresDto>() {
    /**
     * Position in this list is the index selectName returns, so the order must stay aligned with
     * the when branches in fromJson and with the bit each branch clears; reordering names without
     * moving branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "prepCheckList", "prepBatchScanItems", "batchScanItems", "prepScan", "scan",
            "signature", "signatureAndComment",
            "signatureAndItemConcerns", "contactless", "contactlessMethod", "recipientIdentification",
            "recipientIdentificationMethod", "deliveryQualitySurvey", "comment", "photo"
        )
    /**
     * One adapter serves all thirteen Boolean fields; asking for the boxed type gives Moshi's
     * null-safe Boolean adapter, so JSON null reads and writes as Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "prepCheckList")
    /**
     * Shared by contactlessMethod and recipientIdentificationMethod, which both decode to
     * ContactlessMethodDto.
     */
    private val nullableContactlessMethodDtoAdapter: JsonAdapter<ContactlessMethodDto?> =
        moshi.adapter(
            ContactlessMethodDto::class.java, kotlin.collections.emptySet(),
            "contactlessMethod"
        )

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile so a reference
     * stored by one thread is seen by others, though threads that race may each perform the lookup
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<RoundStepDriverRequiresDto>? = null
    /**
     * Returns a constant label naming the target type and reads no instance state.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RoundStepDriverRequiresDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RoundStepDriverRequiresDto {
        // Expects the next token to be a JSON object; any other token makes beginObject throw
        // before any field is read.
        reader.beginObject()
        var prepCheckList: Boolean? = null
        var prepBatchScanItems: Boolean? = null
        var batchScanItems: Boolean? = null
        var prepScan: Boolean? = null
        var scan: Boolean? = null
        var signature: Boolean? = null
        var signatureAndComment: Boolean? = null
        var signatureAndItemConcerns: Boolean? = null
        var contactless: Boolean? = null
        var contactlessMethod: ContactlessMethodDto? = null
        var recipientIdentification: Boolean? = null
        var recipientIdentificationMethod: ContactlessMethodDto? = null
        var deliveryQualitySurvey: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        // All 32 bits start set, and each field read clears its own bit, bits 0 through 14 in
        // name-table order, so a bit that is still set means that key never appeared; for example,
        // an object holding only scan clears bit 4 and leaves 0xFFFFFFEF.
        var mask0 = -1
        // Each pass consumes exactly one name/value pair, either decoding it or skipping it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are skipped together with their values, so extra
                    // fields in the input don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A key given as JSON null still clears its bit, so the DTO receives an explicit
                // null rather than its default; a repeated key overwrites the earlier value and
                // clears the same bit again.
                0 -> {
                    prepCheckList = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_FE.toInt()
                }

                1 -> {
                    prepBatchScanItems = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_FD.toInt()
                }

                2 -> {
                    batchScanItems = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_FB.toInt()
                }

                3 -> {
                    prepScan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_F7.toInt()
                }

                4 -> {
                    scan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_EF.toInt()
                }

                5 -> {
                    signature = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_DF.toInt()
                }

                6 -> {
                    signatureAndComment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_BF.toInt()
                }

                7 -> {
                    signatureAndItemConcerns = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FF_7F.toInt()
                }

                // From here the masks move into the second byte: case 8 clears bit 8 (0x100), and
                // so on up to bit 14 in case 14.
                8 -> {
                    contactless = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FE_FF.toInt()
                }

                9 -> {
                    // Although the two method fields share one adapter, they keep separate bits, 9
                    // and 11, so each can fall back to its own default.
                    contactlessMethod = nullableContactlessMethodDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FD_FF.toInt()
                }

                10 -> {
                    recipientIdentification = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_FB_FF.toInt()
                }

                11 -> {
                    recipientIdentificationMethod =
                        nullableContactlessMethodDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_F7_FF.toInt()
                }

                12 -> {
                    deliveryQualitySurvey = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_EF_FF.toInt()
                }

                13 -> {
                    comment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_DF_FF.toInt()
                }

                14 -> {
                    photo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF_FF_BF_FF.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader is left positioned after this object.
        reader.endObject()
        // All fields present: the primary constructor can be called directly.
        if (mask0 == 0xFF_FF_80_00.toInt()) {
            // No default is needed on this path, so no reflection runs; once bits 0 to 14 are all
            // cleared, the mask equals 0xFFFF8000.
            return RoundStepDriverRequiresDto(
                prepCheckList,
                prepBatchScanItems,
                batchScanItems,
                prepScan,
                scan,
                signature,
                signatureAndComment,
                signatureAndItemConcerns,
                contactless,
                contactlessMethod,
                recipientIdentification,
                recipientIdentificationMethod,
                deliveryQualitySurvey,
                comment,
                photo
            )
        } else {
            // Kotlin compiles a constructor with default arguments into an extra synthetic one
            // that takes the same parameters plus an Int mask and a marker; the lookup lists those
            // exact types, so adding, removing or retyping a DTO field must change this list too.
            val localConstructor: Constructor<RoundStepDriverRequiresDto> =
                this.constructorRef ?: RoundStepDriverRequiresDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ContactlessMethodDto::class.java,
                    Boolean::class.javaObjectType,
                    ContactlessMethodDto::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Storing the result means later partial objects skip the reflective lookup.
                    this.constructorRef = it
                }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults: each bit still set selects the default, and each cleared bit keeps the
            // decoded value; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                prepCheckList,
                prepBatchScanItems,
                batchScanItems,
                prepScan,
                scan,
                signature,
                signatureAndComment,
                signatureAndItemConcerns,
                contactless,
                contactlessMethod,
                recipientIdentification,
                recipientIdentificationMethod,
                deliveryQualitySurvey,
                comment,
                photo,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field under its JSON key in name-table order, including null ones; whether a
     * null value actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RoundStepDriverRequiresDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prepCheckList")
        nullableBooleanAdapter.toJson(writer, value_.prepCheckList)
        writer.name("prepBatchScanItems")
        nullableBooleanAdapter.toJson(writer, value_.prepBatchScanItems)
        writer.name("batchScanItems")
        nullableBooleanAdapter.toJson(writer, value_.batchScanItems)
        writer.name("prepScan")
        nullableBooleanAdapter.toJson(writer, value_.prepScan)
        writer.name("scan")
        nullableBooleanAdapter.toJson(writer, value_.scan)
        writer.name("signature")
        nullableBooleanAdapter.toJson(writer, value_.signature)
        writer.name("signatureAndComment")
        nullableBooleanAdapter.toJson(writer, value_.signatureAndComment)
        writer.name("signatureAndItemConcerns")
        nullableBooleanAdapter.toJson(writer, value_.signatureAndItemConcerns)
        writer.name("contactless")
        nullableBooleanAdapter.toJson(writer, value_.contactless)
        writer.name("contactlessMethod")
        nullableContactlessMethodDtoAdapter.toJson(writer, value_.contactlessMethod)
        writer.name("recipientIdentification")
        nullableBooleanAdapter.toJson(writer, value_.recipientIdentification)
        writer.name("recipientIdentificationMethod")
        nullableContactlessMethodDtoAdapter.toJson(writer, value_.recipientIdentificationMethod)
        writer.name("deliveryQualitySurvey")
        nullableBooleanAdapter.toJson(writer, value_.deliveryQualitySurvey)
        writer.name("comment")
        nullableBooleanAdapter.toJson(writer, value_.comment)
        writer.name("photo")
        nullableBooleanAdapter.toJson(writer, value_.photo)
        // Closes the object opened before the first name, after all fifteen pairs are written.
        writer.endObject()
    }
}
