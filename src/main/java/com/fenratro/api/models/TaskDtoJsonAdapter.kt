/*
 * Converts TaskDto to and from a JSON object with Moshi, passing the enum fields and the nested
 * timeWindow and contact objects to adapters taken from the Moshi instance. fromJson requires
 * taskId, type and status, treats address, timeWindow and contact as optional, and skips unknown
 * keys. When all three optional keys are present it calls the primary constructor; otherwise it
 * calls the default-arguments constructor, found by reflection and cached. toJson always writes
 * all six keys in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskDto>() {
  /**
   * The position of each key in this list is the index that selectName returns and the when
   * branches match: 0 to 2 for the required fields, 3 to 5 for the optional ones.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "type", "status",
      "address", "timeWindow", "contact")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "taskId")

  private val roundStepTypeAdapter: JsonAdapter<RoundStepType> =
      moshi.adapter(RoundStepType::class.java, emptySet(), "type")

  private val deliveryStatusAdapter: JsonAdapter<DeliveryStatus> =
      moshi.adapter(DeliveryStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val nullableTimeWindowDtoAdapter: JsonAdapter<TimeWindowDto?> =
      moshi.adapter(TimeWindowDto::class.java, emptySet(), "timeWindow")

  private val nullableContactDtoAdapter: JsonAdapter<ContactDto?> =
      moshi.adapter(ContactDto::class.java, emptySet(), "contact")

  /**
   * Looked up only when some optional key is absent, then reused for every later call.
   */
  @Volatile
  private var constructorRef: Constructor<TaskDto>? = null

  override fun fromJson(reader: JsonReader): TaskDto {
    var taskId: String? = null
    var type: RoundStepType? = null
    var status: DeliveryStatus? = null
    var address: String? = null
    var timeWindow: TimeWindowDto? = null
    var contact: ContactDto? = null
    // Bit n stands for constructor parameter n. Reading address, timeWindow or contact clears bit
    // 8, 16 or 32, and this happens even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          taskId = stringAdapter.fromJson(reader)
          // Each required field rejects an explicit JSON null at once. An absent key is caught
          // only after endObject, by the missingProperty checks.
          if (taskId == null) {
            throw Util.unexpectedNull("taskId", "taskId", reader)
          }
        }
        1 -> {
          type = roundStepTypeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          status = deliveryStatusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        3 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          timeWindow = nullableTimeWindowDtoAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          contact = nullableContactDtoAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 8, 16 and 32 cleared. For a task with taskId, type, status and
    // address only, the mask is 0xfffffff7, so the reflective path runs and timeWindow and contact
    // default to null.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TaskDto(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        address = address,
        timeWindow = timeWindow,
        contact = contact
      )
    }
    // Parameter order follows TaskDto's properties, then the int mask, then the marker type. The
    // order must stay in step with the data class or the lookup fails.
    val constructorRef = this.constructorRef ?:
        TaskDto::class.java.getDeclaredConstructor(String::class.java, RoundStepType::class.java,
        DeliveryStatus::class.java, String::class.java, TimeWindowDto::class.java,
        ContactDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return constructorRef.newInstance(
      taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
      type ?: throw Util.missingProperty("type", "type", reader),
      status ?: throw Util.missingProperty("status", "status", reader),
      address,
      timeWindow,
      contact,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: TaskDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.name("type")
    roundStepTypeAdapter.toJson(writer, value.type)
    writer.name("status")
    deliveryStatusAdapter.toJson(writer, value.status)
    // Null optional values are still handed to the writer, and the writer's serializeNulls setting
    // decides whether the name and the null are emitted.
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("timeWindow")
    nullableTimeWindowDtoAdapter.toJson(writer, value.timeWindow)
    writer.name("contact")
    nullableContactDtoAdapter.toJson(writer, value.contact)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(TaskDto)": 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TaskDto").append(')')
    }
}
