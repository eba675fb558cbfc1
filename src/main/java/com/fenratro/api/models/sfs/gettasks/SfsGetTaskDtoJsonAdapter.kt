/*
 * Converts SfsGetTaskDto to and from a JSON object through Moshi. The constructor fetches one
 * delegate adapter per distinct property type. fromJson matches each incoming key against a fixed
 * table of 73 names and keeps each decoded value in a local variable, and toJson writes those same
 * names back in the same order. While reading, three int bit masks record which properties with
 * Kotlin defaults appeared. After the object closes, required values are checked and the DTO is
 * built either by a direct constructor call or through a cached reflective lookup of the
 * constructor overload that takes the masks.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskActualTimeDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskAssetsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCollectDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCreatedByDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDelayDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExternalCarrierDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Holds state shared by every read and write on one instance: the key table, the delegate adapters
 * and the cached constructor. All delegates are requested from the given Moshi while this object
 * is constructed. If any nested type has no adapter, building this adapter fails, rather than the
 * first read or write.
 */
class SfsGetTaskDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsGetTaskDto>() {
    /**
     * Starts null and is filled the first time fromJson needs the mask-taking constructor. Later
     * calls reuse it. Volatile makes a stored value visible to other threads, but two threads
     * reading concurrently for the first time may each do the lookup before one of them is cached.
     */
    @Volatile
    private var constructorRef: Constructor<SfsGetTaskDto>? = null

    /**
     * A name's position in this list is the index that reader.selectName returns, and the when
     * branches in fromJson depend on it. For example "_id" gives 0 and fills id, "when" gives 20
     * and fills whenParam, and "assets" gives 72. Inserting or reordering a name shifts every
     * later branch and every mask bit, so both must change together. Matching is exact, so a key
     * differing only in case is treated as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "taskId", "associatedName",
        "hubName", "client", "location", "progress", "status", "contact", "instructions", "items",
        "platform", "by", "timeslot", "timeWindow", "price", "hasBeenPaid", "hub", "order", "flux",
        "when", "platformName", "announcement", "type", "skills", "labels", "serviceTime",
        "sourceHash", "updated", "attempts", "createdBy", "carrierAssociationRejected",
        "timeslotReservationId", "trackingId", "targetFlux", "numberOfPlannings", "date",
        "timeWindowMargin", "dimensions", "optimizationCount", "closureDate",
        "lastOfflineUpdatedAt", "replanned", "arhcived", "setToInvoice", "paymentType",
        "collectedAmount", "categories", "intakeJobId", "useRefactoredProcess", "issues",
        "notifications", "attachments", "products", "returnedProducts", "customerCalls",
        "categoriesDetails", "imagePath", "hasRejectedProducts", "isExternalScheduling",
        "updateAddressBook", "timeWindow2", "timeslotChunkId", "source", "errorLocation",
        "notificationSettings", "requires", "delay", "externalCarrier", "actualTime", "execution",
        "collect", "assets")

    /**
     * One delegate serves every required String property. The "id" label only names the property
     * in Moshi's lookup errors. fromJson can still get a null from it for a JSON null, and each
     * caller turns that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Serves every optional String property. Its results are assigned as read, so a JSON null
     * simply leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "associatedName")

    /**
     * Location and contact (below) are required nested objects. A JSON null for either is rejected
     * at once in fromJson, and a missing key is rejected after the object ends.
     */
    private val sfsLocationDtoAdapter: JsonAdapter<SfsLocationDto> =
        moshi.adapter(SfsLocationDto::class.java, emptySet(), "location")

    private val sfsContactDtoAdapter: JsonAdapter<SfsContactDto> =
        moshi.adapter(SfsContactDto::class.java, emptySet(), "contact")

    /**
     * Required item list. The same List<SfsTaskItemDto> type is requested again for products; the
     * two fields differ only in how fromJson treats a null result.
     */
    private val listOfSfsTaskItemDtoAdapter: JsonAdapter<List<SfsTaskItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SfsTaskItemDto::class.java),
            emptySet(), "items")

    private val sfsTimeWindowDtoAdapter: JsonAdapter<SfsTimeWindowDto> =
        moshi.adapter(SfsTimeWindowDto::class.java, emptySet(), "timeWindow")

    /**
     * Uses the boxed Float type so that null can be represented. It is shared by price and
     * collectedAmount.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "price")

    /**
     * Boxed Boolean shared by every optional flag, from hasBeenPaid through updateAddressBook.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBeenPaid")

    /**
     * One list-of-strings delegate serves skills, labels, categories, issues, notifications,
     * attachments, customerCalls and categoriesDetails.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "skills")

    /**
     * Boxed Int shared by serviceTime, attempts, numberOfPlannings, timeWindowMargin and
     * optimizationCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "serviceTime")

    /**
     * createdBy is required even though it sits among the defaulted properties, so fromJson clears
     * no mask bit for it.
     */
    private val sfsCreateTaskCreatedByDtoAdapter: JsonAdapter<SfsCreateTaskCreatedByDto> =
        moshi.adapter(SfsCreateTaskCreatedByDto::class.java, emptySet(), "createdBy")

    /**
     * Reads dimensions as a JSON object whose values are all strings.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "dimensions")

    /**
     * Serves products and returnedProducts. Unlike items, a JSON null here is kept as null.
     */
    private val nullableListOfSfsTaskItemDtoAdapter: JsonAdapter<List<SfsTaskItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SfsTaskItemDto::class.java),
            emptySet(), "products")

    /**
     * timeWindow2 uses the create-task time window type, which is a different class from the
     * SfsTimeWindowDto used for timeWindow.
     */
    private val nullableSfsCreateTaskTimeWindowDtoAdapter:
        JsonAdapter<SfsCreateTaskTimeWindowDto?> =
        moshi.adapter(SfsCreateTaskTimeWindowDto::class.java, emptySet(), "timeWindow2")

    /**
     * Shared by source and errorLocation, which both decode into SfsCreateTaskSourceDto.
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

    private val nullableSfsCreateTaskCollectDtoAdapter: JsonAdapter<SfsCreateTaskCollectDto?> =
        moshi.adapter(SfsCreateTaskCollectDto::class.java, emptySet(), "collect")

    /**
     * This delegate and the ones above it back keys 61 to 72. Their results are stored without
     * null checks or mask changes.
     */
    private val nullableSfsCreateTaskAssetsDtoAdapter: JsonAdapter<SfsCreateTaskAssetsDto?> =
        moshi.adapter(SfsCreateTaskAssetsDto::class.java, emptySet(), "assets")

    /**
     * Reads one JSON object in a single pass and only then validates and builds the DTO. Because
     * of this order, a JSON null in a required field fails as soon as it is read, while a missing
     * required key fails only after the whole object has been consumed. Example: {"_id":null}
     * fails on _id at once, but {} fails on id after endObject.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsGetTaskDto {
        // Fails if the next token is not an object, so an array or primitive here is rejected
        // before any field is read.
        reader.beginObject()
        // Bit i of mask0 stands for constructor parameter i, bit i of mask1 for parameter 32+i,
        // and bit i of mask2 for parameter 64+i. Starting at -1 (all bits set) means every
        // defaulted parameter is treated as absent until its key is seen.
        var mask0 = -1
        var mask1 = -1
        // No branch of the loop changes mask2, so it always reaches the constructor as -1, with
        // all bits set for parameters 64 to 72.
        var mask2 = -1
        // Every local starts as null, so after the loop a null required value means its key never
        // appeared: a JSON null would already have thrown.
        var id: String? = null
        var taskId: String? = null
        var associatedName: String? = null
        var hubName: String? = null
        var client: String? = null
        var location: SfsLocationDto? = null
        var progress: String? = null
        var status: String? = null
        var contact: SfsContactDto? = null
        var instructions: String? = null
        var items: List<SfsTaskItemDto>? = null
        var platform: String? = null
        var by: String? = null
        var timeslot: String? = null
        var timeWindow: SfsTimeWindowDto? = null
        var price: Float? = null
        var hasBeenPaid: Boolean? = null
        var hub: String? = null
        var order: String? = null
        var flux: String? = null
        var whenParam: String? = null
        var platformName: String? = null
        var announcement: String? = null
        var type: String? = null
        var skills: List<String>? = null
        var labels: List<String>? = null
        var serviceTime: Int? = null
        var sourceHash: String? = null
        var updated: String? = null
        var attempts: Int? = null
        var createdBy: SfsCreateTaskCreatedByDto? = null
        var carrierAssociationRejected: Boolean? = null
        var timeslotReservationId: String? = null
        var trackingId: String? = null
        var targetFlux: String? = null
        var numberOfPlannings: Int? = null
        var date: String? = null
        var timeWindowMargin: Int? = null
        var dimensions: Map<String, String>? = null
        var optimizationCount: Int? = null
        var closureDate: String? = null
        var lastOfflineUpdatedAt: String? = null
        var replanned: Boolean? = null
        var arhcived: Boolean? = null
        var setToInvoice: Boolean? = null
        var paymentType: String? = null
        var collectedAmount: Float? = null
        var categories: List<String>? = null
        var intakeJobId: String? = null
        var useRefactoredProcess: Boolean? = null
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
        var timeWindow2: SfsCreateTaskTimeWindowDto? = null
        var timeslotChunkId: String? = null
        var source: SfsCreateTaskSourceDto? = null
        var errorLocation: SfsCreateTaskSourceDto? = null
        var notificationSettings: SfsCreateTaskNotificationSettingsDto? = null
        var requires: SfsCreateTaskRequiresDto? = null
        var delay: SfsCreateTaskDelayDto? = null
        var externalCarrier: SfsCreateTaskExternalCarrierDto? = null
        var actualTime: SfsCreateTaskActualTimeDto? = null
        var execution: SfsCreateTaskExecutionDto? = null
        var collect: SfsCreateTaskCollectDto? = null
        var assets: SfsCreateTaskAssetsDto? = null
        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one, and a mask bit that is already cleared stays cleared.
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // This is the pattern for required fields: the delegate may return null for a
                    // JSON null, and unexpectedNull reports the property name and JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                }
                1 -> {
                    taskId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("taskId", "taskId", reader)
                }
                2 -> {
                    // Optional with no mask bit, so an absent key and an explicit null both leave
                    // associatedName null.
                    associatedName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    hubName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hubName", "hubName", reader)
                }
                4 -> {
                    client = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("client", "client", reader)
                }
                5 -> {
                    location = sfsLocationDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("location", "location", reader)
                }
                6 -> {
                    progress = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("progress", "progress", reader)
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                }
                8 -> {
                    contact = sfsContactDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("contact", "contact", reader)
                }
                9 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    items = listOfSfsTaskItemDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("items", "items", reader)
                }
                11 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("platform", "platform", reader)
                }
                12 -> {
                    by = stringAdapter.fromJson(reader) ?: throw
                    // The error for this field uses the property label "by_" alongside the JSON
                    // key "by". Keep both strings in step with the missingProperty calls below.
                    Util.unexpectedNull("by_", "by", reader)
                }
                13 -> {
                    timeslot = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timeslot", "timeslot", reader)
                }
                14 -> {
                    timeWindow = sfsTimeWindowDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timeWindow", "timeWindow", reader)
                }
                15 -> {
                    // price and hasBeenPaid are nullable but clear no mask bit, so their values
                    // are passed through as read.
                    price = nullableFloatAdapter.fromJson(reader)
                }
                16 -> {
                    hasBeenPaid = nullableBooleanAdapter.fromJson(reader)
                }
                17 -> {
                    hub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hub", "hub",
                        reader)
                }
                18 -> {
                    order = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("order", "order", reader)
                }
                19 -> {
                    flux = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flux", "flux", reader)
                }
                20 -> {
                    // Reads JSON key "when" into whenParam. toJson writes it back under the same
                    // key.
                    whenParam = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("whenParam", "when", reader)
                }
                21 -> {
                    platformName = nullableStringAdapter.fromJson(reader)
                    // -2097153 is ~(1 shl 21), which clears bit 21 of mask0 for parameter 21,
                    // platformName. The bit is cleared even when the value is JSON null. In that
                    // case the constructor receives an explicit null instead of the property's
                    // default.
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    announcement = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    skills = nullableListOfStringAdapter.fromJson(reader)
                    // -16777217 is ~(1 shl 24), so reading skills clears bit 24. Each branch from
                    // 21 to 29 clears its own bit in the same way.
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    serviceTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    sourceHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    attempts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    // createdBy (parameter 30) is required and clears nothing. Bit 30 therefore
                    // always stays set, which is why the fast-path test expects 0x40000000 within
                    // mask0.
                    createdBy = sfsCreateTaskCreatedByDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("createdBy", "createdBy", reader)
                }
                31 -> {
                    carrierAssociationRejected = nullableBooleanAdapter.fromJson(reader)
                    // Integer.MAX_VALUE is 0x7FFFFFFF, so this clears the sign bit, bit 31, for
                    // parameter 31, carrierAssociationRejected.
                    mask0 = mask0 and Integer.MAX_VALUE
                }
                32 -> {
                    timeslotReservationId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 of mask1 is parameter 32, timeslotReservationId. Bits count up from
                    // here, one per key, up to attachments.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    targetFlux = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    numberOfPlannings = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    timeWindowMargin = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    dimensions = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    optimizationCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    closureDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    lastOfflineUpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    replanned = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    arhcived = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    setToInvoice = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    collectedAmount = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }
                47 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }
                48 -> {
                    intakeJobId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 65536.inv()
                }
                49 -> {
                    useRefactoredProcess = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }
                50 -> {
                    issues = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }
                51 -> {
                    notifications = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 524288.inv()
                }
                52 -> {
                    attachments = nullableListOfStringAdapter.fromJson(reader)
                    // 1048576 is 1 shl 20, so attachments (parameter 52) clears the highest mask1
                    // bit that this loop ever touches.
                    mask1 = mask1 and 1048576.inv()
                }
                // Keys 53 to 72 change no mask. Their bits (mask1 bits 21 to 31 and mask2 bits 0
                // to 8) stay set whether or not the key appears, and the fast-path test expects
                // mask1's upper bits to be set.
                53 -> products = nullableListOfSfsTaskItemDtoAdapter.fromJson(reader)
                54 -> returnedProducts = nullableListOfSfsTaskItemDtoAdapter.fromJson(reader)
                55 -> customerCalls = nullableListOfStringAdapter.fromJson(reader)
                56 -> categoriesDetails = nullableListOfStringAdapter.fromJson(reader)
                57 -> imagePath = nullableStringAdapter.fromJson(reader)
                58 -> hasRejectedProducts = nullableBooleanAdapter.fromJson(reader)
                59 -> isExternalScheduling = nullableBooleanAdapter.fromJson(reader)
                60 -> updateAddressBook = nullableBooleanAdapter.fromJson(reader)
                61 -> timeWindow2 = nullableSfsCreateTaskTimeWindowDtoAdapter.fromJson(reader)
                62 -> timeslotChunkId = nullableStringAdapter.fromJson(reader)
                63 -> source = nullableSfsCreateTaskSourceDtoAdapter.fromJson(reader)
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
                    // An unknown key is dropped together with its whole value, including nested
                    // arrays or objects, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the object has not been fully consumed. All required-value checks below run
        // only after this point.
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == 0x401fffff && mask1 == 0xffe00000.toInt()) {
            // Taken when mask0 is 0x401fffff and mask1 is 0xffe00000: bits 21–29 and 31 of mask0
            // and bits 0–20 of mask1 were all cleared. Named arguments are evaluated top to
            // bottom, so when several required keys are absent, the first one in parameter order
            // is reported. Example: with both "taskId" and "hub" absent, the error names taskId.
            return SfsGetTaskDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
                associatedName = associatedName,
                hubName = hubName ?: throw Util.missingProperty("hubName", "hubName", reader),
                client = client ?: throw Util.missingProperty("client", "client", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
                instructions = instructions,
                items = items ?: throw Util.missingProperty("items", "items", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                by = by ?: throw Util.missingProperty("by_", "by", reader),
                timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
                timeWindow = timeWindow ?: throw Util.missingProperty("timeWindow", "timeWindow",
                    reader),
                price = price,
                hasBeenPaid = hasBeenPaid,
                hub = hub ?: throw Util.missingProperty("hub", "hub", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                flux = flux ?: throw Util.missingProperty("flux", "flux", reader),
                whenParam = whenParam ?: throw Util.missingProperty("whenParam", "when", reader),
                platformName = platformName,
                announcement = announcement,
                type = type,
                skills = skills,
                labels = labels,
                serviceTime = serviceTime,
                sourceHash = sourceHash,
                updated = updated,
                attempts = attempts,
                createdBy = createdBy ?: throw Util.missingProperty("createdBy", "createdBy",
                    reader),
                carrierAssociationRejected = carrierAssociationRejected,
                timeslotReservationId = timeslotReservationId,
                trackingId = trackingId,
                targetFlux = targetFlux,
                numberOfPlannings = numberOfPlannings,
                date = date,
                timeWindowMargin = timeWindowMargin,
                dimensions = dimensions,
                optimizationCount = optimizationCount,
                closureDate = closureDate,
                lastOfflineUpdatedAt = lastOfflineUpdatedAt,
                replanned = replanned,
                arhcived = arhcived,
                setToInvoice = setToInvoice,
                paymentType = paymentType,
                collectedAmount = collectedAmount,
                categories = categories,
                intakeJobId = intakeJobId,
                useRefactoredProcess = useRefactoredProcess,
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
                timeWindow2 = timeWindow2,
                timeslotChunkId = timeslotChunkId,
                source = source,
                errorLocation = errorLocation,
                notificationSettings = notificationSettings,
                requires = requires,
                delay = delay,
                externalCarrier = externalCarrier,
                actualTime = actualTime,
                execution = execution,
                collect = collect,
                assets = assets
            )
        } else {
            // The parameter classes must match the DTO's declaration exactly: the 73 property
            // types in order, with boxed Float, Boolean and Int, then three primitive ints for the
            // masks and the marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException. The also block caches a successful lookup in constructorRef.
            val localConstructor: Constructor<SfsGetTaskDto> = this.constructorRef ?:
            SfsGetTaskDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, SfsLocationDto::class.java,
                String::class.java, String::class.java, SfsContactDto::class.java,
                String::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, SfsTimeWindowDto::class.java,
                Float::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, SfsCreateTaskCreatedByDto::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Map::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                List::class.java, String::class.java, Boolean::class.javaObjectType,
                List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, SfsCreateTaskTimeWindowDto::class.java, String::class.java,
                SfsCreateTaskSourceDto::class.java, SfsCreateTaskSourceDto::class.java,
                SfsCreateTaskNotificationSettingsDto::class.java, SfsCreateTaskRequiresDto::class.java,
                SfsCreateTaskDelayDto::class.java, SfsCreateTaskExternalCarrierDto::class.java,
                SfsCreateTaskActualTimeDto::class.java, SfsCreateTaskExecutionDto::class.java,
                SfsCreateTaskCollectDto::class.java, SfsCreateTaskAssetsDto::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Same required checks in the same order as the fast path, so both paths report the
            // same property when the same keys are missing.
            val tmpId: String = id ?: throw Util.missingProperty("id", "_id", reader)
            val tmpTaskId: String = taskId ?: throw Util.missingProperty("taskId", "taskId", reader)
            val tmpHubName: String = hubName ?: throw Util.missingProperty("hubName", "hubName",
                reader)
            val tmpClient: String = client ?: throw Util.missingProperty("client", "client", reader)
            val tmpLocation: SfsLocationDto = location ?: throw Util.missingProperty("location",
                "location", reader)
            val tmpProgress: String = progress ?: throw Util.missingProperty("progress", "progress",
                reader)
            val tmpStatus: String = status ?: throw Util.missingProperty("status", "status", reader)
            val tmpContact: SfsContactDto = contact ?: throw Util.missingProperty("contact",
                "contact", reader)
            val tmpItems: List<SfsTaskItemDto> = items ?: throw Util.missingProperty("items",
                "items", reader)
            val tmpPlatform: String = platform ?: throw Util.missingProperty("platform", "platform",
                reader)
            val tmpBy: String = by ?: throw Util.missingProperty("by_", "by", reader)
            val tmpTimeslot: String = timeslot ?: throw Util.missingProperty("timeslot", "timeslot",
                reader)
            val tmpTimeWindow: SfsTimeWindowDto = timeWindow ?: throw
            Util.missingProperty("timeWindow", "timeWindow", reader)
            val tmpHub: String = hub ?: throw Util.missingProperty("hub", "hub", reader)
            val tmpOrder: String = order ?: throw Util.missingProperty("order", "order", reader)
            val tmpFlux: String = flux ?: throw Util.missingProperty("flux", "flux", reader)
            val tmpWhenParam: String = whenParam ?: throw Util.missingProperty("whenParam", "when",
                reader)
            val tmpCreatedBy: SfsCreateTaskCreatedByDto = createdBy ?: throw
            Util.missingProperty("createdBy", "createdBy", reader)
            // Arguments follow the parameter order of the looked-up constructor, and the masks
            // come last. For each set bit, Kotlin substitutes that parameter's declared default
            // where one exists. Example: every key present except "type" leaves mask0 at
            // 0x401fffff or (1 shl 23) = 0x409fffff, so this path runs and type gets its default.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                tmpId,
                tmpTaskId,
                associatedName,
                tmpHubName,
                tmpClient,
                tmpLocation,
                tmpProgress,
                tmpStatus,
                tmpContact,
                instructions,
                tmpItems,
                tmpPlatform,
                tmpBy,
                tmpTimeslot,
                tmpTimeWindow,
                price,
                hasBeenPaid,
                tmpHub,
                tmpOrder,
                tmpFlux,
                tmpWhenParam,
                platformName,
                announcement,
                type,
                skills,
                labels,
                serviceTime,
                sourceHash,
                updated,
                attempts,
                tmpCreatedBy,
                carrierAssociationRejected,
                timeslotReservationId,
                trackingId,
                targetFlux,
                numberOfPlannings,
                date,
                timeWindowMargin,
                dimensions,
                optimizationCount,
                closureDate,
                lastOfflineUpdatedAt,
                replanned,
                arhcived,
                setToInvoice,
                paymentType,
                collectedAmount,
                categories,
                intakeJobId,
                useRefactoredProcess,
                issues,
                notifications,
                attachments,
                products,
                returnedProducts,
                customerCalls,
                categoriesDetails,
                imagePath,
                hasRejectedProducts,
                isExternalScheduling,
                updateAddressBook,
                timeWindow2,
                timeslotChunkId,
                source,
                errorLocation,
                notificationSettings,
                requires,
                delay,
                externalCarrier,
                actualTime,
                execution,
                collect,
                assets,
                mask0,
                mask1,
                mask2,
                null// DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes all 73 keys in options order, mapping id to "_id" and whenParam to "when", so output
     * read back through fromJson fills the same properties.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter,
                        value_: SfsGetTaskDto?) {
        // A null DTO is rejected here, so callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values go through nullValue on the writer. When the writer's
        // serializeNulls is off, which is the default, the key is dropped. When it is on, the key
        // is written with a JSON null.
        writer.beginObject()
        writer.name("_id")
        // The id property is written under "_id", matching index 0 of options.
        stringAdapter.toJson(writer, value_.id)
        writer.name("taskId")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("associatedName")
        nullableStringAdapter.toJson(writer, value_.associatedName)
        writer.name("hubName")
        stringAdapter.toJson(writer, value_.hubName)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("location")
        sfsLocationDtoAdapter.toJson(writer, value_.location)
        writer.name("progress")
        stringAdapter.toJson(writer, value_.progress)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("contact")
        sfsContactDtoAdapter.toJson(writer, value_.contact)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("items")
        listOfSfsTaskItemDtoAdapter.toJson(writer, value_.items)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("by")
        stringAdapter.toJson(writer, value_.by)
        writer.name("timeslot")
        stringAdapter.toJson(writer, value_.timeslot)
        writer.name("timeWindow")
        sfsTimeWindowDtoAdapter.toJson(writer, value_.timeWindow)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value_.price)
        writer.name("hasBeenPaid")
        nullableBooleanAdapter.toJson(writer, value_.hasBeenPaid)
        writer.name("hub")
        stringAdapter.toJson(writer, value_.hub)
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("flux")
        stringAdapter.toJson(writer, value_.flux)
        writer.name("when")
        // The value comes from whenParam but is written as "when", matching index 20 of options.
        stringAdapter.toJson(writer, value_.whenParam)
        writer.name("platformName")
        nullableStringAdapter.toJson(writer, value_.platformName)
        writer.name("announcement")
        nullableStringAdapter.toJson(writer, value_.announcement)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("skills")
        nullableListOfStringAdapter.toJson(writer, value_.skills)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.name("serviceTime")
        nullableIntAdapter.toJson(writer, value_.serviceTime)
        writer.name("sourceHash")
        nullableStringAdapter.toJson(writer, value_.sourceHash)
        writer.name("updated")
        nullableStringAdapter.toJson(writer, value_.updated)
        writer.name("attempts")
        nullableIntAdapter.toJson(writer, value_.attempts)
        writer.name("createdBy")
        sfsCreateTaskCreatedByDtoAdapter.toJson(writer, value_.createdBy)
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
        writer.name("closureDate")
        nullableStringAdapter.toJson(writer, value_.closureDate)
        writer.name("lastOfflineUpdatedAt")
        nullableStringAdapter.toJson(writer, value_.lastOfflineUpdatedAt)
        writer.name("replanned")
        nullableBooleanAdapter.toJson(writer, value_.replanned)
        writer.name("arhcived")
        nullableBooleanAdapter.toJson(writer, value_.arhcived)
        writer.name("setToInvoice")
        nullableBooleanAdapter.toJson(writer, value_.setToInvoice)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value_.paymentType)
        writer.name("collectedAmount")
        nullableFloatAdapter.toJson(writer, value_.collectedAmount)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.name("intakeJobId")
        nullableStringAdapter.toJson(writer, value_.intakeJobId)
        writer.name("useRefactoredProcess")
        nullableBooleanAdapter.toJson(writer, value_.useRefactoredProcess)
        writer.name("issues")
        nullableListOfStringAdapter.toJson(writer, value_.issues)
        writer.name("notifications")
        nullableListOfStringAdapter.toJson(writer, value_.notifications)
        writer.name("attachments")
        nullableListOfStringAdapter.toJson(writer, value_.attachments)
        writer.name("products")
        // products and returnedProducts share one list delegate, and each element is encoded by
        // whatever adapter Moshi supplies for SfsTaskItemDto.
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
        writer.name("timeWindow2")
        nullableSfsCreateTaskTimeWindowDtoAdapter.toJson(writer, value_.timeWindow2)
        writer.name("timeslotChunkId")
        nullableStringAdapter.toJson(writer, value_.timeslotChunkId)
        writer.name("source")
        nullableSfsCreateTaskSourceDtoAdapter.toJson(writer, value_.source)
        writer.name("errorLocation")
        nullableSfsCreateTaskSourceDtoAdapter.toJson(writer, value_.errorLocation)
        writer.name("notificationSettings")
        nullableSfsCreateTaskNotificationSettingsDtoAdapter.toJson(writer,
            value_.notificationSettings)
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
        // Closes the object opened by beginObject. Until this is called, the writer holds an
        // unfinished object.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type and includes no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "SfsGetTaskDto" + ")"
}
