/*
 * Reads and writes SfsCreateTaskDto as a JSON object through Moshi's streaming API, delegating
 * each value to one of four adapters resolved once in the constructor. fromJson collects eleven
 * values into locals keyed by a fixed name table. It rejects the object if any of the seven
 * required properties was null or absent, and only then builds the DTO. toJson writes the same
 * eleven keys in table order, with the key "when" carrying whenParam. The optional _id, id, status
 * and when pass through unchecked.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDto

class SfsCreateTaskDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskDto>() {

    /**
     * Positions 0 to 10 must match the when branches in fromJson one for one; "when" at 10 is the
     * JSON spelling of whenParam.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "id", "by", "platform", "endpoint",
        "delivery", "items", "hub", "flux", "status", "when"
    )

    /**
     * Shared by the four optional string properties; fromJson stores its result without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "_id"
    )

    /**
     * Same String lookup as the optional adapter but typed non-null. fromJson still null-checks
     * each result, turning a JSON null into an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "by"
    )

    private val sfsCreateTaskDeliveryDtoAdapter: JsonAdapter<SfsCreateTaskDeliveryDto> =
        moshi.adapter(
            SfsCreateTaskDeliveryDto::class.java,
            emptySet(), "delivery"
        )

    /**
     * Decodes items as a List of SfsTaskItemDto, with the element adapter taken from the Moshi
     * instance.
     */
    private val listOfSfsTaskItemDtoAdapter: JsonAdapter<List<SfsTaskItemDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, SfsTaskItemDto::class.java
        ),
        emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): SfsCreateTaskDto {
        reader.beginObject()

        // After the loop, null in a required local means its key never appeared. An optional local
        // is null either because its key was absent or because it held JSON null.
        var `_id`: String? = null
        var id: String? = null
        var by_: String? = null
        var platform: String? = null
        var endpoint: String? = null
        var delivery: SfsCreateTaskDeliveryDto? = null
        var items: List<SfsTaskItemDto>? = null
        var hub: String? = null
        var flux: String? = null
        var status: String? = null
        var `when`: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their entire value, so the reader is
                    // left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    `_id` = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    by_ = stringAdapter.fromJson(reader)
                    if (by_ == null) {
                        // Thrown as soon as a present key carries null, before the rest of the
                        // object is read. The error names the property "by_" and the JSON key
                        // "by".
                        throw Util.unexpectedNull("by_", "by", reader)
                    }
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform",
                            reader
                        )
                    }
                }
                4 -> {
                    endpoint = stringAdapter.fromJson(reader)
                    if (endpoint == null) {
                        throw Util.unexpectedNull("endpoint", "endpoint", reader)
                    }
                }
                5 -> {
                    delivery = sfsCreateTaskDeliveryDtoAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader)
                    }
                }
                6 -> {
                    items = listOfSfsTaskItemDtoAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                7 -> {
                    hub = stringAdapter.fromJson(reader)
                    if (hub == null) {
                        throw Util.unexpectedNull("hub", "hub", reader)
                    }
                }
                8 -> {
                    flux = stringAdapter.fromJson(reader)
                    if (flux == null) {
                        throw Util.unexpectedNull("flux", "flux", reader)
                    }
                }
                9 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    `when` = nullableStringAdapter.fromJson(reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // Absent required keys are checked in declaration order after endObject, so when several
        // are missing only the first is reported, for example by before platform.
        if (by_ == null) {
            throw Util.missingProperty("by_", "by", reader)
        }
        if (platform == null) {
            throw Util.missingProperty("platform", "platform", reader)
        }
        if (endpoint == null) {
            throw Util.missingProperty("endpoint", "endpoint", reader)
        }
        if (delivery == null) {
            throw Util.missingProperty("delivery", "delivery", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        if (hub == null) {
            throw Util.missingProperty("hub", "hub", reader)
        }
        if (flux == null) {
            throw Util.missingProperty("flux", "flux", reader)
        }
        // The positional arguments must follow the constructor order; the local `when` fills
        // whenParam.
        return SfsCreateTaskDto(
            `_id`,
            id,
            by_,
            platform,
            endpoint,
            delivery,
            items,
            hub,
            flux,
            status,
            `when`
        )
    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDto?) {
        if (value == null) {
            // Refuses a null DTO instead of writing JSON null; wrap the adapter with nullSafe for
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value._id)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("by")
        stringAdapter.toJson(writer, value.by)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value.endpoint)
        writer.name("delivery")
        sfsCreateTaskDeliveryDtoAdapter.toJson(writer, value.delivery)
        writer.name("items")
        listOfSfsTaskItemDtoAdapter.toJson(writer, value.items)
        writer.name("hub")
        stringAdapter.toJson(writer, value.hub)
        writer.name("flux")
        stringAdapter.toJson(writer, value.flux)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("when")
        // whenParam goes out under the key "when", which is what fromJson reads at index 10.
        nullableStringAdapter.toJson(writer, value.whenParam)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 16 for the type name
        // and 1 for the closing parenthesis.
        return buildString(38) { append("GeneratedJsonAdapter(SfsCreateTaskDto)") }
    }
}
