/*
 * Reads and writes DeliveryQualitySurveyStateDto as a JSON object with the keys unlocked,
 * submitted and submittedAt. fromJson collects the values in one pass and requires both booleans.
 * It records in a bit mask whether submittedAt appeared; if it did not, the defaults constructor
 * runs so that submittedAt takes its declared null. toJson always writes all three keys in
 * property order. A single Boolean adapter serves both flags.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryQualitySurveyStateDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryQualitySurveyStateDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DeliveryQualitySurveyStateDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("unlocked", "submitted",
      "submittedAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "unlocked")

  /**
   * javaObjectType asks for the boxed Long, so the delegate can return null for submittedAt.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "submittedAt")

  @Volatile
  private var constructorRef: Constructor<DeliveryQualitySurveyStateDto>? = null

  override fun fromJson(reader: JsonReader): DeliveryQualitySurveyStateDto {
    // The mask starts with all bits set, and only bit 2, for submittedAt, is ever cleared.
    var mask0 = -1
    var unlocked: Boolean? = null
    var submitted: Boolean? = null
    var submittedAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          unlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlocked", "unlocked",
              reader)
        }
        1 -> {
          submitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitted", "submitted",
              reader)
        }
        2 -> {
          // Example: {"unlocked":true,"submitted":true,"submittedAt":null} clears the bit and
          // leaves -5, so the direct constructor receives the null explicitly.
          submittedAt = nullableLongAdapter.fromJson(reader)
          // Clear bit 2: the defaulted "submittedAt" parameter was present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -5 is 0xfffffffb, the value left once bit 2 is cleared. Example:
    // {"unlocked":true,"submitted":false} leaves the mask at -1, so the reflective path runs.
    return if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      DeliveryQualitySurveyStateDto(
        unlocked = unlocked ?: throw Util.missingProperty("unlocked", "unlocked", reader),
        submitted = submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
        submittedAt = submittedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then bind arguments by their
      //  position in the primary constructor
      val localConstructor: Constructor<DeliveryQualitySurveyStateDto> = constructorRef ?:
          DeliveryQualitySurveyStateDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached in the volatile field. Concurrent first calls may each look it
        // up before one of the stores lands.
        constructorRef = it
      }
      localConstructor.newInstance(
          unlocked ?: throw Util.missingProperty("unlocked", "unlocked", reader),
          submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
          submittedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryQualitySurveyStateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unlocked")
    booleanAdapter.toJson(writer, value_.unlocked)
    writer.name("submitted")
    booleanAdapter.toJson(writer, value_.submitted)
    // A null submittedAt goes to the nullable delegate. Whether the key then appears in the output
    // depends on the writer's null settings.
    writer.name("submittedAt")
    nullableLongAdapter.toJson(writer, value_.submittedAt)
    writer.endObject()
  }
}
