/*
 * Reads and writes SentNotificationNestedDto as a JSON object keyed "_id", "by", "notificationId"
 * and "sentDate". Strings, the nested `by` object and the date are each handled by an adapter
 * obtained from Moshi. On read, the values are collected into locals, and a bitmask records
 * whether "sentDate" appeared. If it did, the object is built with the plain constructor. If it
 * did not, the reflective defaults constructor is used so the declared default applies.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class
SentNotificationDtoAdapter_SentNotificationNestedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SentNotificationDtoAdapter.SentNotificationNestedDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "by", "notificationId",
      "sentDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nestedObjectAdapter: JsonAdapter<SentNotificationDtoAdapter.NestedObject> =
      moshi.adapter<SentNotificationDtoAdapter.NestedObject>(
          SentNotificationDtoAdapter.NestedObject::class.java, emptySet(), "by")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "sentDate")

  @Volatile
  private var constructorRef:
      Constructor<SentNotificationDtoAdapter.SentNotificationNestedDto>? = null

  public override fun fromJson(reader: JsonReader): SentNotificationDtoAdapter.SentNotificationNestedDto {
    var id: String? = null
    var by_: SentNotificationDtoAdapter.NestedObject? = null
    var notificationId: String? = null
    var sentDate: OffsetDateTime? = null
    // mask0 starts with every bit set, and a set bit tells the defaults constructor to use that
    // parameter's default. sentDate is parameter index 3, so its bit is 0x8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
          by_ = nestedObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("by_", "by",
              reader)
        }
        2 -> {
          notificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationId", "notificationId", reader)
        }
        3 -> {
          // An explicit JSON null is accepted here. Because the mask bit is still cleared, the
          // null is passed as given rather than replaced by the default.
          sentDate = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask is inverted (0 means true is set); '0xfffffff7' flips the sentDate flag.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON without "sentDate" leaves mask0 at -1, which differs from 0xfffffff7, so this
    // branch runs. When "sentDate" is present, mask0 equals 0xfffffff7 and the direct constructor
    // call below is used.
    if (mask0 != 0xfffffff7.toInt()) {
      // The constructor lookup is cached in the volatile field, so only the first read without
      // "sentDate" pays for reflection. Concurrent callers can at worst repeat the lookup.
      val localConstructor = constructorRef ?: SentNotificationDtoAdapter.SentNotificationNestedDto::
          class.java.getDeclaredConstructor(String::class.java,
          SentNotificationDtoAdapter.NestedObject::class.java, String::class.java,
          OffsetDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // Constructor has default values.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          by_ ?: throw Util.missingProperty("by_", "by", reader),
          notificationId ?: throw Util.missingProperty("notificationId", "notificationId", reader),
          sentDate, mask0, null)
    }
    return SentNotificationDtoAdapter.SentNotificationNestedDto(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        by = by_ ?: throw Util.missingProperty("by_", "by", reader),
        notificationId = notificationId ?: throw Util.missingProperty("notificationId", "notificationId", reader),
        sentDate = sentDate
    )
  }

  // All four names are always written. Whether a null sentDate actually appears in the output
  // depends on the writer's serializeNulls setting.
  public override fun toJson(writer: JsonWriter, `value_`:
      SentNotificationDtoAdapter.SentNotificationNestedDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.name("by")
    nestedObjectAdapter.toJson(writer, `value_`.by)
    writer.name("notificationId")
    stringAdapter.toJson(writer, `value_`.notificationId)
    writer.name("sentDate")
    nullableOffsetDateTimeAdapter.toJson(writer, `value_`.sentDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("SentNotificationDtoAdapter.SentNotificationNestedDto").append(')')
    }
}
