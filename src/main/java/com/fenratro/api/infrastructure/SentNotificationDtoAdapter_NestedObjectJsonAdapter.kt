/*
 * Reads and writes NestedObject as a JSON object with one required string, "id", so a `by` value
 * like {"id": "user_id"} becomes NestedObject("user_id"). Other names are skipped on read, and
 * only "id" is written back.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SentNotificationDtoAdapter_NestedObjectJsonAdapter(moshi: Moshi) : JsonAdapter<SentNotificationDtoAdapter.NestedObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SentNotificationDtoAdapter.NestedObject {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0 is "id" and -1 is any other name. A
      // repeated "id" overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "id", such as {}, throws missingProperty here instead of building a
    // NestedObject with a null id.
    return SentNotificationDtoAdapter.NestedObject(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: SentNotificationDtoAdapter.NestedObject?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SentNotificationDtoAdapter.NestedObject").append(')')
    }
}
