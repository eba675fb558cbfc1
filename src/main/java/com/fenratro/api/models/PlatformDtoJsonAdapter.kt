/*
 * Converts PlatformDto to and from a JSON object with Moshi, delegating each property to an
 * adapter for its type that is obtained once from the supplied Moshi instance. fromJson reads
 * every key into a local variable and then calls one of two constructors. The primary constructor
 * is used when all six defaulted properties (imagePath through brandingAssets) appeared in the
 * input. Otherwise a reflective constructor is used, and an int bitmask tells it which of those
 * properties to fill from their declared defaults. toJson writes all 24 keys in a fixed order, and
 * the only state shared between calls is the cached reflective constructor.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Property adapters are resolved once here, so each fromJson or toJson call only looks up fields;
 * the Moshi instance is not kept after construction.
 */
class PlatformDtoJsonAdapter(moshi: Moshi): JsonAdapter<PlatformDto>() {
  /**
   * selectName returns the position of a key in this list, and that position is the case number in
   * fromJson's when. Reordering or inserting names here without renumbering those cases would read
   * values into the wrong properties. The JSON key "_id" feeds the id property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name",
      "scanWithType", "hideRoundTotalTime", "features", "tracking", "metadata", "units",
      "dimensions", "displayOriginalEtaToDriver", "itemTypes", "failedReasons", "notifications",
      "deliveryAssets", "returnedProductCatalog", "rejectedReasons", "disabledGpsSecurity",
      "imagePath", "picture", "theme", "categoriesDetails", "defaultBarcodeEncoding",
      "brandingAssets", "snake")

  /**
   * Shared by the three non-null string properties id, name and snake. The last argument is only
   * the property name Moshi uses when it reports an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Built for the primitive boolean type and shared by all five boolean properties; fromJson still
   * checks for a null result and throws if one comes back.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "scanWithType")

  private val featuresDtoAdapter: JsonAdapter<FeaturesDto> = moshi.adapter<FeaturesDto>(FeaturesDto::class.java,
      emptySet(), "features")

  private val platformDtoTrackingAdapter: JsonAdapter<PlatformDtoTracking> =
      moshi.adapter<PlatformDtoTracking>(PlatformDtoTracking::class.java, emptySet(), "tracking")

  /**
   * List element types are kept at runtime by building a parameterized List type, so Moshi can
   * pick the element adapter; the same pattern is used for every list property below.
   */
  private val listOfMetadataDtoAdapter: JsonAdapter<List<MetadataDto>> =
      moshi.adapter<List<MetadataDto>>(Types.newParameterizedType(List::class.java, MetadataDto::class.java),
      emptySet(), "metadata")

  private val unitDtoAdapter: JsonAdapter<UnitDto> = moshi.adapter<UnitDto>(UnitDto::class.java, emptySet(),
      "units")

  private val listOfDimensionDtoAdapter: JsonAdapter<List<DimensionDto>> =
      moshi.adapter<List<DimensionDto>>(Types.newParameterizedType(List::class.java,
      DimensionDto::class.java), emptySet(), "dimensions")

  private val listOfItemTypeDtoAdapter: JsonAdapter<List<ItemTypeDto>> =
      moshi.adapter<List<ItemTypeDto>>(Types.newParameterizedType(List::class.java, ItemTypeDto::class.java),
      emptySet(), "itemTypes")

  private val listOfFailedReasonDtoAdapter: JsonAdapter<List<FailedReasonDto>> =
      moshi.adapter<List<FailedReasonDto>>(Types.newParameterizedType(List::class.java,
      FailedReasonDto::class.java), emptySet(), "failedReasons")

  private val listOfNotificationDtoAdapter: JsonAdapter<List<NotificationDto>> =
      moshi.adapter<List<NotificationDto>>(Types.newParameterizedType(List::class.java,
      NotificationDto::class.java), emptySet(), "notifications")

  private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
      moshi.adapter<List<AssetDto>>(Types.newParameterizedType(List::class.java, AssetDto::class.java), emptySet(),
      "deliveryAssets")

  private val listOfRejectedReasonDtoAdapter: JsonAdapter<List<RejectedReasonDto>> =
      moshi.adapter<List<RejectedReasonDto>>(Types.newParameterizedType(List::class.java,
      RejectedReasonDto::class.java), emptySet(), "rejectedReasons")

  /**
   * Shared by imagePath, picture and defaultBarcodeEncoding. Unlike stringAdapter, a JSON null
   * here becomes a null property instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imagePath")

  private val nullableThemeDtoAdapter: JsonAdapter<ThemeDto?> = moshi.adapter<ThemeDto?>(ThemeDto::class.java,
      emptySet(), "theme")

  private val nullableListOfServiceTypeCategoryDtoAdapter: JsonAdapter<List<ServiceTypeCategoryDto>?> =
      moshi.adapter<List<ServiceTypeCategoryDto>?>(Types.newParameterizedType(List::class.java,
      ServiceTypeCategoryDto::class.java), emptySet(), "categoriesDetails")

  private val nullableBrandingAssetsDtoAdapter: JsonAdapter<BrandingAssetsDto?> =
      moshi.adapter<BrandingAssetsDto?>(BrandingAssetsDto::class.java, emptySet(), "brandingAssets")

  /**
   * Filled lazily on the first fromJson call that needs the defaults constructor. Being volatile,
   * a constructor stored by one thread is seen by others, and two threads racing on the first call
   * each look up the same constructor and store it.
   */
  @Volatile
  private var constructorRef: Constructor<PlatformDto>? = null

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(PlatformDto)": 21 characters
   * plus 11 plus 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PlatformDto").append(')') }

  /**
   * Reads one JSON object into a PlatformDto. A required key with a JSON null value throws
   * unexpectedNull as soon as it is read. A required key that never appears throws missingProperty
   * only when the constructor arguments are built. Both errors name the Kotlin property and the
   * JSON key, so id is reported alongside "_id".
   */
  override fun fromJson(reader: JsonReader): PlatformDto {
    // A null local means the key has not been seen yet. If a key is repeated, the later value
    // overwrites the earlier one.
    var id: String? = null
    var name: String? = null
    var scanWithType: Boolean? = null
    var hideRoundTotalTime: Boolean? = null
    var features: FeaturesDto? = null
    var tracking: PlatformDtoTracking? = null
    var metadata: List<MetadataDto>? = null
    var units: UnitDto? = null
    var dimensions: List<DimensionDto>? = null
    var displayOriginalEtaToDriver: Boolean? = null
    var itemTypes: List<ItemTypeDto>? = null
    var failedReasons: List<FailedReasonDto>? = null
    var notifications: List<NotificationDto>? = null
    var deliveryAssets: List<AssetDto>? = null
    var returnedProductCatalog: Boolean? = null
    var rejectedReasons: List<RejectedReasonDto>? = null
    var disabledGpsSecurity: Boolean? = null
    var imagePath: String? = null
    var picture: String? = null
    var theme: ThemeDto? = null
    var categoriesDetails: List<ServiceTypeCategoryDto>? = null
    var defaultBarcodeEncoding: String? = null
    var brandingAssets: BrandingAssetsDto? = null
    var snake: String? = null
    // Each cleared bit marks a defaulted parameter (17..22) that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options. In that case both the name and its whole value,
      // nested objects included, are skipped, so unknown keys are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Each required case rejects an explicit JSON null right away, rather than leaving the
        // local null to be reported later as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> scanWithType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scanWithType",
            "scanWithType", reader)
        3 -> hideRoundTotalTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hideRoundTotalTime", "hideRoundTotalTime", reader)
        4 -> features = featuresDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features",
            reader)
        5 -> tracking = platformDtoTrackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
            "tracking", reader)
        6 -> metadata = listOfMetadataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        7 -> units = unitDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
        8 -> dimensions = listOfDimensionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensions",
            "dimensions", reader)
        9 -> displayOriginalEtaToDriver = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayOriginalEtaToDriver", "displayOriginalEtaToDriver", reader)
        10 -> itemTypes = listOfItemTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTypes",
            "itemTypes", reader)
        11 -> failedReasons = listOfFailedReasonDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failedReasons", "failedReasons", reader)
        12 -> notifications = listOfNotificationDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notifications", "notifications", reader)
        13 -> deliveryAssets = listOfAssetDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryAssets", "deliveryAssets", reader)
        14 -> returnedProductCatalog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "returnedProductCatalog", "returnedProductCatalog", reader)
        15 -> rejectedReasons = listOfRejectedReasonDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rejectedReasons", "rejectedReasons", reader)
        16 -> disabledGpsSecurity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "disabledGpsSecurity", "disabledGpsSecurity", reader)
        // The bit is cleared even when the JSON value is null, so an explicit null is passed to
        // the constructor as null rather than replaced by the property's default. For example,
        // "imagePath": null yields imagePath == null, while an absent imagePath yields the
        // default.
        17 -> {
          imagePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          picture = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          theme = nullableThemeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          categoriesDetails =
              nullableListOfServiceTypeCategoryDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          defaultBarcodeEncoding = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          brandingAssets = nullableBrandingAssetsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        // snake is required even though it follows the defaulted properties, so its bit 23 is
        // never cleared and it gets no default.
        23 -> snake = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snake", "snake", reader)
        else -> {
        }
      }
    }
    // Consumes the closing brace; the reader must be positioned at the end of the object before
    // the result is built.
    reader.endObject()
    // 0xff81ffff is -1 with exactly bits 17 to 22 cleared, so equality holds only when all six
    // defaulted keys were read. For example, if only imagePath and theme were present, mask0 is
    // 0xfff5ffff, with bits 18, 20, 21 and 22 still set. That takes the else branch, and picture,
    // categoriesDetails, defaultBarcodeEncoding and brandingAssets get their defaults.
    if (mask0 == 0xff81ffff.toInt()) {
      // All defaulted parameters were read, so the primary constructor can be used
      return PlatformDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          scanWithType = scanWithType ?: throw Util.missingProperty("scanWithType", "scanWithType", reader),
          hideRoundTotalTime = hideRoundTotalTime ?: throw Util.missingProperty("hideRoundTotalTime",
              "hideRoundTotalTime", reader),
          features = features ?: throw Util.missingProperty("features", "features", reader),
          tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
          metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          units = units ?: throw Util.missingProperty("units", "units", reader),
          dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
          displayOriginalEtaToDriver = displayOriginalEtaToDriver ?:
              throw Util.missingProperty("displayOriginalEtaToDriver", "displayOriginalEtaToDriver", reader),
          itemTypes = itemTypes ?: throw Util.missingProperty("itemTypes", "itemTypes", reader),
          failedReasons = failedReasons ?: throw Util.missingProperty("failedReasons", "failedReasons", reader),
          notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
          deliveryAssets = deliveryAssets ?: throw Util.missingProperty("deliveryAssets", "deliveryAssets", reader),
          returnedProductCatalog = returnedProductCatalog ?: throw Util.missingProperty("returnedProductCatalog",
              "returnedProductCatalog", reader),
          rejectedReasons = rejectedReasons ?: throw Util.missingProperty("rejectedReasons", "rejectedReasons",
              reader),
          disabledGpsSecurity = disabledGpsSecurity ?:
              throw Util.missingProperty("disabledGpsSecurity", "disabledGpsSecurity", reader),
          imagePath = imagePath,
          picture = picture,
          theme = theme,
          categoriesDetails = categoriesDetails,
          defaultBarcodeEncoding = defaultBarcodeEncoding,
          brandingAssets = brandingAssets,
          snake = snake ?: throw Util.missingProperty("snake", "snake", reader)
      )
    } else {
      // Missing defaulted parameters go through the synthetic defaults constructor
      val localConstructor: Constructor<PlatformDto> = this.constructorRef
          ?: PlatformDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              FeaturesDto::class.java, PlatformDtoTracking::class.java, List::class.java,
              UnitDto::class.java, List::class.java, Boolean::class.javaPrimitiveType,
              List::class.java, List::class.java, List::class.java, List::class.java,
              Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, ThemeDto::class.java, List::class.java,
              String::class.java, BrandingAssetsDto::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared order of the 24 properties, then mask0, then null for the
      // marker parameter. The boxed Boolean values are unboxed by reflection to match the
      // primitive parameter types used in the lookup above.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          scanWithType ?: throw Util.missingProperty("scanWithType", "scanWithType", reader),
          hideRoundTotalTime ?: throw Util.missingProperty("hideRoundTotalTime", "hideRoundTotalTime", reader),
          features ?: throw Util.missingProperty("features", "features", reader),
          tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          units ?: throw Util.missingProperty("units", "units", reader),
          dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
          displayOriginalEtaToDriver ?: throw Util.missingProperty("displayOriginalEtaToDriver",
              "displayOriginalEtaToDriver", reader),
          itemTypes ?: throw Util.missingProperty("itemTypes", "itemTypes", reader),
          failedReasons ?: throw Util.missingProperty("failedReasons", "failedReasons", reader),
          notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
          deliveryAssets ?: throw Util.missingProperty("deliveryAssets", "deliveryAssets", reader),
          returnedProductCatalog ?: throw Util.missingProperty("returnedProductCatalog",
              "returnedProductCatalog", reader),
          rejectedReasons ?: throw Util.missingProperty("rejectedReasons", "rejectedReasons", reader),
          disabledGpsSecurity ?: throw Util.missingProperty("disabledGpsSecurity", "disabledGpsSecurity",
              reader),
          imagePath,
          picture,
          theme,
          categoriesDetails,
          defaultBarcodeEncoding,
          brandingAssets,
          snake ?: throw Util.missingProperty("snake", "snake", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key, including "_id" for id, in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: PlatformDto?) {
    // Only a non-null PlatformDto can be written; a caller that needs to write null must use the
    // adapter returned by nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("scanWithType")
    booleanAdapter.toJson(writer, value_.scanWithType)
    writer.name("hideRoundTotalTime")
    booleanAdapter.toJson(writer, value_.hideRoundTotalTime)
    writer.name("features")
    featuresDtoAdapter.toJson(writer, value_.features)
    writer.name("tracking")
    platformDtoTrackingAdapter.toJson(writer, value_.tracking)
    writer.name("metadata")
    listOfMetadataDtoAdapter.toJson(writer, value_.metadata)
    writer.name("units")
    unitDtoAdapter.toJson(writer, value_.units)
    writer.name("dimensions")
    listOfDimensionDtoAdapter.toJson(writer, value_.dimensions)
    writer.name("displayOriginalEtaToDriver")
    booleanAdapter.toJson(writer, value_.displayOriginalEtaToDriver)
    writer.name("itemTypes")
    listOfItemTypeDtoAdapter.toJson(writer, value_.itemTypes)
    writer.name("failedReasons")
    listOfFailedReasonDtoAdapter.toJson(writer, value_.failedReasons)
    writer.name("notifications")
    listOfNotificationDtoAdapter.toJson(writer, value_.notifications)
    writer.name("deliveryAssets")
    listOfAssetDtoAdapter.toJson(writer, value_.deliveryAssets)
    writer.name("returnedProductCatalog")
    booleanAdapter.toJson(writer, value_.returnedProductCatalog)
    writer.name("rejectedReasons")
    listOfRejectedReasonDtoAdapter.toJson(writer, value_.rejectedReasons)
    writer.name("disabledGpsSecurity")
    booleanAdapter.toJson(writer, value_.disabledGpsSecurity)
    writer.name("imagePath")
    // For the nullable properties, a null value is handed to the writer. Whether the key then
    // appears with null or is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.imagePath)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("theme")
    nullableThemeDtoAdapter.toJson(writer, value_.theme)
    writer.name("categoriesDetails")
    nullableListOfServiceTypeCategoryDtoAdapter.toJson(writer, value_.categoriesDetails)
    writer.name("defaultBarcodeEncoding")
    nullableStringAdapter.toJson(writer, value_.defaultBarcodeEncoding)
    writer.name("brandingAssets")
    nullableBrandingAssetsDtoAdapter.toJson(writer, value_.brandingAssets)
    writer.name("snake")
    stringAdapter.toJson(writer, value_.snake)
    // Closes the object opened by beginObject, leaving the writer ready for the enclosing value.
    writer.endObject()
  }
}
