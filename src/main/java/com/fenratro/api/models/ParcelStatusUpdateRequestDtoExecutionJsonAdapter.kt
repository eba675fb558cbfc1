/*
 * Converts between a JSON object and ParcelStatusUpdateRequestDtoExecution, whose single property
 * contactless is read and written by the Moshi adapter for its own type. fromJson collects the
 * value while scanning names and checks that it was present only after the object ends; toJson
 * writes it back under the same name.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelStatusUpdateRequestDtoExecutionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParcelStatusUpdateRequestDtoExecution>() {
  /**
   * selectName returns 0 for "contactless" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactless")

  private val parcelStatusUpdateRequestDtoExecutionContactlessAdapter:
      JsonAdapter<ParcelStatusUpdateRequestDtoExecutionContactless> =
      moshi.adapter(ParcelStatusUpdateRequestDtoExecutionContactless::class.java, emptySet(),
      "contactless")

  override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequestDtoExecution {
    var contactless: ParcelStatusUpdateRequestDtoExecutionContactless? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key fails only after
          // endObject. A repeated key overwrites the earlier value.
          contactless = parcelStatusUpdateRequestDtoExecutionContactlessAdapter.fromJson(reader)
              ?:
              throw Util.unexpectedNull("contactless", "contactless", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a nested object or array, so the reader stays aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParcelStatusUpdateRequestDtoExecution(
        contactless = contactless ?: throw Util.missingProperty("contactless", "contactless", reader)
        )
  }

  /**
   * Accepts only non-null values; a null must be handled by a nullSafe() wrapper before it reaches
   * this method.
   */
  override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequestDtoExecution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactless")
    parcelStatusUpdateRequestDtoExecutionContactlessAdapter.toJson(writer, value_.contactless)
    writer.endObject()
  }

  /**
   * The capacity 59 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 37 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ParcelStatusUpdateRequestDtoExecution").append(')')
      }
}
