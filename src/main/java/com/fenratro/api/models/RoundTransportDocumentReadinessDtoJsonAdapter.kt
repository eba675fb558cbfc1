/*
 * Converts RoundTransportDocumentReadinessDto to and from a six-key JSON object using Moshi. The
 * field adapters are fetched once from the given Moshi instance at construction, and both fromJson
 * and toJson reuse them. fromJson gathers each recognised key into a local nullable and records in
 * a bit mask whether missingFields appeared. It then builds the object through the plain
 * constructor, or, when missingFields was absent, through a reflectively found constructor that
 * applies that parameter's default. Every other field is required and non-null.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundTransportDocumentReadinessDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<RoundTransportDocumentReadinessDto>() {
  /**
   * The key order fixes the indexes selectName returns, so branches 0 to 5 in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "canStart",
      "canGenerate", "missingFields", "allowSkip", "code")

  /**
   * A single adapter is shared by all four flag fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val listOfTransportDocumentMissingFieldAdapter:
      JsonAdapter<List<TransportDocumentMissingField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransportDocumentMissingField::class.java), emptySet(),
      "missingFields")

  private val transportDocumentReadinessCodeAdapter: JsonAdapter<TransportDocumentReadinessCode> =
      moshi.adapter(TransportDocumentReadinessCode::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<RoundTransportDocumentReadinessDto>? = null

  override fun fromJson(reader: JsonReader): RoundTransportDocumentReadinessDto {
    var enabled: Boolean? = null
    var canStart: Boolean? = null
    var canGenerate: Boolean? = null
    var missingFields: List<TransportDocumentMissingField>? = null
    var allowSkip: Boolean? = null
    var code: TransportDocumentReadinessCode? = null
    // Starts with all 32 bits set. Only bit 3 (value 8) is ever cleared, and only when
    // missingFields is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are consumed together with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a present key throws at once, while an absent key is only reported
          // after the whole object is read.
          enabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
        }
        1 -> {
          canStart = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canStart", "canStart", reader)
        }
        2 -> {
          canGenerate = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canGenerate", "canGenerate", reader)
        }
        3 -> {
          missingFields = listOfTransportDocumentMissingFieldAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("missingFields", "missingFields", reader)
          // Clearing bit 3 marks missingFields as supplied: -1 and 0xfffffff7 gives 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          allowSkip = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("allowSkip", "allowSkip", reader)
        }
        5 -> {
          code = transportDocumentReadinessCodeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
      }
    }
    reader.endObject()
    // Equality means missingFields was read and assigned a non-null list, so the plain constructor
    // is used. JSON without that key leaves mask0 at -1 and takes the reflective branch.
    return if (mask0 == 0xfffffff7.toInt()) {
      RoundTransportDocumentReadinessDto(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        canStart = canStart ?: throw Util.missingProperty("canStart", "canStart", reader),
        canGenerate = canGenerate ?: throw Util.missingProperty("canGenerate", "canGenerate", reader),
        missingFields = missingFields!!,
        allowSkip = allowSkip ?: throw Util.missingProperty("allowSkip", "allowSkip", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
      )
    } else {
      // The looked-up signature is the six properties, then an Int mask, then the marker type. Bit
      // 3 set in the mask tells that constructor to use missingFields' default.
      val localConstructor = this.constructorRef ?:
          RoundTransportDocumentReadinessDto::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.java, Boolean::class.java, List::class.java, Boolean::class.java,
          TransportDocumentReadinessCode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
      // missingFields is passed as null here; with its mask bit set, the constructor substitutes
      // the default. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          canStart ?: throw Util.missingProperty("canStart", "canStart", reader),
          canGenerate ?: throw Util.missingProperty("canGenerate", "canGenerate", reader),
          missingFields,
          allowSkip ?: throw Util.missingProperty("allowSkip", "allowSkip", reader),
          code ?: throw Util.missingProperty("code", "code", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes all six keys in a fixed order. A null value throws, and wrapping the adapter with
   * nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: RoundTransportDocumentReadinessDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("canStart")
    booleanAdapter.toJson(writer, value_.canStart)
    writer.name("canGenerate")
    booleanAdapter.toJson(writer, value_.canGenerate)
    writer.name("missingFields")
    listOfTransportDocumentMissingFieldAdapter.toJson(writer, value_.missingFields)
    writer.name("allowSkip")
    booleanAdapter.toJson(writer, value_.allowSkip)
    writer.name("code")
    transportDocumentReadinessCodeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * Capacity 56 is the exact result length: a 21-character prefix, a 34-character type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RoundTransportDocumentReadinessDto").append(')') }
}
