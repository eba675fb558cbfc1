/*
 * Converts ServiceTypeCategoryDto to and from a JSON object with Moshi. fromJson reads the four
 * known keys in any order, skips unknown keys, and records in a bit mask which optional keys
 * appeared. It then calls the primary constructor if all three optional keys were seen; otherwise
 * it calls the Kotlin default-arguments constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceTypeCategoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceTypeCategoryDto>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 name, 1 icon, 2 description, 3
   * iconPath. These match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "icon", "description",
      "iconPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * Filled by the first fromJson call that needs defaults and reused after that. It is volatile so
   * a reference stored by one thread is seen by other threads, though two threads may each look it
   * up on first use.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceTypeCategoryDto>? = null

  override fun fromJson(reader: JsonReader): ServiceTypeCategoryDto {
    var name: String? = null
    var icon: String? = null
    var description: String? = null
    var iconPath: String? = null
    // All bits start set. Reading an optional key clears that parameter's bit (icon 2, description
    // 4, iconPath 8), even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          iconPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 2, 4 and 8 cleared. For {"name":"a","icon":"b"} the mask ends as
    // 0xfffffffd, so the reflective path runs and description and iconPath take their defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServiceTypeCategoryDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        icon = icon,
        description = description,
        iconPath = iconPath
      )
    }
    val constructorRef = this.constructorRef ?:
        ServiceTypeCategoryDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Bits still set in mask0 tell this constructor which parameters get their default values. The
    // trailing null fills the marker parameter.
    return constructorRef.newInstance(
      name ?: throw Util.missingProperty("name", "name", reader),
      icon,
      description,
      iconPath,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ServiceTypeCategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("iconPath")
    nullableStringAdapter.toJson(writer, value.iconPath)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ServiceTypeCategoryDto").append(')')
    }
}
