/*
 * Converts a CrateItemDto to and from JSON, where every key is optional and may be null. fromJson
 * records which keys were present in a bit mask. If all four appear, it calls the normal
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor, found by
 * reflection and then cached, which fills the absent properties from their defaults. toJson always
 * writes all four keys and emits null for unset values.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CrateItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CrateItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "quantity",
      "returnedQuantity", "barcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "quantity")

  /**
   * Holds the cached reflective constructor. Volatile lets other threads see the stored reference.
   * A race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CrateItemDto>? = null

  override fun fromJson(reader: JsonReader): CrateItemDto {
    var type: String? = null
    var quantity: Int? = null
    var returnedQuantity: Int? = null
    var barcode: String? = null
    // Starting at -1 sets every bit. Each key that is read clears its own bit (1, 2, 4, 8), so a
    // set bit marks a property that is still absent.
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
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          returnedQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four low bits are cleared. If only "type" and "barcode" arrive, mask0
    // is 0xFFFFFFF9, so the reflective path runs and quantity and returnedQuantity take their
    // defaults.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      return CrateItemDto(
        type = type,
        quantity = quantity,
        returnedQuantity = returnedQuantity,
        barcode = barcode,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The synthetic constructor takes the four declared parameters, then the int mask, then a
        // marker parameter that is passed as null.
        localConstructor = CrateItemDto::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        type,
        quantity,
        returnedQuantity,
        barcode,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrateItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("returnedQuantity")
    nullableIntAdapter.toJson(writer, value_.returnedQuantity)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value_.barcode)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
          append("GeneratedJsonAdapter(").append("CrateItemDto").append(')')
        }
}
