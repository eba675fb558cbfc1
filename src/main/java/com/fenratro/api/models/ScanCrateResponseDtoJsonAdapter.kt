/*
 * Reads and writes ScanCrateResponseDto, whose three properties are nullable and have defaults.
 * Each nested object is handled by an adapter obtained from Moshi at construction. fromJson
 * records in bits 0 to 2 of a mask which keys appeared. It then calls the plain constructor when
 * all three appeared, and otherwise a reflectively found constructor that fills the absent
 * properties from their defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScanCrateResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScanCrateResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("task", "item", "driver")

  private val nullableCrateTaskDtoAdapter: JsonAdapter<CrateTaskDto?> =
      moshi.adapter(CrateTaskDto::class.java, emptySet(), "task")

  private val nullableCrateItemDtoAdapter: JsonAdapter<CrateItemDto?> =
      moshi.adapter(CrateItemDto::class.java, emptySet(), "item")

  private val nullableDriverDtoAdapter: JsonAdapter<DriverDto?> =
      moshi.adapter(DriverDto::class.java, emptySet(), "driver")

  @Volatile
  private var constructorRef: Constructor<ScanCrateResponseDto>? = null

  override fun fromJson(reader: JsonReader): ScanCrateResponseDto {
    var task: CrateTaskDto? = null
    var item: CrateItemDto? = null
    var driver: DriverDto? = null
    // Bits 0, 1 and 2 stand for task, item and driver; a set bit means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted here and still clears the bit, so an explicit null and a
          // missing key both end up as null.
          task = nullableCrateTaskDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          item = nullableCrateItemDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          driver = nullableDriverDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared. For example, {"task":{...}} alone gives
    // 0xfffffffe, so item and driver come from their defaults through the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      ScanCrateResponseDto(
        task = task,
        item = item,
        driver = driver
      )
    } else {
      // Cached after the first lookup. The mask argument tells this constructor which parameters
      // to replace with their defaults.
      val localConstructor = this.constructorRef ?:
          ScanCrateResponseDto::class.java.getDeclaredConstructor(CrateTaskDto::class.java,
          CrateItemDto::class.java, DriverDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
      localConstructor.newInstance(
          task,
          item,
          driver,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScanCrateResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written even when their values are null. Whether a null stays in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("task")
    nullableCrateTaskDtoAdapter.toJson(writer, value_.task)
    writer.name("item")
    nullableCrateItemDtoAdapter.toJson(writer, value_.item)
    writer.name("driver")
    nullableDriverDtoAdapter.toJson(writer, value_.driver)
    writer.endObject()
  }

  /**
   * 42 = a 21-character prefix + a 20-character type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ScanCrateResponseDto").append(')') }
}
