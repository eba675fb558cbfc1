/*
 * Converts ServiceDto to and from a JSON object, delegating each value to adapters resolved from
 * the Moshi instance at construction. fromJson reads keys in any order into locals, rejects null
 * or missing required fields, and records in a bit mask which of the six optional fields appeared.
 * If all six appeared the primary constructor is called; otherwise a cached reflective defaults
 * constructor receives the mask so absent fields keep their null defaults. toJson writes every key
 * in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceDto>() {
  /**
   * Index order here drives the when branches below and must match ServiceDto's parameter order,
   * since bit n of the mask stands for parameter n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "status", "type",
      "description", "reference", "itemReference", "duration", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
      moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The boxed Integer type lets a JSON null map to a null duration instead of failing as a
   * primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  /**
   * With Moshi's built-in adapters, numbers inside metadata come back as Double and nested objects
   * as maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "metadata")

  /**
   * Set on the first decode that misses an optional key; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceDto>? = null

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ServiceDto)") }

  override fun fromJson(reader: JsonReader): ServiceDto {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var status: ServiceStatus? = null
    var type: String? = null
    var description: String? = null
    var reference: String? = null
    var itemReference: String? = null
    var duration: Int? = null
    var metadata: Map<String, Any>? = null
    // Cleared bits mark defaulted parameters that were present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped along with their full value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Required fields never touch the mask; a null value fails here, while absence fails after
        // the loop.
        2 -> status = serviceStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Bits 3 to 8 correspond to type through metadata; each is cleared when its key appears,
          // whether its value is null or not.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          reference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          itemReference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe07 is -1 with bits 3 to 8 cleared, meaning every optional key was present. Example:
    // only type and duration present gives 0xffffff77, so the defaults constructor runs and the
    // other four fields become null.
    if (mask0 == 0xfffffe07.toInt()) {
      return ServiceDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          type = type,
          description = description,
          reference = reference,
          itemReference = itemReference,
          duration = duration,
          metadata = metadata
      )
    } else {
      // Use the synthetic defaults constructor so absent values take their defaults
      val localConstructorRef = this.constructorRef ?: ServiceDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ServiceStatus::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter; mask0 tells the constructor which arguments
      // to replace with their declared defaults.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          type,
          description,
          reference,
          itemReference,
          duration,
          metadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields are passed on to the writer; whether their keys appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    serviceStatusAdapter.toJson(writer, value_.status)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.name("itemReference")
    nullableStringAdapter.toJson(writer, value_.itemReference)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("metadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
