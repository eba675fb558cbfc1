package com.fenratro.api.models

import com.google.android.gms.internal.mlkit_vision_barcode.a
import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Reads and writes RoundPreviewDto. Every field except hub is required and must not be null. hub
 * may be absent or null.
 */
class RoundPreviewDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundPreviewDto>() {
  /**
   * The branch numbers in fromJson follow this order, so reordering these names sends values to
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("id", "status", "name", "orderCount",
      "totalTime", "totalDistance", "startTime", "endTime", "picture", "hub")

  private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(), "id")

  private val roundStatusAdapter: JsonAdapter<RoundStatus> = moshi.c(RoundStatus::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.c(Int::class.java, emptySet(), "orderCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.c(Double::class.java, emptySet(),
      "totalTime")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.c(OffsetDateTime::class.java, emptySet(), "startTime")

  /**
   * Only hub may hold null. The other adapters' null results are rejected by throwing in fromJson.
   */
  private val nullableHubDtoAdapter: JsonAdapter<HubDto?> = moshi.c(HubDto::class.java, emptySet(),
      "hub")

  /**
   * Two threads may both look the constructor up, and either result is stored. Both describe the
   * same constructor.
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
    // All 32 bits start set. Bit 9 (0x200) stands for hub, the only field with a default value.
    var mask0 = -1

    reader.o1()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. -1 matches no name in options.
      when (reader.F(options)) {
        -1 -> {
          reader.K()
          reader.R()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null for a required key throws here. A key that never appears is caught
          // later, when the object is built.
          if (id == null) {
            throw Util.l("id", "id", reader)
          }
        }
        1 -> {
          status = roundStatusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.l("status", "status", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.l("name", "name", reader)
          }
        }
        3 -> {
          orderCount = intAdapter.fromJson(reader)
          if (orderCount == null) {
            throw Util.l("orderCount", "orderCount", reader)
          }
        }
        4 -> {
          totalTime = doubleAdapter.fromJson(reader)
          if (totalTime == null) {
            throw Util.l("totalTime", "totalTime", reader)
          }
        }
        5 -> {
          totalDistance = doubleAdapter.fromJson(reader)
          if (totalDistance == null) {
            throw Util.l("totalDistance", "totalDistance", reader)
          }
        }
        6 -> {
          startTime = offsetDateTimeAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.l("startTime", "startTime", reader)
          }
        }
        7 -> {
          endTime = offsetDateTimeAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.l("endTime", "endTime", reader)
          }
        }
        8 -> {
          picture = stringAdapter.fromJson(reader)
          if (picture == null) {
            throw Util.l("picture", "picture", reader)
          }
        }
        9 -> hub = nullableHubDtoAdapter.fromJson(reader)
            // Clear bit 9: hub was given, so its default value is not used
            .also { mask0 = mask0 and 0xfffffdff.toInt() }
      }
    }
    reader.J0()
    // This holds only if hub was seen: -1 and 0xfffffdff gives 0xfffffdff (-513). Then every field
    // is passed directly.
    if (mask0 == 0xfffffdff.toInt()) {
      return RoundPreviewDto(
        id = id ?: throw Util.f("id", "id", reader),
        status = status ?: throw Util.f("status", "status", reader),
        name = name ?: throw Util.f("name", "name", reader),
        orderCount = orderCount ?: throw Util.f("orderCount", "orderCount", reader),
        totalTime = totalTime ?: throw Util.f("totalTime", "totalTime", reader),
        totalDistance = totalDistance ?: throw Util.f("totalDistance", "totalDistance", reader),
        startTime = startTime ?: throw Util.f("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.f("endTime", "endTime", reader),
        picture = picture ?: throw Util.f("picture", "picture", reader),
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
          Util.c).also { this.constructorRef = it }
      // The mask passed with bit 9 still set makes the constructor use hub's default. The argument
      // types must match the lookup above in count and order: ten fields, then the Int mask, then
      // the trailing null.
      val localResult = localConstructor.newInstance(
          id ?: throw Util.f("id", "id", reader),
          status ?: throw Util.f("status", "status", reader),
          name ?: throw Util.f("name", "name", reader),
          orderCount ?: throw Util.f("orderCount", "orderCount", reader),
          totalTime ?: throw Util.f("totalTime", "totalTime", reader),
          totalDistance ?: throw Util.f("totalDistance", "totalDistance", reader),
          startTime ?: throw Util.f("startTime", "startTime", reader),
          endTime ?: throw Util.f("endTime", "endTime", reader),
          picture ?: throw Util.f("picture", "picture", reader),
          hub,
          mask0,
          null
      )
      return localResult
    }
  }

  override fun toJson(writer: JsonWriter, value: RoundPreviewDto?) {
    // This adapter writes nothing for a null value. As the message says, nullable values need
    // .nullSafe().
    if (value == null) {
      c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.n()
    writer.C("id")
    stringAdapter.toJson(writer, value.id)
    writer.C("status")
    roundStatusAdapter.toJson(writer, value.status)
    writer.C("name")
    stringAdapter.toJson(writer, value.name)
    writer.C("orderCount")
    intAdapter.toJson(writer, value.orderCount)
    writer.C("totalTime")
    doubleAdapter.toJson(writer, value.totalTime)
    writer.C("totalDistance")
    doubleAdapter.toJson(writer, value.totalDistance)
    writer.C("startTime")
    offsetDateTimeAdapter.toJson(writer, value.startTime)
    writer.C("endTime")
    offsetDateTimeAdapter.toJson(writer, value.endTime)
    writer.C("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.C("hub")
    nullableHubDtoAdapter.toJson(writer, value.hub)
    writer.r()
  }

  /**
   * 37 is the length of the string that follows. Keep them in step if the text changes.
   */
  override fun toString(): String = a.j(37, "GeneratedJsonAdapter(RoundPreviewDto)")
}
