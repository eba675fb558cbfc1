/*
 * Converts ParcelItemsStatusUpdateRequestDto to and from a JSON object with keys "_id", "status"
 * and "items", and each value is handled by an adapter taken from the Moshi instance. fromJson
 * accepts keys in any order, skips unknown ones, and requires all three keys to be present and
 * non-null. toJson writes them in that fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParcelItemsStatusUpdateRequestDtoJsonAdapter(moshi: Moshi) :
	JsonAdapter<ParcelItemsStatusUpdateRequestDto>() {
	private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "items")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")
	private val parcelProgressAdapter: JsonAdapter<ParcelProgress> =
		moshi.adapter(ParcelProgress::class.java, emptySet(), "status")
	/**
	 * Builds a List adapter whose elements are read and written by the adapter Moshi supplies for
	 * ParcelItemsStatusUpdateRequestDtoItems, so an empty JSON array gives an empty list.
	 */
	private val listOfParcelItemsStatusUpdateRequestDtoItemsAdapter: JsonAdapter<List<ParcelItemsStatusUpdateRequestDtoItems>> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				ParcelItemsStatusUpdateRequestDtoItems::class.java
			), emptySet(), "items"
		)

	override fun fromJson(reader: JsonReader): ParcelItemsStatusUpdateRequestDto {
		var id: String? = null
		var status: ParcelProgress? = null
		var items: List<ParcelItemsStatusUpdateRequestDtoItems>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName yields 0 to 2 by position in options, or -1 for any other key; a repeated
			// key overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> {
					id = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "_id", reader)
				}

				1 -> {
					status = parcelProgressAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("status", "status", reader)
				}

				2 -> {
					items = listOfParcelItemsStatusUpdateRequestDtoItemsAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("items", "items", reader)
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key given as JSON null has already failed with unexpectedNull; a key that never
		// appeared fails here with missingProperty, which names both the Kotlin property and the
		// JSON key.
		return ParcelItemsStatusUpdateRequestDto(
			id = id ?: throw Util.missingProperty("id", "_id", reader),
			status = status ?: throw Util.missingProperty("status", "status", reader),
			items = items ?: throw Util.missingProperty("items", "items", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ParcelItemsStatusUpdateRequestDto?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("_id")
		stringAdapter.toJson(writer, value.id)
		writer.name("status")
		parcelProgressAdapter.toJson(writer, value.status)
		writer.name("items")
		listOfParcelItemsStatusUpdateRequestDtoItemsAdapter.toJson(writer, value.items)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ParcelItemsStatusUpdateRequestDto)"
}
