/*
 * Converts RoundLogDto to and from JSON with Moshi, handing each field to a child adapter that is
 * looked up once from the Moshi instance when this adapter is built. fromJson reads the object key
 * by key and throws on an explicit null for to, _id or when. It records in mask0 whether by
 * appeared. After the object closes, it calls either the primary constructor or, when by was
 * absent, the synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

class RoundLogDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundLogDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("RoundLogDto").append(')')
  }

  /**
   * The key order here fixes the indices that selectName returns: 0 is to, 1 is _id, 2 is when and
   * 3 is by; the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("to", "_id", "when", "by")

  private val roundStatusAdapter: JsonAdapter<RoundStatus> = moshi.adapter(RoundStatus::class.java,
      emptySet(), "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "when")

  private val nullableOneOfLogResponseByIdOrObjectDtoAdapter:
      JsonAdapter<OneOfLogResponseByIdOrObjectDto?> = moshi.adapter(OneOfLogResponseByIdOrObjectDto::class.java,
      emptySet(), "by")

  @Volatile
  private var constructorRef: Constructor<RoundLogDto>? = null

  override fun fromJson(reader: JsonReader): RoundLogDto? {
    var to: RoundStatus? = null
    var id: String? = null
    var `when`: OffsetDateTime? = null
    var by: OneOfLogResponseByIdOrObjectDto? = null
    // All bits set means every defaulted parameter is still unseen; only by has a default, and it
    // is tracked in bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          to = roundStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        2 -> {
          `when` = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("when_",
              "when", reader)
        }
        3 -> {
          by = nullableOneOfLogResponseByIdOrObjectDtoAdapter.fromJson(reader)
          // Clears bit 3 (value 8) even when the JSON value is null, so an explicit null for by
          // counts as present.
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    // -9 is -1 with bit 3 cleared, meaning by was seen; a body holding only to, _id and when
    // leaves mask0 at -1 and takes the reflective path.
    if (mask0 == -9) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoundLogDto(
          to = to ?: throw Util.missingProperty("to", "to", reader),
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          `when` = `when` ?: throw Util.missingProperty("when_", "when", reader),
          by = by
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoundLogDto::class.java.getDeclaredConstructor(RoundStatus::class.java, String::class.java,
          OffsetDateTime::class.java, OneOfLogResponseByIdOrObjectDto::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Bit 3 still set in mask0 tells the constructor to use the default null for by; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          to ?: throw Util.missingProperty("to", "to", reader),
          id ?: throw Util.missingProperty("id", "_id", reader),
          `when` ?: throw Util.missingProperty("when_", "when", reader),
          by,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoundLogDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    roundStatusAdapter.toJson(writer, value.to)
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("when")
    offsetDateTimeAdapter.toJson(writer, value.`when`)
    writer.name("by")
    nullableOneOfLogResponseByIdOrObjectDtoAdapter.toJson(writer, value.by)
    writer.endObject()
  }
}
