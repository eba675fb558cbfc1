/*
 * Converts an ItemMetadataModel to and from a JSON object whose single required key "itemMetadata"
 * holds a map of string-keyed maps. The nested map is handled by a Moshi adapter built once in the
 * constructor, and both directions go through it.
 */
package com.fenratro.mobile.shared.savedstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveAndRestoreMetadataHelper_ItemMetadataModelJsonAdapter(moshi: Moshi) : JsonAdapter<SaveAndRestoreMetadataHelper.ItemMetadataModel>() {
	/**
	 * selectName returns 0 for "itemMetadata" and -1 for any other name, which is then skipped.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("itemMetadata")

	/**
	 * Inner values are typed as Any, so Moshi's built-in object adapter reads JSON numbers back as
	 * Double.
	 */
	private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any?>>> =
		moshi.adapter(
			Types.newParameterizedType(
				Map::class.java, String::class.java,
				Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
			),
			emptySet(), "itemMetadata"
		)

	override fun toString(): String = buildString(68) {
		append("GeneratedJsonAdapter(").append("SaveAndRestoreMetadataHelper.ItemMetadataModel").append(')')
	}

	override fun fromJson(reader: JsonReader): SaveAndRestoreMetadataHelper.ItemMetadataModel {
		var itemMetadata: Map<String, Map<String, Any?>>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for the key fails here instead of being stored; if the key
				// repeats, the last value wins.
				0 -> itemMetadata = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("itemMetadata", "itemMetadata", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key that never appeared leaves itemMetadata null, so missingProperty is thrown instead
		// of building a model.
		return SaveAndRestoreMetadataHelper.ItemMetadataModel(
			itemMetadata ?: throw Util.missingProperty("itemMetadata", "itemMetadata", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: SaveAndRestoreMetadataHelper.ItemMetadataModel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("itemMetadata")
		mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.itemMetadata)
		writer.endObject()
	}

}
