/*
 * Reads and writes SfsCreateTaskDropOffDriverRequiresDto as a flat JSON object with eight
 * Boolean-or-null keys. Like the driver adapter, it matches incoming keys against a fixed option
 * list by index, stores values in locals, and builds the DTO once the object ends. toJson writes
 * the same eight names in the same order as the option list.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDropOffDriverRequiresDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskDropOffDriverRequiresDto>() {

    /**
     * The when branches in fromJson match these names by position: "prepCheckList" is 0 and
     * "photo" is 7. Adding a key here needs a matching branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prepCheckList", "prepScan", "signatureAndComment", "signatureAndItemConcerns",
        "signature", "scan", "comment", "photo"
    )

    /**
     * The Moshi instance is used only here, and the resulting Boolean adapter serves every field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "prepCheckList")

    /**
     * The capacity of 59 is 21 for the prefix, 37 for "SfsCreateTaskDropOffDriverRequiresDto" and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskDropOffDriverRequiresDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskDropOffDriverRequiresDto?) {
        // Nulls are refused here; nullSafe() is the way to accept a null DTO.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in option-list order, which keeps the output key order stable between
        // calls.
        writer.beginObject()
        writer.name("prepCheckList")
        nullableBooleanAdapter.toJson(writer, value_.prepCheckList)
        writer.name("prepScan")
        nullableBooleanAdapter.toJson(writer, value_.prepScan)
        writer.name("signatureAndComment")
        nullableBooleanAdapter.toJson(writer, value_.signatureAndComment)
        writer.name("signatureAndItemConcerns")
        nullableBooleanAdapter.toJson(writer, value_.signatureAndItemConcerns)
        writer.name("signature")
        nullableBooleanAdapter.toJson(writer, value_.signature)
        writer.name("scan")
        nullableBooleanAdapter.toJson(writer, value_.scan)
        writer.name("comment")
        nullableBooleanAdapter.toJson(writer, value_.comment)
        writer.name("photo")
        nullableBooleanAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SfsCreateTaskDropOffDriverRequiresDto {
        // A null default marks a key absent from the input; the constructor receives these values
        // as they stand.
        var prepCheckList: Boolean? = null
        var prepScan: Boolean? = null
        var signatureAndComment: Boolean? = null
        var signatureAndItemConcerns: Boolean? = null
        var signature: Boolean? = null
        var scan: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a listed key or -1 for any other key, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> prepCheckList = nullableBooleanAdapter.fromJson(reader)
                1 -> prepScan = nullableBooleanAdapter.fromJson(reader)
                2 -> signatureAndComment = nullableBooleanAdapter.fromJson(reader)
                3 -> signatureAndItemConcerns = nullableBooleanAdapter.fromJson(reader)
                4 -> signature = nullableBooleanAdapter.fromJson(reader)
                5 -> scan = nullableBooleanAdapter.fromJson(reader)
                6 -> comment = nullableBooleanAdapter.fromJson(reader)
                7 -> photo = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // The DTO is built only after endObject, so malformed JSON throws before any object is
        // returned.
        return SfsCreateTaskDropOffDriverRequiresDto(
            prepCheckList = prepCheckList,
            prepScan = prepScan,
            signatureAndComment = signatureAndComment,
            signatureAndItemConcerns = signatureAndItemConcerns,
            signature = signature,
            scan = scan,
            comment = comment,
            photo = photo
        )
    }
}
