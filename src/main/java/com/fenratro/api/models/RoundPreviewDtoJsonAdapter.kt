/*
 * Converts RoundPreviewDto to and from JSON objects through Moshi, handing each field to a
 * per-type adapter obtained once from the Moshi instance at construction. fromJson matches keys
 * against a fixed options table and collects the values in local variables. It then builds the
 * object directly when hub appeared in the JSON, and otherwise through the class's defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the ten
 * keys in a fixed order. Every field except hub must be present and non-null, or reading fails.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class RoundPreviewDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundPreviewDto>() {
  /**
   * The position of each name is the index selectName returns and the branch that handles it in
   * fromJson, so reordering this list means renumbering those branches. hub is index 9, which
   * matches bit 9 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "name", "orderCount",
      "totalTime", "totalDistance", "startTime", "endTime", "picture", "hub")

  /**
   * Shared by id, name and picture. In the same way, doubleAdapter serves totalTime and
   * totalDistance, and offsetDateTimeAdapter serves both timestamps.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val roundStatusAdapter: JsonAdapter<RoundStatus> = moshi.adapter(RoundStatus::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalTime")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startTime")

  private val nullableHubDtoAdapter: JsonAdapter<HubDto?> = moshi.adapter(HubDto::class.java, emptySet(),
      "hub")

  /**
   * Filled on the first read that lacks hub and reused after that. It is volatile so other threads
   * see the cached value, and a race between two first reads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoundPreviewDto>? = null

  override fun fromJson(reader: JsonReader): RoundPreviewDto {
    var id: String? = null
    var status: RoundStatus? = null
    var name: String? = null
    var orderCount: Int? = null
    var totalTime: Double? = null
    var totalDistance: Double? = null
    var startTime: OffsetDateTime? = null
    var endTime: OffsetDateTime? = null
    var picture: String? = null
    var hub: HubDto? = null
    // Mask handed to the defaults constructor, where a set bit means "use this parameter's
    // default". It starts as -1, with all bits set, and only bit 9 (hub) is ever cleared, since
    // hub is the only parameter this code lets default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key given twice keeps its last value. A JSON null for any field other than hub fails
        // here at once, while a missing key is caught only after the object ends.
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          status = roundStatusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          orderCount = intAdapter.fromJson(reader)
          if (orderCount == null) {
            throw Util.unexpectedNull("orderCount", "orderCount", reader)
          }
        }
        4 -> {
          totalTime = doubleAdapter.fromJson(reader)
          if (totalTime == null) {
            throw Util.unexpectedNull("totalTime", "totalTime", reader)
          }
        }
        5 -> {
          totalDistance = doubleAdapter.fromJson(reader)
          if (totalDistance == null) {
            throw Util.unexpectedNull("totalDistance", "totalDistance", reader)
          }
        }
        6 -> {
          startTime = offsetDateTimeAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "startTime", reader)
          }
        }
        7 -> {
          endTime = offsetDateTimeAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime", "endTime", reader)
          }
        }
        8 -> {
          picture = stringAdapter.fromJson(reader)
          if (picture == null) {
            throw Util.unexpectedNull("picture", "picture", reader)
          }
        }
        // A JSON null for hub is accepted and stored, and it still counts as given.
        9 -> hub = nullableHubDtoAdapter.fromJson(reader)
            // Clear bit 9: hub was given, so its default value is not used
            .also { mask0 = mask0 and 0xfffffdff.toInt() }
      }
    }
    reader.endObject()
    // -513 (0xfffffdff) is -1 with bit 9, worth 512, cleared. It means hub was present, even as
    // null, so the primary constructor receives the value read. Any other mask means hub was
    // absent.
    if (mask0 == 0xfffffdff.toInt()) {
      return RoundPreviewDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        orderCount = orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
        totalTime = totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
        totalDistance = totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        hub = hub
      )
    } else {
      // Reflection fallback for the synthetic default constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoundPreviewDto::class.java.getDeclaredConstructor(String::class.java,
          RoundStatus::class.java, String::class.java, Int::class.java, Double::class.java,
          Double::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          String::class.java, HubDto::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the Kotlin defaults constructor: the ten fields in declaration order,
      // then the mask, then null for the marker parameter. The hub value passed here is ignored
      // because bit 9 is set.
      val localResult = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
          totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
          totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
          startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          picture ?: throw Util.missingProperty("picture", "picture", reader),
          hub,
          mask0,
          null
      )
      return localResult
    }
  }

  override fun toJson(writer: JsonWriter, value: RoundPreviewDto?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    roundStatusAdapter.toJson(writer, value.status)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("orderCount")
    intAdapter.toJson(writer, value.orderCount)
    writer.name("totalTime")
    doubleAdapter.toJson(writer, value.totalTime)
    writer.name("totalDistance")
    doubleAdapter.toJson(writer, value.totalDistance)
    writer.name("startTime")
    offsetDateTimeAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    offsetDateTimeAdapter.toJson(writer, value.endTime)
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.name("hub")
    nullableHubDtoAdapter.toJson(writer, value.hub)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RoundPreviewDto)") }
}
