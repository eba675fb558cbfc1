/*
 * Converts SentNotificationDto to and from a JSON object using adapters taken from the Moshi
 * instance. fromJson gathers fields into locals and records in a bit mask whether the defaulted
 * sentDate appeared. It then builds the object with the primary constructor, or with a reflective
 * defaults constructor cached in constructorRef when sentDate was absent. toJson writes all four
 * keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class SentNotificationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SentNotificationDto>() {
  /**
   * selectName returns the index of a matching name here, so this order must stay aligned with the
   * when branches in fromJson and with the constructor's parameter positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "by", "notificationId",
      "sentDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "sentDate")

  /**
   * Filled lazily on first use; concurrent first calls may each look it up, and whichever write
   * lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SentNotificationDto>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SentNotificationDto)") }

  override fun fromJson(reader: JsonReader): SentNotificationDto {
    reader.beginObject()
    var id: String? = null
    var by_: String? = null
    var notificationId: String? = null
    var sentDate: OffsetDateTime? = null
    // Cleared bits mark defaulted parameters that were present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped: the name and its whole value, nested or not, are skipped.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once; a repeated key simply overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> by_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("by_", "by", reader)
        2 -> notificationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationId", "notificationId", reader)
        3 -> {
          sentDate = nullableOffsetDateTimeAdapter.fromJson(reader)
          // Bit 3 matches sentDate's parameter position; clearing it tells the defaults
          // constructor the value was supplied, even when that value is JSON null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with sentDate present, -1 and 0xfffffff7 gives exactly 0xfffffff7, so the plain
    // constructor suffices; if absent, mask0 stays -1 and reflection is used.
    if (mask0 == 0xfffffff7.toInt()) {
      return SentNotificationDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          by = by_ ?: throw Util.missingProperty("by_", "by", reader),
          notificationId = notificationId ?: throw Util.missingProperty("notificationId", "notificationId",
              reader),
          sentDate = sentDate
      )
    } else {
      // Use the synthetic defaults constructor so absent values take their defaults
      val localConstructorRef = this.constructorRef ?: SentNotificationDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          by_ ?: throw Util.missingProperty("by_", "by", reader),
          notificationId ?: throw Util.missingProperty("notificationId", "notificationId", reader),
          sentDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SentNotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("by")
    stringAdapter.toJson(writer, value_.by)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("sentDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.sentDate)
    writer.endObject()
  }
}
