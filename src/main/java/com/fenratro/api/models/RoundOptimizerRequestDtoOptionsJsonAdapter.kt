/*
 * Converts RoundOptimizerRequestDtoOptions to and from JSON objects with Moshi. fromJson reads
 * each known key through a delegate adapter for its type and records in a bit mask which keys it
 * saw. It then builds the object either directly or through the defaults constructor with that
 * mask. toJson writes all five keys in a fixed order using the same delegates.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundOptimizerRequestDtoOptionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<RoundOptimizerRequestDtoOptions>() {
  /**
   * The key order fixes the indices that selectName returns below: resequence is 0 and
   * missingItems is 4.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("resequence", "prechecks", "optimize", "pair", "missingItems")

  private val nullableListOfUpdateSequenceItemRequestDtoAdapter:
          JsonAdapter<List<UpdateSequenceItemRequestDto>?> =
          moshi.adapter(
                  Types.newParameterizedType(List::class.java, UpdateSequenceItemRequestDto::class.java),
                  emptySet(),
                  "resequence"
          )

  /**
   * One Boolean? adapter serves all three Boolean fields: prechecks, optimize and pair.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
          moshi.adapter(Boolean::class.javaObjectType, emptySet(), "prechecks")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
          moshi.adapter(
                  Types.newParameterizedType(List::class.java, String::class.java),
                  emptySet(),
                  "missingItems"
          )

  /**
   * The defaults constructor is looked up on first use and cached here. Concurrent first calls may
   * each look it up, but they store equivalent values.
   */
  @Volatile private var constructorRef: Constructor<RoundOptimizerRequestDtoOptions>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RoundOptimizerRequestDtoOptions").append(')')
    }

  override fun fromJson(reader: JsonReader): RoundOptimizerRequestDtoOptions {
    var resequence: List<UpdateSequenceItemRequestDto>? = null
    var prechecks: Boolean? = null
    var optimize: Boolean? = null
    var pair: Boolean? = null
    var missingItems: List<String>? = null
    // Starts with all bits set. Reading key i clears bit i, so a bit still set in the low five
    // means that parameter keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resequence = nullableListOfUpdateSequenceItemRequestDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          prechecks = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          optimize = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pair = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          missingItems = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffffe0 only when all five keys were present. For example, reading just optimize
    // leaves 0xfffffffb and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoundOptimizerRequestDtoOptions(
              resequence = resequence,
              prechecks = prechecks,
              optimize = optimize,
              pair = pair,
              missingItems = missingItems
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RoundOptimizerRequestDtoOptions> =
              this.constructorRef ?:
              RoundOptimizerRequestDtoOptions::class.java.getDeclaredConstructor(
                      List::class.java,
                      Boolean::class.javaObjectType,
                      Boolean::class.javaObjectType,
                      Boolean::class.javaObjectType,
                      List::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
              resequence,
              prechecks,
              optimize,
              pair,
              missingItems,
              mask0,
              null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoundOptimizerRequestDtoOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether the name then appears depends on
    // the writer's serializeNulls setting.
    writer.name("resequence")
    nullableListOfUpdateSequenceItemRequestDtoAdapter.toJson(writer, value_.resequence)
    writer.name("prechecks")
    nullableBooleanAdapter.toJson(writer, value_.prechecks)
    writer.name("optimize")
    nullableBooleanAdapter.toJson(writer, value_.optimize)
    writer.name("pair")
    nullableBooleanAdapter.toJson(writer, value_.pair)
    writer.name("missingItems")
    nullableListOfStringAdapter.toJson(writer, value_.missingItems)
    writer.endObject()
  }
}
