/*
 * Reads and writes SfsItemListDto as a JSON object whose only known key, "itemTypes", holds an
 * array of id-name objects. fromJson skips any other key and hands the array to a list adapter
 * that Moshi resolves for List<SfsGenericItemDto>. It throws if the array is null or the key is
 * absent. toJson writes the single key and rejects a null DTO.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

//@JsonClass annotation. moshi will automatically use the generated adapter
class SfsItemListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsItemListDto>() {

    // The options argument references each constructor parameter name.
    private val options: JsonReader.Options =
        JsonReader.Options.of("itemTypes")

    /**
     * The type is parameterized as List<SfsGenericItemDto>, so each array element is parsed as an
     * SfsGenericItemDto, and one element lacking id or name fails the whole list.
     */
    private val listOfSfsGenericItemDtoAdapter: JsonAdapter<List<SfsGenericItemDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, SfsGenericItemDto::class.java), emptySet(), "itemTypes")

    override fun fromJson(reader: JsonReader): SfsItemListDto {
        var itemTypes: List<SfsGenericItemDto>? = null
        reader.beginObject()

        //loop rationale: step through each JSONObject token
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // Known name, parse into the corresponding instance variable
                0 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null throws
                    // here.
                    itemTypes = listOfSfsGenericItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemTypes", "itemTypes", reader
                    )
                }
            }
        }

        reader.endObject()

        return SfsItemListDto(
            itemTypes = itemTypes ?: throw Util.missingProperty("itemTypes", "itemTypes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsItemListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("itemTypes")
        listOfSfsGenericItemDtoAdapter.toJson(writer, value_.itemTypes)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SfsItemListDto)"
}
