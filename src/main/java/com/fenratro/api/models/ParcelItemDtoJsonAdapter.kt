/*
 * Converts ParcelItemDto to and from a JSON object with Moshi. fromJson reads keys in any order
 * into locals and records in a bit mask which optional properties were seen. It then builds the
 * object through the primary constructor, or through the Kotlin default-argument constructor when
 * any optional key was absent; that constructor is found by reflection and cached in
 * constructorRef. toJson writes all fifteen keys in a fixed order. The per-type adapters are
 * resolved once from the Moshi instance and reused in both directions.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParcelItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelItemDto>() {
  /**
   * The position of each key here is the index selectName returns. The when branches in fromJson
   * and the mask bits (index n clears bit 1 shl n) rely on this order matching the constructor's
   * parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "quantity", "damaged",
      "type", "status", "name", "barcode", "processedQuantity", "dimensions", "log", "metadata",
      "group", "labels", "reference", "createdBy")

  /**
   * Both this and nullableStringAdapter are looked up for String. The non-null rule for id is
   * enforced by the explicit null checks in fromJson, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  private val damageInfoDtoAdapter: JsonAdapter<DamageInfoDto> =
      moshi.adapter(DamageInfoDto::class.java, emptySet(), "damaged")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableDeliveryStatusAdapter: JsonAdapter<DeliveryStatus?> =
      moshi.adapter(DeliveryStatus::class.java, emptySet(), "status")

  /**
   * Uses the boxed Integer type because processedQuantity is nullable, whereas quantity uses the
   * primitive Int type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "processedQuantity")

  private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Double::class.javaObjectType),
      emptySet(), "dimensions")

  private val nullableListOfParcelItemLogDtoAdapter: JsonAdapter<List<ParcelItemLogDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParcelItemLogDto::class.java), emptySet(), "log")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "metadata")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

  private val nullableCreatedByDtoAdapter: JsonAdapter<CreatedByDto?> =
      moshi.adapter(CreatedByDto::class.java, emptySet(), "createdBy")

  @Volatile
  private var constructorRef: Constructor<ParcelItemDto>? = null

  override fun fromJson(reader: JsonReader): ParcelItemDto {
    var result: ParcelItemDto? = null
    // Starts with all 32 bits set, and each optional property read clears its bit, so a bit still
    // set means "use the default" for that parameter. Bits 0 to 2 (id, quantity, damaged) are
    // never cleared.
    var mask0 = -1
    var id: String? = null
    var quantity: Int? = null
    var damaged: DamageInfoDto? = null
    var type: String? = null
    var status: DeliveryStatus? = null
    var name: String? = null
    var barcode: String? = null
    var processedQuantity: Int? = null
    var dimensions: Map<String, Double>? = null
    var log: List<ParcelItemLogDto>? = null
    var metadata: Map<String, Any>? = null
    var group: String? = null
    var labels: List<String>? = null
    var reference: String? = null
    var createdBy: CreatedByDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their value, so extra fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here, naming both the property and
          // the JSON key. An absent key is reported later as missing instead.
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }

        1 -> {
          quantity = intAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "quantity", reader)
          }
        }

        2 -> {
          damaged = damageInfoDtoAdapter.fromJson(reader)
          if (damaged == null) {
            throw Util.unexpectedNull("damaged", "damaged", reader)
          }
        }

        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null is
          // passed through rather than defaulted. Either way the result is null.
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          status = nullableDeliveryStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          processedQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          dimensions = nullableMapOfStringDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          log = nullableListOfParcelItemLogDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          group = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          labels = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          reference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          createdBy = nullableCreatedByDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
      }
    }
    reader.endObject()
    // All optional properties were present: no defaults needed, use the primary constructor
    if (mask0 == 0xffff8007.toInt()) {
      // Worked number: with all twelve optional keys present, bits 3 to 14 (0x7FF8) are removed
      // from -1, which leaves 0xFFFF8007 as a signed Int. The required values are still checked
      // for absence here.
      result = ParcelItemDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          damaged = damaged ?: throw Util.missingProperty("damaged", "damaged", reader),
          type = type,
          status = status,
          name = name,
          barcode = barcode,
          processedQuantity = processedQuantity,
          dimensions = dimensions,
          log = log,
          metadata = metadata,
          group = group,
          labels = labels,
          reference = reference,
          createdBy = createdBy
        )
    } else {
      // Reached when any optional key was absent. For example, if only type is missing, bit 0x8
      // stays set and mask0 is 0xFFFF800F. The parameter list mirrors the default-argument
      // constructor: the fifteen properties, then an Int mask and the DefaultConstructorMarker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: ParcelItemDto::class.java.getDeclaredConstructor(
          * arrayOf<Class<*>>(
          String::class.java,
          Int::class.java,
          DamageInfoDto::class.java,
          String::class.java,
          DeliveryStatus::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Map::class.java,
          List::class.java,
          Map::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          CreatedByDto::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER!!
        )
        ).also {
        // Caching the constructor lets later reads skip the reflective lookup.
        constructorRef = it
      }
      // Required values are checked first. mask0 tells the constructor to substitute the default
      // for each parameter whose bit is set, and the trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          damaged ?: throw Util.missingProperty("damaged", "damaged", reader),
          type,
          status,
          name,
          barcode,
          processedQuantity,
          dimensions,
          log,
          metadata,
          group,
          labels,
          reference,
          createdBy,
          mask0,
          null
        )
    }
    return result
  }

  /**
   * Writes every key in the fixed order below, including the nullable ones. Whether a null value
   * still emits its key depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ParcelItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("damaged")
    damageInfoDtoAdapter.toJson(writer, value.damaged)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("status")
    nullableDeliveryStatusAdapter.toJson(writer, value.status)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value.barcode)
    writer.name("processedQuantity")
    nullableIntAdapter.toJson(writer, value.processedQuantity)
    writer.name("dimensions")
    nullableMapOfStringDoubleAdapter.toJson(writer, value.dimensions)
    writer.name("log")
    nullableListOfParcelItemLogDtoAdapter.toJson(writer, value.log)
    writer.name("metadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value.metadata)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.name("labels")
    nullableListOfStringAdapter.toJson(writer, value.labels)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value.reference)
    writer.name("createdBy")
    nullableCreatedByDtoAdapter.toJson(writer, value.createdBy)
    writer.endObject()
  }

  /**
   * The builder is presized to 35 characters, which is the exact length of the returned text (21 +
   * 13 + 1).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ParcelItemDto").append(')') }
}
