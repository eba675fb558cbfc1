/*
 * Converts FailedReasonDto to and from a JSON object with Moshi, mapping the JSON key "_id" onto
 * the id property. fromJson reads keys into local variables and uses a bitmask to track which of
 * the two defaulted parameters were seen. It then builds the object either through the plain
 * constructor or through a defaults constructor found by reflection and cached on the adapter.
 * toJson writes the five keys back in a fixed order using the same delegate adapters.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FailedReasonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FailedReasonDto>() {

    /**
     * Key order here fixes the indices that selectName returns, and the branches in fromJson match
     * on those indices, so reordering these keys requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_id", "description", "name", "externalId", "scopes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "id")

    private val listOfFailedReasonDescriptionDtoAdapter:
            JsonAdapter<List<FailedReasonDescriptionDto>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, FailedReasonDescriptionDto::class.java), emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "externalId")

    private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java),
            emptySet(), "scopes")

    @Volatile
    private var constructorRef: Constructor<FailedReasonDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FailedReasonDto)"

    override fun fromJson(reader: JsonReader): FailedReasonDto {
        var id: String? = null
        var description: List<FailedReasonDescriptionDto>? = null
        var name: String? = null
        var externalId: String? = null
        var scopes: List<ServiceType>? = null
        // Starts with every bit set. Clearing bit 3 (externalId) or bit 4 (scopes) records that
        // the key appeared, even with a JSON null, so an explicit null is passed instead of the
        // property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here, while an absent required key
                    // fails only after endObject through missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                            reader)
                }
                1 -> {
                    description = listOfFailedReasonDescriptionDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                3 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    scopes = nullableListOfServiceTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both optional keys present, -1 and 0xfffffff7 and 0xffffffef gives
        // 0xffffffe7, so the direct call runs. With only externalId present, the mask stays
        // 0xfffffff7 and the reflective path lets scopes take its default.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FailedReasonDto(
                    id = id ?: throw Util.missingProperty("id", "_id", reader),
                    description = description ?: throw Util.missingProperty("description",
                            "description", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    externalId = externalId,
                    scopes = scopes)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FailedReasonDto> =
                    this.constructorRef ?:
                    FailedReasonDto::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing mask tells the defaults constructor which parameters take their
            // defaults, and the null fills the marker parameter. Required values are still checked
            // for absence first.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "_id",
            reader),
                    description ?: throw Util.missingProperty("description", "description",
                    reader),
                    name ?: throw Util.missingProperty("name", "name", reader), externalId, scopes,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FailedReasonDto?) {
        // A null root value is rejected rather than written, so callers that need nulls must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        listOfFailedReasonDescriptionDtoAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("externalId")
        // The optional fields go through the nullable adapters, so a null externalId or scopes is
        // handed to the writer instead of throwing.
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("scopes")
        nullableListOfServiceTypeAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }
}
