/*
 * Converts ParcelRequestDto to and from a JSON object holding "_id" and an "items" array, whose
 * elements go through Moshi's adapter for ParcelItemRequestDto. fromJson ignores unknown keys and
 * fails unless both keys appear with non-null values; toJson writes "_id" and then "items".
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParcelRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelRequestDto>() {
	private val options: JsonReader.Options = JsonReader.Options.of("_id", "items")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")
	private val listOfParcelItemRequestDtoAdapter: JsonAdapter<List<ParcelItemRequestDto>> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				ParcelItemRequestDto::class.java
			), emptySet(), "items"
		)

	override fun fromJson(reader: JsonReader): ParcelRequestDto {
		var id: String? = null
		var items: List<ParcelItemRequestDto>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is "_id" and 1 is "items", following the order given to Options.of; any
			// other key yields -1.
			when (reader.selectName(options)) {
				0 -> {
					id = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "_id", reader)
				}

				1 -> {
					items = listOfParcelItemRequestDtoAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("items", "items", reader)
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ParcelRequestDto(
			id = id ?: throw Util.missingProperty("id", "_id", reader),
			items = items ?: throw Util.missingProperty("items", "items", reader)
		)
	}

	/**
	 * A null value throws right away; wrapping this adapter with nullSafe() makes it write JSON
	 * null instead.
	 */
	override fun toJson(writer: JsonWriter, value: ParcelRequestDto?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("_id")
		stringAdapter.toJson(writer, value.id)
		writer.name("items")
		listOfParcelItemRequestDtoAdapter.toJson(writer, value.items)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ParcelRequestDto)"
}
