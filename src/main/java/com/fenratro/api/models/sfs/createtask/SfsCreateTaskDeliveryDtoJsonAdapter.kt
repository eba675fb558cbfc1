/*
 * Converts JSON objects to and from SfsCreateTaskDeliveryDto with Moshi's streaming JsonReader and
 * JsonWriter. The constructor resolves delegate adapters from the supplied Moshi instance, and
 * fromJson and toJson share them. fromJson matches each key against a fixed table of 73 names by
 * index, stores each value in a local variable, and skips keys it does not know. It builds the DTO
 * only after the closing brace, and it fails if any of nine required fields is absent or null.
 * toJson writes the same 73 keys in a fixed order and hands each value to its delegate adapter.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskActualTimeDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskAssetsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCollectDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDelayDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExternalCarrierDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto
import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDto

/**
 * Holds no per-call state, so one instance can be reused for every read and write once the
 * constructor has resolved its delegates.
 */
class SfsCreateTaskDeliveryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SfsCreateTaskDeliveryDto>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * that position. For example, "when" is at index 25 and "timeWindow2" is at index 61. Inserting
   * or reordering a name here shifts every later index, so each branch number in fromJson has to
   * move with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "id", "location",
      "timeWindow", "contact", "instructions", "price", "hub", "flux", "by", "taskId",
      "platform", "endpoint", "type", "items", "progress", "platformName", "hubName", "client",
      "announcement", "status", "skills", "labels", "serviceTime", "sourceHash", "when",
      "updated", "attempts", "createdBy", "order", "carrierAssociationRejected",
      "timeslotReservationId", "trackingId", "targetFlux", "numberOfPlannings", "date",
      "timeWindowMargin", "dimensions", "optimizationCount", "hasBeenPaid", "closureDate",
      "lastOfflineUpdatedAt", "replanned", "archived", "setToInvoice", "timeslot", "paymentType",
      "collectedAmount", "categories", "intakeJobId", "issues", "notifications", "attachments",
      "products", "returnedProducts", "customerCalls", "categoriesDetails", "imagePath",
      "hasRejectedProducts", "isExternalScheduling", "updateAddressBook", "timeWindow2",
      "timeslotChunkId", "source", "errorLocation", "notificationSettings", "requires", "delay",
      "externalCarrier", "actualTime", "execution", "collect", "assets")

  /**
   * Serves every optional string key. The same String::class.java adapter also backs
   * stringAdapter, so JSON null reaches the caller as Kotlin null; only the required branches turn
   * that null into an error. The third argument is the name Moshi reports if it cannot find an
   * adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_id")

  /**
   * Used for the required "location" object. A JSON null that comes out of it is turned into an
   * unexpectedNull error in fromJson.
   */
  private val sfsCreateTaskDeliveryLocationDtoAdapter: JsonAdapter<SfsCreateTaskDeliveryLocationDto>
      = moshi.adapter(SfsCreateTaskDeliveryLocationDto::class.java, emptySet(), "location")

  private val sfsCreateTaskTimeWindowDtoAdapter: JsonAdapter<SfsCreateTaskTimeWindowDto> =
      moshi.adapter(SfsCreateTaskTimeWindowDto::class.java, emptySet(), "timeWindow")

  private val sfsCreateTaskContactDtoAdapter: JsonAdapter<SfsCreateTaskContactDto> =
      moshi.adapter(SfsCreateTaskContactDto::class.java, emptySet(), "contact")

  /**
   * Resolved from the primitive float type, because "price" is a required number. A JSON null for
   * it never reaches the DTO: the branch at index 6 throws instead.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  /**
   * Backs the required strings hub, flux, by and endpoint. Each read is followed by an elvis
   * throw, so an explicit JSON null fails at once with the field's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hub")

  /**
   * Reads the required "items" array, producing a List of SfsTaskItemDto. The nullable list
   * adapter below is resolved from the same parameterized type; the two differ only in how
   * fromJson treats null.
   */
  private val listOfSfsTaskItemDtoAdapter: JsonAdapter<List<SfsTaskItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SfsTaskItemDto::class.java),
      emptySet(), "items")

  /**
   * Shared by every optional list of strings: skills, labels, categories, issues, notifications,
   * attachments, customerCalls and categoriesDetails.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "skills")

  /**
   * Uses the boxed Integer type so that JSON null can be returned as null for serviceTime,
   * attempts, numberOfPlannings, timeWindowMargin and optimizationCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceTime")

  /**
   * Boxed Boolean, so each optional flag can stay null rather than default to false when the JSON
   * carries null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "carrierAssociationRejected")

  /**
   * Reads "dimensions" as a map from string keys to string values. A numeric value inside the
   * object would not fit the String value type.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "dimensions")

  /**
   * Boxed Float for collectedAmount. Unlike price, this field accepts null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "collectedAmount")

  /**
   * Backs products and returnedProducts. The element type matches the required items list, but a
   * null here is kept as null.
   */
  private val nullableListOfSfsTaskItemDtoAdapter: JsonAdapter<List<SfsTaskItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SfsTaskItemDto::class.java),
      emptySet(), "products")

  /**
   * Resolved from the same class as the required timeWindow adapter, but "timeWindow2" is
   * optional, so fromJson stores null without throwing.
   */
  private val nullableSfsCreateTaskTimeWindowDtoAdapter: JsonAdapter<SfsCreateTaskTimeWindowDto?> =
      moshi.adapter(SfsCreateTaskTimeWindowDto::class.java, emptySet(), "timeWindow2")

  /**
   * Also reused for "errorLocation", because source and errorLocation are both typed
   * SfsCreateTaskSourceDto.
   */
  private val nullableSfsCreateTaskSourceDtoAdapter: JsonAdapter<SfsCreateTaskSourceDto?> =
      moshi.adapter(SfsCreateTaskSourceDto::class.java, emptySet(), "source")

  private val nullableSfsCreateTaskNotificationSettingsDtoAdapter:
      JsonAdapter<SfsCreateTaskNotificationSettingsDto?> =
      moshi.adapter(SfsCreateTaskNotificationSettingsDto::class.java, emptySet(),
      "notificationSettings")

  private val nullableSfsCreateTaskRequiresDtoAdapter: JsonAdapter<SfsCreateTaskRequiresDto?> =
      moshi.adapter(SfsCreateTaskRequiresDto::class.java, emptySet(), "requires")

  private val nullableSfsCreateTaskDelayDtoAdapter: JsonAdapter<SfsCreateTaskDelayDto?> =
      moshi.adapter(SfsCreateTaskDelayDto::class.java, emptySet(), "delay")

  private val nullableSfsCreateTaskExternalCarrierDtoAdapter:
      JsonAdapter<SfsCreateTaskExternalCarrierDto?> =
      moshi.adapter(SfsCreateTaskExternalCarrierDto::class.java, emptySet(), "externalCarrier")

  private val nullableSfsCreateTaskActualTimeDtoAdapter:
      JsonAdapter<SfsCreateTaskActualTimeDto?> =
      moshi.adapter(SfsCreateTaskActualTimeDto::class.java, emptySet(), "actualTime")

  private val nullableSfsCreateTaskExecutionDtoAdapter:
      JsonAdapter<SfsCreateTaskExecutionDto?> =
      moshi.adapter(SfsCreateTaskExecutionDto::class.java, emptySet(), "execution")

  private val nullableSfsCreateTaskCollectDtoAdapter:
      JsonAdapter<SfsCreateTaskCollectDto?> =
      moshi.adapter(SfsCreateTaskCollectDto::class.java, emptySet(), "collect")

  private val nullableSfsCreateTaskAssetsDtoAdapter:
      JsonAdapter<SfsCreateTaskAssetsDto?> =
      moshi.adapter(SfsCreateTaskAssetsDto::class.java, emptySet(), "assets")

  /**
   * Reads one JSON object and returns a DTO. Every field starts as null, and a null that remains
   * when the object closes means the key was absent (or was null for an optional field). If a key
   * appears twice, the later value overwrites the earlier one, because each branch simply
   * reassigns its local. Required fields are checked twice: an explicit JSON null fails inside the
   * loop with unexpectedNull, and a missing key fails after the loop with missingProperty.
   */
  override fun fromJson(reader: JsonReader): SfsCreateTaskDeliveryDto {
    var _id: String? = null
    var id: String? = null
    var location: SfsCreateTaskDeliveryLocationDto? = null
    var timeWindow: SfsCreateTaskTimeWindowDto? = null
    var contact: SfsCreateTaskContactDto? = null
    var instructions: String? = null
    var price: Float? = null
    var hub: String? = null
    var flux: String? = null
    var by: String? = null
    var taskId: String? = null
    var platform: String? = null
    var endpoint: String? = null
    var type: String? = null
    var items: List<SfsTaskItemDto>? = null
    var progress: String? = null
    var platformName: String? = null
    var hubName: String? = null
    var client: String? = null
    var announcement: String? = null
    var status: String? = null
    var skills: List<String>? = null
    var labels: List<String>? = null
    var serviceTime: Int? = null
    var sourceHash: String? = null
    // The JSON key "when" is held in whenParam, because when is a Kotlin keyword; the key is
    // mapped back at index 25 and at the "when" write in toJson.
    var whenParam: String? = null
    var updated: String? = null
    var attempts: Int? = null
    var createdBy: String? = null
    var order: String? = null
    var carrierAssociationRejected: Boolean? = null
    var timeslotReservationId: String? = null
    var trackingId: String? = null
    var targetFlux: String? = null
    var numberOfPlannings: Int? = null
    var date: String? = null
    var timeWindowMargin: Int? = null
    var dimensions: Map<String, String>? = null
    var optimizationCount: Int? = null
    var hasBeenPaid: Boolean? = null
    var closureDate: String? = null
    var lastOfflineUpdatedAt: String? = null
    var replanned: Boolean? = null
    var archived: Boolean? = null
    var setToInvoice: Boolean? = null
    var timeslot: String? = null
    var paymentType: String? = null
    var collectedAmount: Float? = null
    var categories: List<String>? = null
    var intakeJobId: String? = null
    var issues: List<String>? = null
    var notifications: List<String>? = null
    var attachments: List<String>? = null
    var products: List<SfsTaskItemDto>? = null
    var returnedProducts: List<SfsTaskItemDto>? = null
    var customerCalls: List<String>? = null
    var categoriesDetails: List<String>? = null
    var imagePath: String? = null
    var hasRejectedProducts: Boolean? = null
    var isExternalScheduling: Boolean? = null
    var updateAddressBook: Boolean? = null
    var timeslotChunkId: String? = null
    var source: SfsCreateTaskSourceDto? = null
    var errorLocation: SfsCreateTaskSourceDto? = null
    var requires: SfsCreateTaskRequiresDto? = null
    var delay: SfsCreateTaskDelayDto? = null
    var actualTime: SfsCreateTaskActualTimeDto? = null
    var execution: SfsCreateTaskExecutionDto? = null
    var collect: SfsCreateTaskCollectDto? = null
    var assets: SfsCreateTaskAssetsDto? = null
    var externalCarrier: SfsCreateTaskExternalCarrierDto? = null
    var notificationSettings: SfsCreateTaskNotificationSettingsDto? = null
    var timeWindow2: SfsCreateTaskTimeWindowDto? = null

    // Consumes the opening brace. The reader must be positioned at an object here, or the reader
    // throws before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch calls exactly one delegate fromJson, which consumes both the value and any
      // nested structure. This leaves the reader at the next name, ready for the following hasNext
      // check.
      when (reader.selectName(options)) {
        // For "_id": null, nullableStringAdapter returns null, and _id stays null without an
        // error.
        0 -> _id = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        // The elvis throw makes an explicit "location": null fail here, naming both the property
        // and the JSON key, rather than falling through to the later missingProperty check.
        2 -> location = sfsCreateTaskDeliveryLocationDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("location", "location", reader)
        3 -> timeWindow = sfsCreateTaskTimeWindowDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeWindow", "timeWindow", reader)
        4 -> contact = sfsCreateTaskContactDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contact", "contact", reader)
        5 -> instructions = nullableStringAdapter.fromJson(reader)
        // Given "price": 12.5, floatAdapter yields 12.5f and the throw is skipped. Given "price":
        // null, the branch fails, so price can never be built from JSON null.
        6 -> price = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("price", "price", reader)
        7 -> hub = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hub", "hub", reader)
        8 -> flux = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("flux", "flux", reader)
        // The error names the property as "by_" and the JSON key as "by".
        9 -> by = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("by_", "by", reader)
        10 -> taskId = nullableStringAdapter.fromJson(reader)
        11 -> platform = nullableStringAdapter.fromJson(reader)
        12 -> endpoint = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
        13 -> type = nullableStringAdapter.fromJson(reader)
        // An empty JSON array is accepted and produces an empty list. Only null, or a missing key,
        // is rejected.
        14 -> items = listOfSfsTaskItemDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        15 -> progress = nullableStringAdapter.fromJson(reader)
        16 -> platformName = nullableStringAdapter.fromJson(reader)
        17 -> hubName = nullableStringAdapter.fromJson(reader)
        18 -> client = nullableStringAdapter.fromJson(reader)
        19 -> announcement = nullableStringAdapter.fromJson(reader)
        20 -> status = nullableStringAdapter.fromJson(reader)
        21 -> skills = nullableListOfStringAdapter.fromJson(reader)
        22 -> labels = nullableListOfStringAdapter.fromJson(reader)
        23 -> serviceTime = nullableIntAdapter.fromJson(reader)
        24 -> sourceHash = nullableStringAdapter.fromJson(reader)
        // Index 25 is "when" in the options table. It lands in whenParam.
        25 -> whenParam = nullableStringAdapter.fromJson(reader)
        26 -> updated = nullableStringAdapter.fromJson(reader)
        27 -> attempts = nullableIntAdapter.fromJson(reader)
        28 -> createdBy = nullableStringAdapter.fromJson(reader)
        29 -> order = nullableStringAdapter.fromJson(reader)
        30 -> carrierAssociationRejected = nullableBooleanAdapter.fromJson(reader)
        31 -> timeslotReservationId = nullableStringAdapter.fromJson(reader)
        32 -> trackingId = nullableStringAdapter.fromJson(reader)
        33 -> targetFlux = nullableStringAdapter.fromJson(reader)
        34 -> numberOfPlannings = nullableIntAdapter.fromJson(reader)
        35 -> date = nullableStringAdapter.fromJson(reader)
        36 -> timeWindowMargin = nullableIntAdapter.fromJson(reader)
        // Fills dimensions from a nested object such as {"w":"10"}, giving the map w -> "10"; null
        // leaves it null.
        37 -> dimensions = nullableMapOfStringStringAdapter.fromJson(reader)
        38 -> optimizationCount = nullableIntAdapter.fromJson(reader)
        39 -> hasBeenPaid = nullableBooleanAdapter.fromJson(reader)
        40 -> closureDate = nullableStringAdapter.fromJson(reader)
        41 -> lastOfflineUpdatedAt = nullableStringAdapter.fromJson(reader)
        42 -> replanned = nullableBooleanAdapter.fromJson(reader)
        43 -> archived = nullableBooleanAdapter.fromJson(reader)
        44 -> setToInvoice = nullableBooleanAdapter.fromJson(reader)
        45 -> timeslot = nullableStringAdapter.fromJson(reader)
        46 -> paymentType = nullableStringAdapter.fromJson(reader)
        47 -> collectedAmount = nullableFloatAdapter.fromJson(reader)
        48 -> categories = nullableListOfStringAdapter.fromJson(reader)
        49 -> intakeJobId = nullableStringAdapter.fromJson(reader)
        50 -> issues = nullableListOfStringAdapter.fromJson(reader)
        51 -> notifications = nullableListOfStringAdapter.fromJson(reader)
        52 -> attachments = nullableListOfStringAdapter.fromJson(reader)
        53 -> products = nullableListOfSfsTaskItemDtoAdapter.fromJson(reader)
        54 -> returnedProducts = nullableListOfSfsTaskItemDtoAdapter.fromJson(reader)
        55 -> customerCalls = nullableListOfStringAdapter.fromJson(reader)
        56 -> categoriesDetails = nullableListOfStringAdapter.fromJson(reader)
        57 -> imagePath = nullableStringAdapter.fromJson(reader)
        58 -> hasRejectedProducts = nullableBooleanAdapter.fromJson(reader)
        59 -> isExternalScheduling = nullableBooleanAdapter.fromJson(reader)
        60 -> updateAddressBook = nullableBooleanAdapter.fromJson(reader)
        // Index 61 is "timeWindow2". It is listed after updateAddressBook in the options table,
        // even though its local is declared at the end of the variable block.
        61 -> timeWindow2 = nullableSfsCreateTaskTimeWindowDtoAdapter.fromJson(reader)
        62 -> timeslotChunkId = nullableStringAdapter.fromJson(reader)
        63 -> source = nullableSfsCreateTaskSourceDtoAdapter.fromJson(reader)
        // errorLocation shares the source adapter, so both keys must hold objects of the
        // SfsCreateTaskSourceDto shape.
        64 -> errorLocation = nullableSfsCreateTaskSourceDtoAdapter.fromJson(reader)
        65 -> notificationSettings =
            nullableSfsCreateTaskNotificationSettingsDtoAdapter.fromJson(reader)
        66 -> requires = nullableSfsCreateTaskRequiresDtoAdapter.fromJson(reader)
        67 -> delay = nullableSfsCreateTaskDelayDtoAdapter.fromJson(reader)
        68 -> externalCarrier = nullableSfsCreateTaskExternalCarrierDtoAdapter.fromJson(reader)
        69 -> actualTime = nullableSfsCreateTaskActualTimeDtoAdapter.fromJson(reader)
        70 -> execution = nullableSfsCreateTaskExecutionDtoAdapter.fromJson(reader)
        71 -> collect = nullableSfsCreateTaskCollectDtoAdapter.fromJson(reader)
        72 -> assets = nullableSfsCreateTaskAssetsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming an unmatched name, so skipName is needed
          // first, and skipValue then discards the whole value, including nested objects or
          // arrays. Without skipValue, the next loop turn would find a value where a name is
          // expected. For input {"extra":{"a":1},"hub":"H"}, "extra" is skipped whole and "hub" is
          // read at index 7.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the DTO is built, so any missingProperty error reports the
    // reader's position after the object.
    reader.endObject()
    // Required fields are checked in argument order, so when several are absent, the first
    // reported is the earliest of location, timeWindow, contact, price, hub, flux, by, endpoint
    // and items. For example, an object holding only "hub" fails on location. Optional fields pass
    // through as read, and stay null when the key was absent.
    return SfsCreateTaskDeliveryDto(
        _id = _id,
        id = id,
        location = location ?: throw Util.missingProperty("location", "location",
            reader),
        timeWindow = timeWindow ?: throw Util.missingProperty("timeWindow", "timeWindow",
            reader),
        contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
        instructions = instructions,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        hub = hub ?: throw Util.missingProperty("hub", "hub", reader),
        flux = flux ?: throw Util.missingProperty("flux", "flux", reader),
        by = by ?: throw Util.missingProperty("by_", "by", reader),
        taskId = taskId,
        platform = platform,
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        type = type,
        items = items ?: throw Util.missingProperty("items", "items", reader),
        progress = progress,
        platformName = platformName,
        hubName = hubName,
        client = client,
        announcement = announcement,
        status = status,
        skills = skills,
        labels = labels,
        serviceTime = serviceTime,
        sourceHash = sourceHash,
        whenParam = whenParam,
        updated = updated,
        attempts = attempts,
        createdBy = createdBy,
        order = order,
        carrierAssociationRejected = carrierAssociationRejected,
        timeslotReservationId = timeslotReservationId,
        trackingId = trackingId,
        targetFlux = targetFlux,
        numberOfPlannings = numberOfPlannings,
        date = date,
        timeWindowMargin = timeWindowMargin,
        dimensions = dimensions,
        optimizationCount = optimizationCount,
        hasBeenPaid = hasBeenPaid,
        closureDate = closureDate,
        lastOfflineUpdatedAt = lastOfflineUpdatedAt,
        replanned = replanned,
        archived = archived,
        setToInvoice = setToInvoice,
        timeslot = timeslot,
        paymentType = paymentType,
        collectedAmount = collectedAmount,
        categories = categories,
        intakeJobId = intakeJobId,
        issues = issues,
        notifications = notifications,
        attachments = attachments,
        products = products,
        returnedProducts = returnedProducts,
        customerCalls = customerCalls,
        categoriesDetails = categoriesDetails,
        imagePath = imagePath,
        hasRejectedProducts = hasRejectedProducts,
        isExternalScheduling = isExternalScheduling,
        updateAddressBook = updateAddressBook,
        timeslotChunkId = timeslotChunkId,
        source = source,
        errorLocation = errorLocation,
        requires = requires,
        delay = delay,
        actualTime = actualTime,
        execution = execution,
        collect = collect,
        assets = assets,
        externalCarrier = externalCarrier,
        notificationSettings = notificationSettings,
        timeWindow2 = timeWindow2
    )
  }

  /**
   * Writes every DTO property under its JSON key, in the same order as the options table. Optional
   * values go through the nullable adapters and are written as null. With Moshi's JsonWriter, a
   * name followed by a null value is dropped unless serializeNulls is enabled, so absent optionals
   * normally do not appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: SfsCreateTaskDeliveryDto?) {
    // A null DTO is rejected rather than written as JSON null. Callers that need null support must
    // use the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each writer.name call below must be followed by exactly one value write. Two names in a row,
    // or a value without a name, would make the writer throw.
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_._id)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("location")
    sfsCreateTaskDeliveryLocationDtoAdapter.toJson(writer, value_.location)
    writer.name("timeWindow")
    sfsCreateTaskTimeWindowDtoAdapter.toJson(writer, value_.timeWindow)
    writer.name("contact")
    sfsCreateTaskContactDtoAdapter.toJson(writer, value_.contact)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("price")
    // price is a non-null Float in the DTO, so it is always written as a number.
    floatAdapter.toJson(writer, value_.price)
    writer.name("hub")
    stringAdapter.toJson(writer, value_.hub)
    writer.name("flux")
    stringAdapter.toJson(writer, value_.flux)
    writer.name("by")
    stringAdapter.toJson(writer, value_.by)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("items")
    listOfSfsTaskItemDtoAdapter.toJson(writer, value_.items)
    writer.name("progress")
    nullableStringAdapter.toJson(writer, value_.progress)
    writer.name("platformName")
    nullableStringAdapter.toJson(writer, value_.platformName)
    writer.name("hubName")
    nullableStringAdapter.toJson(writer, value_.hubName)
    writer.name("client")
    nullableStringAdapter.toJson(writer, value_.client)
    writer.name("announcement")
    nullableStringAdapter.toJson(writer, value_.announcement)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("skills")
    nullableListOfStringAdapter.toJson(writer, value_.skills)
    writer.name("labels")
    nullableListOfStringAdapter.toJson(writer, value_.labels)
    writer.name("serviceTime")
    nullableIntAdapter.toJson(writer, value_.serviceTime)
    writer.name("sourceHash")
    nullableStringAdapter.toJson(writer, value_.sourceHash)
    // whenParam goes out under the JSON key "when", so a DTO read from JSON and written back keeps
    // the original key.
    writer.name("when")
    nullableStringAdapter.toJson(writer, value_.whenParam)
    writer.name("updated")
    nullableStringAdapter.toJson(writer, value_.updated)
    writer.name("attempts")
    nullableIntAdapter.toJson(writer, value_.attempts)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.name("carrierAssociationRejected")
    nullableBooleanAdapter.toJson(writer, value_.carrierAssociationRejected)
    writer.name("timeslotReservationId")
    nullableStringAdapter.toJson(writer, value_.timeslotReservationId)
    writer.name("trackingId")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.name("targetFlux")
    nullableStringAdapter.toJson(writer, value_.targetFlux)
    writer.name("numberOfPlannings")
    nullableIntAdapter.toJson(writer, value_.numberOfPlannings)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("timeWindowMargin")
    nullableIntAdapter.toJson(writer, value_.timeWindowMargin)
    writer.name("dimensions")
    nullableMapOfStringStringAdapter.toJson(writer, value_.dimensions)
    writer.name("optimizationCount")
    nullableIntAdapter.toJson(writer, value_.optimizationCount)
    writer.name("hasBeenPaid")
    nullableBooleanAdapter.toJson(writer, value_.hasBeenPaid)
    writer.name("closureDate")
    nullableStringAdapter.toJson(writer, value_.closureDate)
    writer.name("lastOfflineUpdatedAt")
    nullableStringAdapter.toJson(writer, value_.lastOfflineUpdatedAt)
    writer.name("replanned")
    nullableBooleanAdapter.toJson(writer, value_.replanned)
    writer.name("archived")
    nullableBooleanAdapter.toJson(writer, value_.archived)
    writer.name("setToInvoice")
    nullableBooleanAdapter.toJson(writer, value_.setToInvoice)
    writer.name("timeslot")
    nullableStringAdapter.toJson(writer, value_.timeslot)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.name("collectedAmount")
    nullableFloatAdapter.toJson(writer, value_.collectedAmount)
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value_.categories)
    writer.name("intakeJobId")
    nullableStringAdapter.toJson(writer, value_.intakeJobId)
    writer.name("issues")
    nullableListOfStringAdapter.toJson(writer, value_.issues)
    writer.name("notifications")
    nullableListOfStringAdapter.toJson(writer, value_.notifications)
    writer.name("attachments")
    nullableListOfStringAdapter.toJson(writer, value_.attachments)
    writer.name("products")
    nullableListOfSfsTaskItemDtoAdapter.toJson(writer, value_.products)
    writer.name("returnedProducts")
    nullableListOfSfsTaskItemDtoAdapter.toJson(writer, value_.returnedProducts)
    writer.name("customerCalls")
    nullableListOfStringAdapter.toJson(writer, value_.customerCalls)
    writer.name("categoriesDetails")
    nullableListOfStringAdapter.toJson(writer, value_.categoriesDetails)
    writer.name("imagePath")
    nullableStringAdapter.toJson(writer, value_.imagePath)
    writer.name("hasRejectedProducts")
    nullableBooleanAdapter.toJson(writer, value_.hasRejectedProducts)
    writer.name("isExternalScheduling")
    nullableBooleanAdapter.toJson(writer, value_.isExternalScheduling)
    writer.name("updateAddressBook")
    nullableBooleanAdapter.toJson(writer, value_.updateAddressBook)
    // timeWindow2 is written after updateAddressBook and before timeslotChunkId, matching its
    // position in the options table.
    writer.name("timeWindow2")
    nullableSfsCreateTaskTimeWindowDtoAdapter.toJson(writer, value_.timeWindow2)
    writer.name("timeslotChunkId")
    nullableStringAdapter.toJson(writer, value_.timeslotChunkId)
    writer.name("source")
    nullableSfsCreateTaskSourceDtoAdapter.toJson(writer, value_.source)
    writer.name("errorLocation")
    // Shares the source adapter, mirroring how fromJson reads errorLocation.
    nullableSfsCreateTaskSourceDtoAdapter.toJson(writer, value_.errorLocation)
    writer.name("notificationSettings")
    nullableSfsCreateTaskNotificationSettingsDtoAdapter.toJson(writer, value_.notificationSettings)
    writer.name("requires")
    nullableSfsCreateTaskRequiresDtoAdapter.toJson(writer, value_.requires)
    writer.name("delay")
    nullableSfsCreateTaskDelayDtoAdapter.toJson(writer, value_.delay)
    writer.name("externalCarrier")
    nullableSfsCreateTaskExternalCarrierDtoAdapter.toJson(writer, value_.externalCarrier)
    writer.name("actualTime")
    nullableSfsCreateTaskActualTimeDtoAdapter.toJson(writer, value_.actualTime)
    writer.name("execution")
    nullableSfsCreateTaskExecutionDtoAdapter.toJson(writer, value_.execution)
    writer.name("collect")
    nullableSfsCreateTaskCollectDtoAdapter.toJson(writer, value_.collect)
    writer.name("assets")
    nullableSfsCreateTaskAssetsDtoAdapter.toJson(writer, value_.assets)
    // Closes the object that beginObject opened. It has to run after the last value, or the writer
    // is left inside an unfinished object.
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "SfsCreateTaskDeliveryDto" is 24, and ")" is 1, so the builder never grows.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SfsCreateTaskDeliveryDto").append(')')
  }
}
