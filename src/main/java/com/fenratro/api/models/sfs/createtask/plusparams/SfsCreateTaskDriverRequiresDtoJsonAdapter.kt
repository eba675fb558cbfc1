/*
 * Converts SfsCreateTaskDriverRequiresDto to and from a JSON object whose six keys match the field
 * names. One Boolean adapter, built once from the Moshi instance, handles every field in both
 * directions. Reading fills local variables key by key and builds the object only after the
 * closing brace. Writing emits all six names in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDriverRequiresDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskDriverRequiresDto>() {

    /**
     * The index of each name here is the number matched in fromJson, so reordering this list
     * changes which field each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("signature", "signatureAndComment", "scan", "comment", "photo", "contactless")

    /**
     * A single nullable Boolean adapter is shared by all six fields; the "signature" argument only
     * labels it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "signature")

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
            append("SfsCreateTaskDriverRequiresDto")
            append(')')
        }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskDriverRequiresDto?) {
        if (value_ == null) {
            // A null DTO is rejected rather than written; callers that need null support wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        // Null fields are passed to the Boolean adapter as JSON null, and the writer's
        // serializeNulls setting decides whether the name stays in the output.
        nullableBooleanAdapter.toJson(writer, value_.signature)
        writer.name("signatureAndComment")
        nullableBooleanAdapter.toJson(writer, value_.signatureAndComment)
        writer.name("scan")
        nullableBooleanAdapter.toJson(writer, value_.scan)
        writer.name("comment")
        nullableBooleanAdapter.toJson(writer, value_.comment)
        writer.name("photo")
        nullableBooleanAdapter.toJson(writer, value_.photo)
        writer.name("contactless")
        nullableBooleanAdapter.toJson(writer, value_.contactless)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SfsCreateTaskDriverRequiresDto {
        // Every field starts as null, so a key missing from the input leaves that field null in
        // the result.
        var signature: Boolean? = null
        var signatureAndComment: Boolean? = null
        var scan: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        var contactless: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched key overwrites its variable, so if a key appears twice the last value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    signature = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    signatureAndComment = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    scan = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    comment = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    photo = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    contactless = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return SfsCreateTaskDriverRequiresDto(
            signature = signature,
            signatureAndComment = signatureAndComment,
            scan = scan,
            comment = comment,
            photo = photo,
            contactless = contactless
        )
    }
}
