/*
 * Reads and writes ParcelDtoRequires JSON, where all three fields are optional. fromJson records
 * in a bit mask which keys were present. When any key is missing, it calls Kotlin's synthetic
 * defaults constructor through reflection, so the missing fields take their declared defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParcelDtoRequiresJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParcelDtoRequires>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pickup", "delivery", "service")

  private val nullableRoundStepDtoRequiresAdapter: JsonAdapter<RoundStepDtoRequires?> =
      moshi.adapter(RoundStepDtoRequires::class.java, emptySet(), "pickup")

  /**
   * Filled on first use of the defaults constructor; volatile so other threads see the cached
   * value.
   */
  @Volatile
  private var constructorRef: Constructor<ParcelDtoRequires>? = null

  override fun fromJson(reader: JsonReader): ParcelDtoRequires {
    var pickup: RoundStepDtoRequires? = null
    var delivery: RoundStepDtoRequires? = null
    var service: RoundStepDtoRequires? = null
    // Starts with all bits set; reading a key clears its bit: pickup bit 0, delivery bit 1,
    // service bit 2. A present key counts even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pickup = nullableRoundStepDtoRequiresAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          delivery = nullableRoundStepDtoRequiresAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          service = nullableRoundStepDtoRequiresAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are all cleared. Example: if only pickup is read, the mask is -2, so
    // the else branch passes -2 and delivery and service get their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ParcelDtoRequires(
          pickup = pickup,
          delivery = delivery,
          service = service
      )
    } else {
      val localConstructor: Constructor<ParcelDtoRequires> = this.constructorRef ?:
          ParcelDtoRequires::class.java.getDeclaredConstructor(RoundStepDtoRequires::class.java,
          RoundStepDtoRequires::class.java, RoundStepDtoRequires::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the default-constructor marker parameter.
      return localConstructor.newInstance(
          pickup,
          delivery,
          service,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ParcelDtoRequires?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pickup")
    nullableRoundStepDtoRequiresAdapter.toJson(writer, value_.pickup)
    writer.name("delivery")
    nullableRoundStepDtoRequiresAdapter.toJson(writer, value_.delivery)
    writer.name("service")
    nullableRoundStepDtoRequiresAdapter.toJson(writer, value_.service)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the built string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ParcelDtoRequires").append(')')
  }
}
