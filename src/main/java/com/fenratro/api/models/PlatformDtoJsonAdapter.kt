package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PlatformDto. Seventeen fields plus snake are required and non-null, and the six
 * nullable fields from imagePath to brandingAssets fall back to constructor defaults when their
 * keys are absent.
 */
class PlatformDtoJsonAdapter(moshi: Moshi): JsonAdapter<PlatformDto>() {
  /**
   * The position of each key here is the index matched in fromJson, and "_id" is read into id;
   * reordering or inserting keys means renumbering every branch and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("_id", "name",
      "scanWithType", "hideRoundTotalTime", "features", "tracking", "metadata", "units",
      "dimensions", "displayOriginalEtaToDriver", "itemTypes", "failedReasons", "notifications",
      "deliveryAssets", "returnedProductCatalog", "rejectedReasons", "disabledGpsSecurity",
      "imagePath", "picture", "theme", "categoriesDetails", "defaultBarcodeEncoding",
      "brandingAssets", "snake")

  /**
   * Shared by id, name and snake, all of which reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.c<String>(String::class.java, emptySet(), "id")

  /**
   * Uses the primitive boolean type, so a JSON null yields null here and is then rejected by the
   * caller.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.c<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "scanWithType")

  private val featuresDtoAdapter: JsonAdapter<FeaturesDto> = moshi.c<FeaturesDto>(FeaturesDto::class.java,
      emptySet(), "features")

  private val platformDtoTrackingAdapter: JsonAdapter<PlatformDtoTracking> =
      moshi.c<PlatformDtoTracking>(PlatformDtoTracking::class.java, emptySet(), "tracking")

  private val listOfMetadataDtoAdapter: JsonAdapter<List<MetadataDto>> =
      moshi.c<List<MetadataDto>>(Types.d(List::class.java, MetadataDto::class.java),
      emptySet(), "metadata")

  private val unitDtoAdapter: JsonAdapter<UnitDto> = moshi.c<UnitDto>(UnitDto::class.java, emptySet(),
      "units")

  private val listOfDimensionDtoAdapter: JsonAdapter<List<DimensionDto>> =
      moshi.c<List<DimensionDto>>(Types.d(List::class.java,
      DimensionDto::class.java), emptySet(), "dimensions")

  private val listOfItemTypeDtoAdapter: JsonAdapter<List<ItemTypeDto>> =
      moshi.c<List<ItemTypeDto>>(Types.d(List::class.java, ItemTypeDto::class.java),
      emptySet(), "itemTypes")

  private val listOfFailedReasonDtoAdapter: JsonAdapter<List<FailedReasonDto>> =
      moshi.c<List<FailedReasonDto>>(Types.d(List::class.java,
      FailedReasonDto::class.java), emptySet(), "failedReasons")

  private val listOfNotificationDtoAdapter: JsonAdapter<List<NotificationDto>> =
      moshi.c<List<NotificationDto>>(Types.d(List::class.java,
      NotificationDto::class.java), emptySet(), "notifications")

  private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
      moshi.c<List<AssetDto>>(Types.d(List::class.java, AssetDto::class.java), emptySet(),
      "deliveryAssets")

  private val listOfRejectedReasonDtoAdapter: JsonAdapter<List<RejectedReasonDto>> =
      moshi.c<List<RejectedReasonDto>>(Types.d(List::class.java,
      RejectedReasonDto::class.java), emptySet(), "rejectedReasons")

  /**
   * Shared by imagePath, picture and defaultBarcodeEncoding, all of which accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.c<String?>(String::class.java,
      emptySet(), "imagePath")

  private val nullableThemeDtoAdapter: JsonAdapter<ThemeDto?> = moshi.c<ThemeDto?>(ThemeDto::class.java,
      emptySet(), "theme")

  private val nullableListOfServiceTypeCategoryDtoAdapter: JsonAdapter<List<ServiceTypeCategoryDto>?> =
      moshi.c<List<ServiceTypeCategoryDto>?>(Types.d(List::class.java,
      ServiceTypeCategoryDto::class.java), emptySet(), "categoriesDetails")

  private val nullableBrandingAssetsDtoAdapter: JsonAdapter<BrandingAssetsDto?> =
      moshi.c<BrandingAssetsDto?>(BrandingAssetsDto::class.java, emptySet(), "brandingAssets")

  /**
   * The constructor is looked up once and cached; if two threads race, both find the same
   * constructor and the only cost is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PlatformDto>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PlatformDto").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key keeps its last value. A required field that
   * is missing or null causes a throw rather than a partially filled object.
   */
  override fun fromJson(reader: JsonReader): PlatformDto {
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
    reader.o1()
    while (reader.hasNext()) {
      when (reader.F(options)) {
        -1 -> {
          reader.K()
          reader.R()
        }
        // A JSON null for a required field throws right away, while an absent required field
        // throws only after the whole object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.l("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.l("name", "name", reader)
        2 -> scanWithType = booleanAdapter.fromJson(reader) ?: throw Util.l("scanWithType",
            "scanWithType", reader)
        3 -> hideRoundTotalTime = booleanAdapter.fromJson(reader) ?: throw Util.l(
            "hideRoundTotalTime", "hideRoundTotalTime", reader)
        4 -> features = featuresDtoAdapter.fromJson(reader) ?: throw Util.l("features", "features",
            reader)
        5 -> tracking = platformDtoTrackingAdapter.fromJson(reader) ?: throw Util.l("tracking",
            "tracking", reader)
        6 -> metadata = listOfMetadataDtoAdapter.fromJson(reader) ?: throw Util.l("metadata",
            "metadata", reader)
        7 -> units = unitDtoAdapter.fromJson(reader) ?: throw Util.l("units", "units", reader)
        8 -> dimensions = listOfDimensionDtoAdapter.fromJson(reader) ?: throw Util.l("dimensions",
            "dimensions", reader)
        9 -> displayOriginalEtaToDriver = booleanAdapter.fromJson(reader) ?: throw Util.l(
            "displayOriginalEtaToDriver", "displayOriginalEtaToDriver", reader)
        10 -> itemTypes = listOfItemTypeDtoAdapter.fromJson(reader) ?: throw Util.l("itemTypes",
            "itemTypes", reader)
        11 -> failedReasons = listOfFailedReasonDtoAdapter.fromJson(reader) ?:
            throw Util.l("failedReasons", "failedReasons", reader)
        12 -> notifications = listOfNotificationDtoAdapter.fromJson(reader) ?:
            throw Util.l("notifications", "notifications", reader)
        13 -> deliveryAssets = listOfAssetDtoAdapter.fromJson(reader) ?:
            throw Util.l("deliveryAssets", "deliveryAssets", reader)
        14 -> returnedProductCatalog = booleanAdapter.fromJson(reader) ?: throw Util.l(
            "returnedProductCatalog", "returnedProductCatalog", reader)
        15 -> rejectedReasons = listOfRejectedReasonDtoAdapter.fromJson(reader) ?:
            throw Util.l("rejectedReasons", "rejectedReasons", reader)
        16 -> disabledGpsSecurity = booleanAdapter.fromJson(reader) ?: throw Util.l(
            "disabledGpsSecurity", "disabledGpsSecurity", reader)
        // Bits 17..22 are cleared in the same order as the constructor parameters, one bit per
        // defaulted field.
        17 -> {
          imagePath = nullableStringAdapter.fromJson(reader)
          // 0xfffdffff clears bit 17, which matches imagePath's position in the constructor
          // parameter list; an explicit JSON null also clears the bit, so null is passed instead
          // of the Kotlin default.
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
        // snake comes after the defaulted parameters but is required, so it sets no mask bit.
        23 -> snake = stringAdapter.fromJson(reader) ?: throw Util.l("snake", "snake", reader)
        else -> {
        }
      }
    }
    reader.J0()
    // 0xff81ffff is all ones with bits 17..22 cleared, so this branch runs only when all six
    // defaulted keys were present; if only "picture" is missing, mask0 is 0xff85ffff and the
    // defaults constructor is used.
    if (mask0 == 0xff81ffff.toInt()) {
      // All defaulted parameters were read, so the primary constructor can be used
      return PlatformDto(
          id = id ?: throw Util.f("id", "_id", reader),
          name = name ?: throw Util.f("name", "name", reader),
          scanWithType = scanWithType ?: throw Util.f("scanWithType", "scanWithType", reader),
          hideRoundTotalTime = hideRoundTotalTime ?: throw Util.f("hideRoundTotalTime",
              "hideRoundTotalTime", reader),
          features = features ?: throw Util.f("features", "features", reader),
          tracking = tracking ?: throw Util.f("tracking", "tracking", reader),
          metadata = metadata ?: throw Util.f("metadata", "metadata", reader),
          units = units ?: throw Util.f("units", "units", reader),
          dimensions = dimensions ?: throw Util.f("dimensions", "dimensions", reader),
          displayOriginalEtaToDriver = displayOriginalEtaToDriver ?:
              throw Util.f("displayOriginalEtaToDriver", "displayOriginalEtaToDriver", reader),
          itemTypes = itemTypes ?: throw Util.f("itemTypes", "itemTypes", reader),
          failedReasons = failedReasons ?: throw Util.f("failedReasons", "failedReasons", reader),
          notifications = notifications ?: throw Util.f("notifications", "notifications", reader),
          deliveryAssets = deliveryAssets ?: throw Util.f("deliveryAssets", "deliveryAssets", reader),
          returnedProductCatalog = returnedProductCatalog ?: throw Util.f("returnedProductCatalog",
              "returnedProductCatalog", reader),
          rejectedReasons = rejectedReasons ?: throw Util.f("rejectedReasons", "rejectedReasons",
              reader),
          disabledGpsSecurity = disabledGpsSecurity ?:
              throw Util.f("disabledGpsSecurity", "disabledGpsSecurity", reader),
          imagePath = imagePath,
          picture = picture,
          theme = theme,
          categoriesDetails = categoriesDetails,
          defaultBarcodeEncoding = defaultBarcodeEncoding,
          brandingAssets = brandingAssets,
          snake = snake ?: throw Util.f("snake", "snake", reader)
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
              Int::class.javaPrimitiveType, Util.c).also { this.constructorRef = it }
      // Arguments must follow the declared parameter types exactly. mask0 tells the constructor
      // which of the parameters 17..22 to replace with their defaults, and the trailing null fills
      // the extra parameter that follows the mask.
      return localConstructor.newInstance(
          id ?: throw Util.f("id", "_id", reader),
          name ?: throw Util.f("name", "name", reader),
          scanWithType ?: throw Util.f("scanWithType", "scanWithType", reader),
          hideRoundTotalTime ?: throw Util.f("hideRoundTotalTime", "hideRoundTotalTime", reader),
          features ?: throw Util.f("features", "features", reader),
          tracking ?: throw Util.f("tracking", "tracking", reader),
          metadata ?: throw Util.f("metadata", "metadata", reader),
          units ?: throw Util.f("units", "units", reader),
          dimensions ?: throw Util.f("dimensions", "dimensions", reader),
          displayOriginalEtaToDriver ?: throw Util.f("displayOriginalEtaToDriver",
              "displayOriginalEtaToDriver", reader),
          itemTypes ?: throw Util.f("itemTypes", "itemTypes", reader),
          failedReasons ?: throw Util.f("failedReasons", "failedReasons", reader),
          notifications ?: throw Util.f("notifications", "notifications", reader),
          deliveryAssets ?: throw Util.f("deliveryAssets", "deliveryAssets", reader),
          returnedProductCatalog ?: throw Util.f("returnedProductCatalog",
              "returnedProductCatalog", reader),
          rejectedReasons ?: throw Util.f("rejectedReasons", "rejectedReasons", reader),
          disabledGpsSecurity ?: throw Util.f("disabledGpsSecurity", "disabledGpsSecurity",
              reader),
          imagePath,
          picture,
          theme,
          categoriesDetails,
          defaultBarcodeEncoding,
          brandingAssets,
          snake ?: throw Util.f("snake", "snake", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in a fixed order, including the nullable ones, whose adapters accept null; a
   * null top-level value throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: PlatformDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.C("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.C("name")
    stringAdapter.toJson(writer, value_.name)
    writer.C("scanWithType")
    booleanAdapter.toJson(writer, value_.scanWithType)
    writer.C("hideRoundTotalTime")
    booleanAdapter.toJson(writer, value_.hideRoundTotalTime)
    writer.C("features")
    featuresDtoAdapter.toJson(writer, value_.features)
    writer.C("tracking")
    platformDtoTrackingAdapter.toJson(writer, value_.tracking)
    writer.C("metadata")
    listOfMetadataDtoAdapter.toJson(writer, value_.metadata)
    writer.C("units")
    unitDtoAdapter.toJson(writer, value_.units)
    writer.C("dimensions")
    listOfDimensionDtoAdapter.toJson(writer, value_.dimensions)
    writer.C("displayOriginalEtaToDriver")
    booleanAdapter.toJson(writer, value_.displayOriginalEtaToDriver)
    writer.C("itemTypes")
    listOfItemTypeDtoAdapter.toJson(writer, value_.itemTypes)
    writer.C("failedReasons")
    listOfFailedReasonDtoAdapter.toJson(writer, value_.failedReasons)
    writer.C("notifications")
    listOfNotificationDtoAdapter.toJson(writer, value_.notifications)
    writer.C("deliveryAssets")
    listOfAssetDtoAdapter.toJson(writer, value_.deliveryAssets)
    writer.C("returnedProductCatalog")
    booleanAdapter.toJson(writer, value_.returnedProductCatalog)
    writer.C("rejectedReasons")
    listOfRejectedReasonDtoAdapter.toJson(writer, value_.rejectedReasons)
    writer.C("disabledGpsSecurity")
    booleanAdapter.toJson(writer, value_.disabledGpsSecurity)
    writer.C("imagePath")
    nullableStringAdapter.toJson(writer, value_.imagePath)
    writer.C("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.C("theme")
    nullableThemeDtoAdapter.toJson(writer, value_.theme)
    writer.C("categoriesDetails")
    nullableListOfServiceTypeCategoryDtoAdapter.toJson(writer, value_.categoriesDetails)
    writer.C("defaultBarcodeEncoding")
    nullableStringAdapter.toJson(writer, value_.defaultBarcodeEncoding)
    writer.C("brandingAssets")
    nullableBrandingAssetsDtoAdapter.toJson(writer, value_.brandingAssets)
    // snake is written last, matching its place as the last constructor parameter.
    writer.C("snake")
    stringAdapter.toJson(writer, value_.snake)
    writer.r()
  }
}
