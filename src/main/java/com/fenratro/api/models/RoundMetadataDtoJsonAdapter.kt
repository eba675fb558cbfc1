/*
 * Converts RoundMetadataDto to and from JSON with Moshi, using a map adapter for description and a
 * string adapter for value. fromJson requires value and rejects an explicit null for either key.
 * It marks in mask0 whether description appeared; when it did not, the default empty map is
 * applied through the cached synthetic constructor. toJson always writes both keys.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoundMetadataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundMetadataDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("RoundMetadataDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("description", "value")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<RoundMetadataDto>? = null

  override fun fromJson(reader: JsonReader): RoundMetadataDto? {
    var description: Map<String, String>? = null
    var value_: String? = null
    // Bit 0 tracks description, the only defaulted parameter; -1 means it has not been seen yet.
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
          description = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
          // Reached only after a non-null map, so clearing bit 0 (value 1) means description holds
          // a real value.
          mask0 = mask0 and -2
        }
        // value has no default, so it never touches mask0; if the key is absent, that is caught
        // after the loop.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // -2 means description was read, which is what lets description!! below hold; a missing
    // description leaves mask0 at -1 and takes the reflective path.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoundMetadataDto(
          description = description!!,
          value = value_ ?: throw Util.missingProperty("value__", "value", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoundMetadataDto::class.java.getDeclaredConstructor(Map::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // With bit 0 set, the null description passed here is replaced by the default empty map
      // inside the constructor.
      return localConstructor.newInstance(
          description,
          value_ ?: throw Util.missingProperty("value__", "value", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoundMetadataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    mapOfStringStringAdapter.toJson(writer, value.description)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
