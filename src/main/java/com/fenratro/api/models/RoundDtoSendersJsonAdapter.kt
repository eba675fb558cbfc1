/*
 * Converts RoundDtoSenders to and from JSON, passing the nested "reference" object to the Moshi
 * adapter for RoundDtoReference and "name" to a nullable string adapter. It uses the same bit-mask
 * scheme as the reference adapter: fields seen while reading clear bits. A partial object is built
 * through the cached Kotlin defaults constructor.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundDtoSendersJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDtoSenders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "name")

  private val nullableRoundDtoReferenceAdapter: JsonAdapter<RoundDtoReference?> =
      moshi.adapter(RoundDtoReference::class.java, emptySet(), "reference")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<RoundDtoSenders>? = null

  override fun fromJson(reader: JsonReader): RoundDtoSenders? {
    var reference: RoundDtoReference? = null
    var name: String? = null
    // Each property read from JSON clears its bit; set bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is accepted and still clears the bit, so {"reference":null} counts as
          // present.
          reference = nullableRoundDtoReferenceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 clear, meaning both keys appeared; {"name":"x"} alone leaves
    // 0xfffffffd and goes through the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RoundDtoSenders(
        reference,
        name,
      )
    } else {
      val localConstructor: Constructor<RoundDtoSenders> = this.constructorRef ?:
          RoundDtoSenders::class.java.getDeclaredConstructor(RoundDtoReference::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot; the mask tells the constructor
      // which arguments to replace with defaults.
      return localConstructor.newInstance(
          reference,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoundDtoSenders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    nullableRoundDtoReferenceAdapter.toJson(writer, value_.reference)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoundDtoSenders").append(')') }
}
