/*
 * Reads and writes FailureSavedStateModel as a JSON object with the keys "parcelMetadata" and
 * "itemMetadata", handing each value to a map adapter obtained from Moshi. fromJson records in a
 * bitmask which keys appeared. It calls the plain constructor only when both keys are present.
 * Otherwise it calls the Kotlin default-argument constructor, so absent properties get their
 * declared defaults. toJson always writes both keys, null values included.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [FailureSavedStateModel].
 */
@Suppress("unused")
class FailureSavedStateModelJsonAdapter(moshi: Moshi) : JsonAdapter<FailureSavedStateModel>() {

  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so 0 is
   * parcelMetadata and 1 is itemMetadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parcelMetadata", "itemMetadata")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "parcelMetadata")

  private val nullableMapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String,
      Any?>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "itemMetadata")

  /**
   * The default-argument constructor is looked up by reflection once and then reused. Two threads
   * racing can each perform the lookup, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<FailureSavedStateModel>? = null

  override fun fromJson(reader: JsonReader): FailureSavedStateModel {
    var parcelMetadata: Map<String, Any?>? = null
    var itemMetadata: Map<String, Map<String, Any?>>? = null
    // A cleared bit marks a property that was read; the others take their defaults.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          parcelMetadata = nullableMapOfStringAnyAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // instead of the property's default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          itemMetadata = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // The mask starts at -1, with all bits set. Reading both keys clears bits 0 and 1, which
    // leaves 0xfffffffc. Any other value means a key was missing.
    return if (mask0 == 0xfffffffc.toInt()) {
      FailureSavedStateModel(
        parcelMetadata = parcelMetadata,
        itemMetadata = itemMetadata
      )
    } else {
      val localConstructor = constructorRef ?:
          FailureSavedStateModel::class.java.getDeclaredConstructor(
              MutableMap::class.java,
              MutableMap::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter that Kotlin adds to
      // default-argument constructors.
      localConstructor.newInstance(
          parcelMetadata,
          itemMetadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FailureSavedStateModel?) {
    // A null model is rejected here; nullSafe() is the way to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parcelMetadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.parcelMetadata)
    writer.name("itemMetadata")
    nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value_.itemMetadata)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(FailureSavedStateModel)"
  }
}
