/*
 * Converts between a JSON object of eleven optional boolean flags and
 * SfsCreateTaskDeliveryDriverRequiresDto, in both directions. Reading walks the object key by key,
 * matches each key against a fixed name table, keeps each flag in a local variable, and builds the
 * DTO only after the closing brace. Writing emits every key in the same table order. All eleven
 * fields share one boolean adapter, which is obtained from Moshi when this adapter is constructed
 * and reused on every call.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDeliveryDriverRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskDeliveryDriverRequiresDto>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on. Reordering or inserting a name therefore means renumbering
     * those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prepCheckList",
        "prepScan",
        "prepBatchScanItems",
        "signatureAndComment",
        "signatureAndItemConcerns",
        "signature",
        "scan",
        "batchScanItems",
        "comment",
        "photo",
        "contactless")

    /**
     * One nullable Boolean adapter serves all eleven fields because they share the same type, and
     * a JSON null reads back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "prepCheckList")

    /**
     * Keys absent from the input stay null, a repeated key keeps its last value, and keys outside
     * the table are dropped. For example, {"scan":true,"x":1,"photo":null} gives scan = true and
     * photo = null, with every other flag also null.
     */
    override fun fromJson(reader: JsonReader): SfsCreateTaskDeliveryDriverRequiresDto {
        var prepCheckList: Boolean? = null
        var prepScan: Boolean? = null
        var prepBatchScanItems: Boolean? = null
        var signatureAndComment: Boolean? = null
        var signatureAndItemConcerns: Boolean? = null
        var signature: Boolean? = null
        var scan: Boolean? = null
        var batchScanItems: Boolean? = null
        var comment: Boolean? = null
        var photo: Boolean? = null
        var contactless: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prepCheckList = nullableBooleanAdapter.fromJson(reader)
                1 -> prepScan = nullableBooleanAdapter.fromJson(reader)
                2 -> prepBatchScanItems = nullableBooleanAdapter.fromJson(reader)
                3 -> signatureAndComment = nullableBooleanAdapter.fromJson(reader)
                4 -> signatureAndItemConcerns = nullableBooleanAdapter.fromJson(reader)
                5 -> signature = nullableBooleanAdapter.fromJson(reader)
                6 -> scan = nullableBooleanAdapter.fromJson(reader)
                7 -> batchScanItems = nullableBooleanAdapter.fromJson(reader)
                8 -> comment = nullableBooleanAdapter.fromJson(reader)
                9 -> photo = nullableBooleanAdapter.fromJson(reader)
                10 -> contactless = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so an unknown key's value is
                    // consumed whole, even a nested object or array, and the reader stops at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing adapter can carry on reading right
        // after this object.
        reader.endObject()
        return SfsCreateTaskDeliveryDriverRequiresDto(
            prepCheckList = prepCheckList,
            prepScan = prepScan,
            prepBatchScanItems = prepBatchScanItems,
            signatureAndComment = signatureAndComment,
            signatureAndItemConcerns = signatureAndItemConcerns,
            signature = signature,
            scan = scan,
            batchScanItems = batchScanItems,
            comment = comment,
            photo = photo,
            contactless = contactless
        )
    }

    /**
     * Writes all eleven names in table order, and a null flag is passed to the writer as a null
     * value. Whether that key then appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDeliveryDriverRequiresDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prepCheckList")
        nullableBooleanAdapter.toJson(writer, value.prepCheckList)
        writer.name("prepScan")
        nullableBooleanAdapter.toJson(writer, value.prepScan)
        writer.name("prepBatchScanItems")
        nullableBooleanAdapter.toJson(writer, value.prepBatchScanItems)
        writer.name("signatureAndComment")
        nullableBooleanAdapter.toJson(writer, value.signatureAndComment)
        writer.name("signatureAndItemConcerns")
        nullableBooleanAdapter.toJson(writer, value.signatureAndItemConcerns)
        writer.name("signature")
        nullableBooleanAdapter.toJson(writer, value.signature)
        writer.name("scan")
        nullableBooleanAdapter.toJson(writer, value.scan)
        writer.name("batchScanItems")
        nullableBooleanAdapter.toJson(writer, value.batchScanItems)
        writer.name("comment")
        nullableBooleanAdapter.toJson(writer, value.comment)
        writer.name("photo")
        nullableBooleanAdapter.toJson(writer, value.photo)
        writer.name("contactless")
        nullableBooleanAdapter.toJson(writer, value.contactless)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskDeliveryDriverRequiresDto)"
}
