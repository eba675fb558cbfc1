/*
 * Converts JSON objects to ParcelDto values and back with Moshi, handing each property to a
 * per-type adapter that is resolved once from the Moshi instance given to the constructor. Reading
 * goes through the object key by key and matches names against a fixed options table. The index
 * order of that table drives both the when branches and the presence bits kept in two Int masks.
 * Twelve properties must be present and non-null. For the other twenty-seven, the masks decide
 * whether ParcelDto's primary constructor is called directly or a defaults-aware constructor is
 * looked up by reflection and cached. Writing emits all thirty-nine keys in a fixed order and uses
 * no masks.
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
 * The adapter holds no per-call state except the cached constructor, so one instance can serve
 * many fromJson and toJson calls.
 */
class ParcelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelDto>() {
    /**
     * selectName returns the position of a key in this list, so the order here is load-bearing.
     * Indices 0 to 11 are the required properties, 12 to 31 map to bits 12 to 31 of mask0, and 32
     * to 38 map to bits 0 to 6 of mask1. Reordering or inserting a name shifts every later branch
     * and bit. The JSON key for id is "_id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "type",
        "progress", "items", "taskId", "contact", "client", "location", "notificationSettings",
        "products", "platform", "roundName", "paymentType", "price", "source", "instructions",
        "category", "dimensions", "notifications", "metadata", "services", "endpoint",
        "contactless", "recipientIdentificationPin", "recipientIdentification", "collect", "assets",
        "returnedProducts", "categoriesDetails", "timeWindow", "estimatedTimeWindow",
        "hasDependency", "dependency", "initialSequence", "requires", "driver", "sequence", "by")

    /**
     * Shared by the four required String properties (id, taskId, client, platform). A null it
     * returns is turned into an unexpectedNull error by the caller, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The non-nullable adapters from here through listOfProductDtoAdapter serve only required
     * properties. A JSON null for any of them fails at once in fromJson.
     */
    private val deliveryStatusAdapter: JsonAdapter<DeliveryStatus> =
        moshi.adapter(DeliveryStatus::class.java, emptySet(), "status")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(ServiceType::class.java, emptySet(), "type")

    private val parcelProgressAdapter: JsonAdapter<ParcelProgress> =
        moshi.adapter(ParcelProgress::class.java, emptySet(), "progress")

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * List<ParcelItemDto> rather than a raw List.
     */
    private val listOfParcelItemDtoAdapter: JsonAdapter<List<ParcelItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParcelItemDto::class.java),
            emptySet(), "items")

    private val contactDtoAdapter: JsonAdapter<ContactDto> =
        moshi.adapter(ContactDto::class.java, emptySet(), "contact")

    private val locationDtoAdapter: JsonAdapter<LocationDto> =
        moshi.adapter(LocationDto::class.java, emptySet(), "location")

    private val parcelDtoNotificationSettingsAdapter: JsonAdapter<ParcelDtoNotificationSettings> =
        moshi.adapter(ParcelDtoNotificationSettings::class.java, emptySet(), "notificationSettings")

    private val listOfProductDtoAdapter: JsonAdapter<List<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
            emptySet(), "products")

    /**
     * Comes from the same String lookup as stringAdapter but is typed nullable. It is shared by
     * roundName, instructions, category, endpoint, recipientIdentificationPin, hasDependency,
     * dependency and by, so each of these may hold a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roundName")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    /**
     * javaObjectType asks for the boxed Double adapter, matching the nullable Double parameter of
     * ParcelDto's constructor.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Has the same element type as locationDtoAdapter but is declared nullable, because source is
     * optional while location is required.
     */
    private val nullableLocationDtoAdapter: JsonAdapter<LocationDto?> =
        moshi.adapter(LocationDto::class.java, emptySet(), "source")

    /**
     * Map values use the boxed Double type, so each dimension value must decode as a JSON number.
     */
    private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Double::class.javaObjectType), emptySet(), "dimensions")

    private val nullableListOfSentNotificationDtoAdapter: JsonAdapter<List<SentNotificationDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SentNotificationDto::class.java),
            emptySet(), "notifications")

    /**
     * metadata values are typed Any, so their runtime types depend on what Moshi's Object adapter
     * produces for each JSON value.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "metadata")

    private val nullableListOfServiceDtoAdapter: JsonAdapter<List<ServiceDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceDto::class.java),
            emptySet(), "services")

    private val nullableParcelDtoContactlessAdapter: JsonAdapter<ParcelDtoContactless?> =
        moshi.adapter(ParcelDtoContactless::class.java, emptySet(), "contactless")

    private val nullableRecipientIdentificationResultDtoAdapter:
        JsonAdapter<RecipientIdentificationResultDto?> =
            moshi.adapter(RecipientIdentificationResultDto::class.java, emptySet(),
                "recipientIdentification")

    private val nullableCollectDtoAdapter: JsonAdapter<CollectDto?> =
        moshi.adapter(CollectDto::class.java, emptySet(), "collect")

    private val nullableParcelDtoAssetsAdapter: JsonAdapter<ParcelDtoAssets?> =
        moshi.adapter(ParcelDtoAssets::class.java, emptySet(), "assets")

    private val nullableListOfReturnedProductDtoAdapter: JsonAdapter<List<ReturnedProductDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReturnedProductDto::class.java),
            emptySet(), "returnedProducts")

    private val nullableListOfServiceTypeCategoryDtoAdapter:
        JsonAdapter<List<ServiceTypeCategoryDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceTypeCategoryDto::class.java),
                emptySet(), "categoriesDetails")

    /**
     * Used for both timeWindow and estimatedTimeWindow.
     */
    private val nullableTimeWindowDtoAdapter: JsonAdapter<TimeWindowDto?> =
        moshi.adapter(TimeWindowDto::class.java, emptySet(), "timeWindow")

    /**
     * Boxed Int adapter, shared by initialSequence and sequence.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "initialSequence")

    private val nullableParcelDtoRequiresAdapter: JsonAdapter<ParcelDtoRequires?> =
        moshi.adapter(ParcelDtoRequires::class.java, emptySet(), "requires")

    private val nullableDriverDtoAdapter: JsonAdapter<DriverDto?> =
        moshi.adapter(DriverDto::class.java, emptySet(), "driver")

    @Volatile
    private var constructorRef: Constructor<ParcelDto>? = null

    /**
     * Identifies the adapter by its target type when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ParcelDto)"

    /**
     * Reads one JSON object. Unknown keys are skipped. A required key that carries JSON null fails
     * at once with unexpectedNull, and a required key that never appears fails after the object
     * closes with missingProperty. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): ParcelDto {
        // Every local starts as null and stays null until its key is read. For optional properties
        // the masks, not these values, tell an explicit JSON null apart from an absent key.
        var id: String? = null
        var status: DeliveryStatus? = null
        var type: ServiceType? = null
        var progress: ParcelProgress? = null
        var items: List<ParcelItemDto>? = null
        var taskId: String? = null
        var contact: ContactDto? = null
        var client: String? = null
        var location: LocationDto? = null
        var notificationSettings: ParcelDtoNotificationSettings? = null
        var products: List<ProductDto>? = null
        var platform: String? = null
        var roundName: String? = null
        var paymentType: PaymentType? = null
        var price: Double? = null
        var source: LocationDto? = null
        var instructions: String? = null
        var category: String? = null
        var dimensions: Map<String, Double>? = null
        var notifications: List<SentNotificationDto>? = null
        var metadata: Map<String, Any>? = null
        var services: List<ServiceDto>? = null
        var endpoint: String? = null
        var contactless: ParcelDtoContactless? = null
        var recipientIdentificationPin: String? = null
        var recipientIdentification: RecipientIdentificationResultDto? = null
        var collect: CollectDto? = null
        var assets: ParcelDtoAssets? = null
        var returnedProducts: List<ReturnedProductDto>? = null
        var categoriesDetails: List<ServiceTypeCategoryDto>? = null
        var timeWindow: TimeWindowDto? = null
        var estimatedTimeWindow: TimeWindowDto? = null
        var hasDependency: String? = null
        var dependency: String? = null
        var initialSequence: Int? = null
        var requires: ParcelDtoRequires? = null
        var driver: DriverDto? = null
        var sequence: Int? = null
        var by: String? = null
        // Both masks start with every bit set (-1). Reading optional index i clears bit i of mask0
        // for i from 12 to 31, or bit i minus 32 of mask1 for i from 32 to 38. A set bit therefore
        // means the key was absent. Bits 0 to 11 of mask0 are never cleared because required
        // properties take no default.
        var mask0 = -0x1
        // Covers the seven optional properties past index 31. Its bits 7 to 31 are never touched
        // and remain set.
        var mask1 = -0x1

        // Fails if the next token is not the start of an object, so a JSON null or array for a
        // whole parcel is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index is the key's position in options, and -1 means a name that is not
            // in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key, whatever shape the unknown value has.
                    reader.skipName()
                    reader.skipValue()
                }
                // The error names both the Kotlin property (id) and the JSON key (_id), since the
                // two differ only for this property.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    status = deliveryStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    type = serviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    progress = parcelProgressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progress", "progress", reader)
                }
                // Only a JSON null fails here. An empty array decodes to an empty list and is
                // accepted.
                4 -> {
                    items = listOfParcelItemDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
                5 -> {
                    taskId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                }
                6 -> {
                    contact = contactDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contact", "contact", reader)
                }
                7 -> {
                    client = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client", "client", reader)
                }
                8 -> {
                    location = locationDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                }
                9 -> {
                    // Like the other required branches, this leaves the masks untouched. Presence
                    // of required properties is checked only after the loop, through the null
                    // checks.
                    notificationSettings =
                        parcelDtoNotificationSettingsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("notificationSettings",
                                "notificationSettings", reader)
                }
                10 -> {
                    products = listOfProductDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
                11 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                12 -> {
                    // The bit is cleared even when the value is JSON null. An explicit null
                    // therefore reaches the constructor as null, while an absent key lets
                    // roundName take its declared default.
                    roundName = nullableStringAdapter.fromJson(reader)
                    // 0x1000 is bit 12, matching index 12. For example, clearing it turns mask0
                    // from -1 into 0xffffefff.
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    paymentType = nullablePaymentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // A JSON null stores null here and still counts as present for the mask.
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    source = nullableLocationDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // The remaining branches up to index 31 repeat the same pattern: decode with
                    // the nullable adapter, then clear the bit whose position equals the option
                    // index.
                    dimensions = nullableMapOfStringDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    notifications = nullableListOfSentNotificationDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    // A JSON null leaves metadata null but still marks it present, so no default
                    // replaces it.
                    metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    services = nullableListOfServiceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    contactless = nullableParcelDtoContactlessAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    recipientIdentificationPin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    recipientIdentification =
                        nullableRecipientIdentificationResultDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    collect = nullableCollectDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    assets = nullableParcelDtoAssetsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    returnedProducts = nullableListOfReturnedProductDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    categoriesDetails =
                        nullableListOfServiceTypeCategoryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    timeWindow = nullableTimeWindowDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    // Reads with the same adapter as timeWindow, but into a separate local and
                    // mask bit.
                    estimatedTimeWindow = nullableTimeWindowDtoAdapter.fromJson(reader)
                    // 0x80000000 does not fit in a signed Int, so Kotlin types the literal as
                    // Long. toInt() turns it into Int.MIN_VALUE, whose inverse 0x7fffffff clears
                    // only bit 31.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    hasDependency = nullableStringAdapter.fromJson(reader)
                    // Option indices restart at bit 0 in mask1, so index 32 clears 0x01, and index
                    // 38 will clear 0x40.
                    mask1 = mask1 and 0x01.inv()
                }
                33 -> {
                    dependency = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x02.inv()
                }
                34 -> {
                    // initialSequence and sequence share the boxed Int adapter but have separate
                    // mask bits (0x04 and 0x20).
                    initialSequence = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x04.inv()
                }
                35 -> {
                    requires = nullableParcelDtoRequiresAdapter.fromJson(reader)
                    mask1 = mask1 and 0x08.inv()
                }
                36 -> {
                    driver = nullableDriverDtoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    // Index 37 maps to bit 5 of mask1, which is 0x20.
                    sequence = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    by = nullableStringAdapter.fromJson(reader)
                    // This is the last option, at index 38 and mask1 bit 6. A new property would
                    // need its own option, branch, bit and constructor argument in matching
                    // positions.
                    mask1 = mask1 and 0x40.inv()
                }
            }
        }
        // Consumes the closing brace. Checks for required properties come only after this point,
        // so a missing one is reported once the whole object has been read.
        reader.endObject()
        // Every optional property was present: call the primary constructor directly.
        if (mask0 == 0x00000fff && mask1 == 0xffffff80.toInt()) {
            // Reached when mask0 equals 0x00000fff, meaning bits 12 to 31 were all cleared with
            // only the twelve untouched low bits left. mask1 must also equal 0xffffff80, meaning
            // bits 0 to 6 were all cleared. If even one optional key was missing, for example
            // roundName giving mask0 0x00001fff, the else branch is taken instead.
            return ParcelDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
                contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
                client = client ?: throw Util.missingProperty("client", "client", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                notificationSettings = notificationSettings ?: throw Util.missingProperty(
                    "notificationSettings", "notificationSettings", reader),
                products = products ?: throw Util.missingProperty("products", "products", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                roundName = roundName,
                paymentType = paymentType,
                price = price,
                source = source,
                instructions = instructions,
                category = category,
                dimensions = dimensions,
                notifications = notifications,
                metadata = metadata,
                services = services,
                endpoint = endpoint,
                contactless = contactless,
                recipientIdentificationPin = recipientIdentificationPin,
                recipientIdentification = recipientIdentification,
                collect = collect,
                assets = assets,
                returnedProducts = returnedProducts,
                categoriesDetails = categoriesDetails,
                timeWindow = timeWindow,
                estimatedTimeWindow = estimatedTimeWindow,
                hasDependency = hasDependency,
                dependency = dependency,
                initialSequence = initialSequence,
                requires = requires,
                driver = driver,
                sequence = sequence,
                by = by
            )
        } else {
            // Some optional properties were absent: use the synthetic defaults constructor,
            // whose masks tell which parameters take their default values.
            val localConstructor: Constructor<ParcelDto> = this.constructorRef
                ?: ParcelDto::class.java.getDeclaredConstructor(String::class.java,
                    DeliveryStatus::class.java, ServiceType::class.java,
                    ParcelProgress::class.java, List::class.java, String::class.java,
                    ContactDto::class.java, String::class.java, LocationDto::class.java,
                    ParcelDtoNotificationSettings::class.java, List::class.java,
                    String::class.java, String::class.java, PaymentType::class.java,
                    Double::class.javaObjectType, LocationDto::class.java, String::class.java,
                    String::class.java, Map::class.java, List::class.java, Map::class.java,
                    List::class.java, String::class.java, ParcelDtoContactless::class.java,
                    String::class.java, RecipientIdentificationResultDto::class.java,
                    CollectDto::class.java, ParcelDtoAssets::class.java, List::class.java,
                    List::class.java, TimeWindowDto::class.java, TimeWindowDto::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    ParcelDtoRequires::class.java, DriverDto::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the parameter types fetched above: thirty-nine property values,
            // then mask0 and mask1 passed as primitive Ints, then null for the marker parameter.
            // Required values still go through the same missingProperty checks. Any exception
            // thrown inside ParcelDto's constructor comes back wrapped by reflection rather than
            // raised directly.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "_id", reader),
                                status ?: throw Util.missingProperty("status",
                                    "status", reader),
                                type ?: throw Util.missingProperty("type",
                                    "type", reader),
                                progress ?: throw Util.missingProperty("progress",
                                    "progress", reader),
                                items ?: throw Util.missingProperty("items",
                                    "items", reader),
                                taskId ?: throw Util.missingProperty("taskId",
                                    "taskId", reader),
                                contact ?: throw Util.missingProperty("contact",
                                    "contact", reader),
                                client ?: throw Util.missingProperty("client",
                                    "client", reader),
                                location ?: throw Util.missingProperty("location",
                                    "location", reader),
                                notificationSettings
                                    ?: throw Util.missingProperty("notificationSettings",
                                        "notificationSettings", reader),
                                products ?: throw Util.missingProperty("products",
                                    "products", reader),
                                platform ?: throw Util.missingProperty("platform",
                                    "platform", reader),
                                roundName,
                                paymentType,
                                price,
                                source,
                                instructions,
                                category,
                                dimensions,
                                notifications,
                                metadata,
                                services,
                                endpoint,
                                contactless,
                                recipientIdentificationPin,
                                recipientIdentification,
                                collect,
                                assets,
                                returnedProducts,
                                categoriesDetails,
                                timeWindow,
                                estimatedTimeWindow,
                                hasDependency,
                                dependency,
                                initialSequence,
                                requires,
                                driver,
                                sequence, by, mask0,
                                mask1,
                                null)
        }
    }

    /**
     * Writes every property under its JSON key in options order. Optional properties are written
     * even when null, and whether a null pair appears in the output depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: ParcelDto?) {
        // This adapter accepts only non-null values, so a null parcel must be handled by a
        // nullSafe wrapper or by the caller.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        // The id property goes out under "_id", matching the name fromJson reads at index 0.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        deliveryStatusAdapter.toJson(writer, value_.status)
        writer.name("type")
        serviceTypeAdapter.toJson(writer, value_.type)
        writer.name("progress")
        parcelProgressAdapter.toJson(writer, value_.progress)
        writer.name("items")
        listOfParcelItemDtoAdapter.toJson(writer, value_.items)
        writer.name("taskId")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("contact")
        contactDtoAdapter.toJson(writer, value_.contact)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("location")
        locationDtoAdapter.toJson(writer, value_.location)
        writer.name("notificationSettings")
        parcelDtoNotificationSettingsAdapter.toJson(writer, value_.notificationSettings)
        writer.name("products")
        listOfProductDtoAdapter.toJson(writer, value_.products)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("roundName")
        // Writes through the nullable adapter, so a null roundName emits a JSON null rather than
        // throwing.
        nullableStringAdapter.toJson(writer, value_.roundName)
        writer.name("paymentType")
        nullablePaymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("source")
        nullableLocationDtoAdapter.toJson(writer, value_.source)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("dimensions")
        nullableMapOfStringDoubleAdapter.toJson(writer, value_.dimensions)
        writer.name("notifications")
        nullableListOfSentNotificationDtoAdapter.toJson(writer, value_.notifications)
        writer.name("metadata")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
        writer.name("services")
        nullableListOfServiceDtoAdapter.toJson(writer, value_.services)
        writer.name("endpoint")
        nullableStringAdapter.toJson(writer, value_.endpoint)
        writer.name("contactless")
        nullableParcelDtoContactlessAdapter.toJson(writer, value_.contactless)
        writer.name("recipientIdentificationPin")
        nullableStringAdapter.toJson(writer, value_.recipientIdentificationPin)
        writer.name("recipientIdentification")
        // Like every optional property, recipientIdentification is written with its nullable
        // adapter, so null values pass through unchanged.
        nullableRecipientIdentificationResultDtoAdapter.toJson(writer,
            value_.recipientIdentification)
        writer.name("collect")
        nullableCollectDtoAdapter.toJson(writer, value_.collect)
        writer.name("assets")
        nullableParcelDtoAssetsAdapter.toJson(writer, value_.assets)
        writer.name("returnedProducts")
        nullableListOfReturnedProductDtoAdapter.toJson(writer, value_.returnedProducts)
        writer.name("categoriesDetails")
        nullableListOfServiceTypeCategoryDtoAdapter.toJson(writer, value_.categoriesDetails)
        writer.name("timeWindow")
        nullableTimeWindowDtoAdapter.toJson(writer, value_.timeWindow)
        writer.name("estimatedTimeWindow")
        // Uses the same adapter as timeWindow under its own key.
        nullableTimeWindowDtoAdapter.toJson(writer, value_.estimatedTimeWindow)
        writer.name("hasDependency")
        nullableStringAdapter.toJson(writer, value_.hasDependency)
        writer.name("dependency")
        nullableStringAdapter.toJson(writer, value_.dependency)
        writer.name("initialSequence")
        nullableIntAdapter.toJson(writer, value_.initialSequence)
        writer.name("requires")
        nullableParcelDtoRequiresAdapter.toJson(writer, value_.requires)
        writer.name("driver")
        nullableDriverDtoAdapter.toJson(writer, value_.driver)
        writer.name("sequence")
        nullableIntAdapter.toJson(writer, value_.sequence)
        writer.name("by")
        nullableStringAdapter.toJson(writer, value_.by)
        // Closes the object opened above. Together with fromJson, a parcel written here reads back
        // with each key present, so the direct-constructor path is used unless the writer drops
        // nulls.
        writer.endObject()
    }
}
