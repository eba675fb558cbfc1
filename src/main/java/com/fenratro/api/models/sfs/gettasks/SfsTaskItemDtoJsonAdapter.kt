/*
 * Converts between JSON objects and SfsTaskItemDto values for Moshi, in both directions. The
 * constructor asks the given Moshi for one adapter per value type, and fromJson and toJson reuse
 * those adapters for every field of that type. Reading matches keys against a fixed options table
 * and skips keys it does not know. It rejects the object when _id, id, quantity or status is null
 * or absent.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsTaskItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsTaskItemDto>() {
    /**
     * Positions here are the indexes that selectName returns, so index 0 is _id and 12 is
     * lastOfflineUpdatedAt. The when branches in fromJson depend on this order, so adding or
     * moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_id", "id", "name", "type", "barcode", "quantity", "status", "damaged", "barcodeEncoding", "dimensions", "labels", "skills", "lastOfflineUpdatedAt")
    /**
     * Serves _id, id and status. It can still return null, and fromJson turns that into an error
     * for these required fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_id")
    /**
     * Serves the optional strings name, type, barcode, barcodeEncoding and lastOfflineUpdatedAt,
     * whose nulls are kept as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    private val nullableSfsTaskItemDamagedDtoAdapter: JsonAdapter<SfsTaskItemDamagedDto?> =
            moshi.adapter(SfsTaskItemDamagedDto::class.java, emptySet(), "damaged")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            setOf(), "dimensions"
    )
    /**
     * One instance is shared by the labels and skills lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
            setOf(), "labels"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsTaskItemDto)"
    }

    /**
     * Fills one local per property while walking the object, then builds the DTO after the closing
     * brace is consumed. For example, {"_id":"a","id":"b","quantity":2,"status":"open","x":1}
     * succeeds: x is ignored, and name, damaged and the other optional fields stay null.
     */
    override fun fromJson(reader: JsonReader): SfsTaskItemDto {
        reader.beginObject()
        var underscore_id: String? = null
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var barcode: String? = null
        var quantity: Int? = null
        var status: String? = null
        var damaged: SfsTaskItemDamagedDto? = null
        var barcodeEncoding: String? = null
        var dimensions: Map<String, String>? = null
        var labels: List<String>? = null
        var skills: List<String>? = null
        var lastOfflineUpdatedAt: String? = null
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    underscore_id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, at its key, instead
                    // of later as a missing property.
                    if (underscore_id == null) {
                        throw Util.unexpectedNull("_id", "_id", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> barcode = nullableStringAdapter.fromJson(reader)
                5 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                7 -> damaged = nullableSfsTaskItemDamagedDtoAdapter.fromJson(reader)
                8 -> barcodeEncoding = nullableStringAdapter.fromJson(reader)
                9 -> dimensions = nullableMapOfStringStringAdapter.fromJson(reader)
                10 -> labels = nullableListOfStringAdapter.fromJson(reader)
                11 -> skills = nullableListOfStringAdapter.fromJson(reader)
                12 -> lastOfflineUpdatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A key outside the options table gives index -1. Both its name and its value
                    // are skipped, so the reader is left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null means its key never appeared, so the elvis branch
        // raises a missing property error naming it. Optional locals pass through as null.
        return SfsTaskItemDto(
                underscore_id ?: throw Util.missingProperty("_id", "_id", reader), id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
            ), name, type, barcode, quantity ?: throw Util.missingProperty(
                "quantity",
                "quantity",
                reader
        ), status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
        ), damaged, barcodeEncoding, dimensions, labels, skills, lastOfflineUpdatedAt
        )
    }

    /**
     * Writes keys in the same order as the options table, handing each property to the adapter for
     * its type. Whether null optional values come out as JSON nulls or are omitted depends on the
     * writer's null serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: SfsTaskItemDto?) {
        // A null DTO is refused here; callers that need to write null wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("_id")
            stringAdapter.toJson(writer, value_._id)
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            writer.name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            writer.name("barcode")
            nullableStringAdapter.toJson(writer, value_.barcode)
            writer.name("quantity")
            intAdapter.toJson(writer, value_.quantity)
            writer.name("status")
            stringAdapter.toJson(writer, value_.status)
            writer.name("damaged")
            nullableSfsTaskItemDamagedDtoAdapter.toJson(writer, value_.damaged)
            writer.name("barcodeEncoding")
            nullableStringAdapter.toJson(writer, value_.barcodeEncoding)
            writer.name("dimensions")
            nullableMapOfStringStringAdapter.toJson(writer, value_.dimensions)
            writer.name("labels")
            nullableListOfStringAdapter.toJson(writer, value_.labels)
            writer.name("skills")
            nullableListOfStringAdapter.toJson(writer, value_.skills)
            writer.name("lastOfflineUpdatedAt")
            nullableStringAdapter.toJson(writer, value_.lastOfflineUpdatedAt)
            writer.endObject()
        }
    }
}
