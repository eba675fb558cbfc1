package com.fenratro.api.models.sfs.createtask.plusparams

import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskServiceDriverRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskServiceDriverRequiresDto>() {
    private val options: JsonReader.Options = JsonReader.Options.a(
        "signature", "signatureAndComment", "comment", "photo"
    )
    /**
     * One adapter serves all four fields since they share a type. javaObjectType gives the boxed
     * Boolean, so null stays distinct from false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): SfsCreateTaskServiceDriverRequiresDto {
        reader.o1()
        var signature: Boolean? = null
        var signatureAndComment: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        while (reader.hasNext()) {
            val selectIndex = reader.F(options)
            when (selectIndex) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                // A repeated key overwrites the earlier value. An absent key leaves null.
                0 -> signature = booleanAdapter.fromJson(reader)
                1 -> signatureAndComment = booleanAdapter.fromJson(reader)
                2 -> comment = booleanAdapter.fromJson(reader)
                3 -> photo = booleanAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.J0()
        return SfsCreateTaskServiceDriverRequiresDto(
            signature,
            signatureAndComment,
            comment,
            photo
        )

    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskServiceDriverRequiresDto?) {
        if (value == null) {
            c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys are written in the options order, and each is written even when its value is null.
        writer.n()
        writer.C("signature")
        booleanAdapter.toJson(writer, value.signature)
        writer.C("signatureAndComment")
        booleanAdapter.toJson(writer, value.signatureAndComment)
        writer.C("comment")
        booleanAdapter.toJson(writer, value.comment)
        writer.C("photo")
        booleanAdapter.toJson(writer, value.photo)
        writer.r()
    }

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for the class name + 1 for ")".
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskServiceDriverRequiresDto").append(')')
    }

}
