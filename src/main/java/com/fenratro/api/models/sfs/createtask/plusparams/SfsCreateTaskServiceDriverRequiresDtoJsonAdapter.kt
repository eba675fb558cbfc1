/*
 * Converts the four-flag driver object to and from a JSON object. Reading matches each key against
 * the option list, reads its value through one shared Boolean adapter, skips unknown keys and
 * leaves missing ones null. Writing always emits all four keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskServiceDriverRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskServiceDriverRequiresDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signature", "signatureAndComment", "comment", "photo"
    )
    /**
     * One adapter serves all four fields because they share the same type, and javaObjectType
     * selects the boxed java.lang.Boolean rather than the primitive, matching the nullable fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): SfsCreateTaskServiceDriverRequiresDto {
        reader.beginObject()
        var signature: Boolean? = null
        var signatureAndComment: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        while (reader.hasNext()) {
            val selectIndex = reader.selectName(options)
            when (selectIndex) {
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate key replaces this value.
                0 -> signature = booleanAdapter.fromJson(reader)
                1 -> signatureAndComment = booleanAdapter.fromJson(reader)
                2 -> comment = booleanAdapter.fromJson(reader)
                3 -> photo = booleanAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskServiceDriverRequiresDto(
            signature,
            signatureAndComment,
            comment,
            photo
        )

    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskServiceDriverRequiresDto?) {
        if (value == null) {
            // Null input is refused, so wrap this adapter with nullSafe() wherever null can occur.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        booleanAdapter.toJson(writer, value.signature)
        writer.name("signatureAndComment")
        booleanAdapter.toJson(writer, value.signatureAndComment)
        writer.name("comment")
        booleanAdapter.toJson(writer, value.comment)
        writer.name("photo")
        booleanAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact result length: 21 for the prefix, 37 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskServiceDriverRequiresDto").append(')')
    }

}
