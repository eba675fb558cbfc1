/*
 * Converts between a JSON object and ParcelStatusUpdateRequestDto, with one Moshi sub-adapter per
 * property, all resolved once in the constructor. fromJson reads names in any order into local
 * variables and requires requiredInformation, lastOfflineUpdatedAt and items. It records in mask0
 * which of the five optional properties appeared. If all five appeared it calls the constructor
 * directly; otherwise it passes the mask to the default-argument constructor, found by reflection
 * and cached in constructorRef. toJson writes all eight names in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParcelStatusUpdateRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParcelStatusUpdateRequestDto>() {
  @Volatile
  private var constructorRef: Constructor<ParcelStatusUpdateRequestDto>? = null

  /**
   * Each name's position in this list is the index matched in fromJson's when branches, so
   * reordering the list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requiredInformation",
      "lastOfflineUpdatedAt", "items", "services", "collectedAmount", "assets", "products",
      "returnedProducts")

  private val parcelStatusUpdateRequiredInfoAdapter:
      JsonAdapter<ParcelStatusUpdateRequiredInfo> =
      moshi.adapter(ParcelStatusUpdateRequiredInfo::class.java, emptySet(), "requiredInformation")

  /**
   * The primitive double adapter means lastOfflineUpdatedAt may not be JSON null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lastOfflineUpdatedAt")

  private val listOfUpdatedItemDtoAdapter: JsonAdapter<List<UpdatedItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdatedItemDto::class.java),
      emptySet(), "items")

  private val nullableListOfUpdatedServiceDtoAdapter: JsonAdapter<List<UpdatedServiceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdatedServiceDto::class.java),
      emptySet(), "services")

  /**
   * The boxed Double type lets collectedAmount accept JSON null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "collectedAmount")

  private val nullableParcelStatusUpdateRequestDtoAssetsAdapter:
      JsonAdapter<ParcelStatusUpdateRequestDtoAssets?> =
      moshi.adapter(ParcelStatusUpdateRequestDtoAssets::class.java, emptySet(), "assets")

  private val nullableListOfUpdatedProductDtoAdapter: JsonAdapter<List<UpdatedProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdatedProductDto::class.java),
      emptySet(), "products")

  private val nullableListOfUpdatedReturnedProductDtoAdapter:
      JsonAdapter<List<UpdatedReturnedProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdatedReturnedProductDto::class.java),
      emptySet(), "returnedProducts")

  override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequestDto {
    var requiredInformation: ParcelStatusUpdateRequiredInfo? = null
    var lastOfflineUpdatedAt: Double? = null
    var items: List<UpdatedItemDto>? = null
    var services: List<UpdatedServiceDto>? = null
    var collectedAmount: Double? = null
    var assets: ParcelStatusUpdateRequestDtoAssets? = null
    var products: List<UpdatedProductDto>? = null
    var returnedProducts: List<UpdatedReturnedProductDto>? = null
    // Each optional property found in the JSON clears its bit; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested object is read by its own adapter; an explicit JSON null throws
          // immediately.
          requiredInformation = parcelStatusUpdateRequiredInfoAdapter.fromJson(reader)
              ?:
              throw Util.unexpectedNull("requiredInformation", "requiredInformation", reader)
        }
        1 -> {
          // A null is rejected here; an absent key is reported only after endObject.
          lastOfflineUpdatedAt = doubleAdapter.fromJson(reader)
              ?:
              throw Util.unexpectedNull("lastOfflineUpdatedAt", "lastOfflineUpdatedAt", reader)
        }
        2 -> {
          items = listOfUpdatedItemDtoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
        }
        3 -> {
          services = nullableListOfUpdatedServiceDtoAdapter.fromJson(reader)
          // Clears bit 3 (0x8); bits 4 to 7 follow for the next four properties. An explicit JSON
          // null still clears the bit, so the null replaces any default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          collectedAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          assets = nullableParcelStatusUpdateRequestDtoAssetsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          products = nullableListOfUpdatedProductDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          returnedProducts = nullableListOfUpdatedReturnedProductDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested structures, so an unknown key never breaks
          // parsing.
          reader.skipValue()
        }
      }
    }
    // Checks for required properties run only after the whole object has been consumed.
    reader.endObject()
    // 0xffffff07 has bits 3 to 7 clear, which means all five optional properties were present, so
    // no defaults are needed and the normal constructor is called.
    if (mask0 == 0xffffff07.toInt()) {
      return ParcelStatusUpdateRequestDto(
          requiredInformation = requiredInformation ?:
              throw Util.missingProperty("requiredInformation", "requiredInformation", reader),
          lastOfflineUpdatedAt = lastOfflineUpdatedAt ?:
              throw Util.missingProperty("lastOfflineUpdatedAt", "lastOfflineUpdatedAt", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          services = services,
          collectedAmount = collectedAmount,
          assets = assets,
          products = products,
          returnedProducts = returnedProducts
      )
    } else {
      // Example: with only services and collectedAmount in the JSON, mask0 is 0xffffffe7; bits 5
      // to 7 stay set, so assets, products and returnedProducts get their constructor defaults
      // through this path. The looked-up signature is the eight property types plus an Int mask
      // and Moshi's default-constructor marker.
      val localConstructor: Constructor<ParcelStatusUpdateRequestDto> = this.constructorRef
          ?: ParcelStatusUpdateRequestDto::class.java.getDeclaredConstructor(
          ParcelStatusUpdateRequiredInfo::class.java, Double::class.javaPrimitiveType,
          List::class.java, List::class.java, Double::class.javaObjectType,
          ParcelStatusUpdateRequestDtoAssets::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Required properties are still checked before the reflective call; the trailing null fills
      // the marker parameter.
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance(
          requiredInformation ?:
              throw Util.missingProperty("requiredInformation", "requiredInformation", reader),
          lastOfflineUpdatedAt ?:
              throw Util.missingProperty("lastOfflineUpdatedAt", "lastOfflineUpdatedAt", reader),
              items ?: throw Util.missingProperty("items", "items", reader), services,
              collectedAmount, assets, products, returnedProducts, mask0, null)
    }
  }

  /**
   * Accepts only non-null values; a caller that needs null goes through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requiredInformation")
    parcelStatusUpdateRequiredInfoAdapter.toJson(writer, value_.requiredInformation)
    writer.name("lastOfflineUpdatedAt")
    doubleAdapter.toJson(writer, value_.lastOfflineUpdatedAt)
    writer.name("items")
    listOfUpdatedItemDtoAdapter.toJson(writer, value_.items)
    writer.name("services")
    nullableListOfUpdatedServiceDtoAdapter.toJson(writer, value_.services)
    writer.name("collectedAmount")
    nullableDoubleAdapter.toJson(writer, value_.collectedAmount)
    writer.name("assets")
    nullableParcelStatusUpdateRequestDtoAssetsAdapter.toJson(writer, value_.assets)
    writer.name("products")
    nullableListOfUpdatedProductDtoAdapter.toJson(writer, value_.products)
    writer.name("returnedProducts")
    nullableListOfUpdatedReturnedProductDtoAdapter.toJson(writer, value_.returnedProducts)
    writer.endObject()
  }

  /**
   * The capacity 50 is the exact length: 21, plus 28 for the type name, plus 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ParcelStatusUpdateRequestDto").append(')')
      }
}
