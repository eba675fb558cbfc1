/*
 * Converts RoundDtoReference to and from JSON objects with Moshi, reading and writing all three
 * string fields through one nullable string adapter. fromJson walks the object's keys and records
 * in a bit mask which fields appeared. It then builds the value either directly or through the
 * Kotlin defaults constructor. That constructor is cached in constructorRef after its first
 * lookup.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundDtoReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDtoReference>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 for "_id", 1 for "barcodeRule", 2 for
   * "groupBarcodeRule".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "barcodeRule",
      "groupBarcodeRule")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Looked up lazily on the first partial object; two threads racing may both look it up, but each
   * stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RoundDtoReference>? = null

  override fun fromJson(reader: JsonReader): RoundDtoReference? {
    var id: String? = null
    var barcodeRule: String? = null
    var groupBarcodeRule: String? = null
    // Each property read from JSON clears its bit; set bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          barcodeRule = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          groupBarcodeRule = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear, so every field was present; reading only "_id"
    // leaves 0xfffffffe and takes the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RoundDtoReference(
        id,
        barcodeRule,
        groupBarcodeRule,
      )
    } else {
      val localConstructor: Constructor<RoundDtoReference> = this.constructorRef ?:
          RoundDtoReference::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          barcodeRule,
          groupBarcodeRule,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoundDtoReference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("barcodeRule")
    nullableStringAdapter.toJson(writer, value_.barcodeRule)
    writer.name("groupBarcodeRule")
    nullableStringAdapter.toJson(writer, value_.groupBarcodeRule)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoundDtoReference").append(')') }
}
