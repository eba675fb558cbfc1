/*
 * Converts SaveParcelDeliverySuccessfulParamsSavable to and from a JSON object with Moshi, one key
 * per constructor parameter. The constructor resolves one child adapter per field type, and
 * several fields share an adapter. fromJson reads keys in any order into locals, rejects an
 * explicit null for non-nullable fields, and records in a bit mask which defaulted parameters
 * appeared. If all of them appeared it calls the constructor directly; otherwise it reflectively
 * calls the class's defaults constructor with that mask. toJson writes every field under the same
 * keys, in options order.
 */
package com.fenratro.mobile.feature.parcel.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.ServiceStatus
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest.ContactlessCompletionData
import com.fenratro.core.model.DeliveryQualitySurveyExecution
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.TaskSignature
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Every child adapter is requested from the given Moshi once, at construction, so reads and writes
 * only delegate; apart from the cached constructor the instance keeps no state between calls.
 */
class ParcelDeliverySharedViewModel_SaveParcelDeliverySuccessfulParamsSavableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveParcelDeliverySuccessfulParamsSavable>() {
    @Volatile
    private var constructorRef: Constructor<SaveParcelDeliverySuccessfulParamsSavable>? = null

    /**
     * A key's position in this list is the index selectName returns, so it must stay in step with
     * the when branches in fromJson and with the mask0 bit numbers; for example "collectedAmount"
     * is index 16 and clears bit 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "parcelId",
            "itemIdsWithQuantityInfo",
            "receiverName",
            "signature",
            "metadata",
            "proofImageFileName",
            "comment",
            "deliveryByAssetId",
            "returnByAssetId",
            "returnedProductKeys",
            "returnedProductById",
            "contactlessCompletionData",
            "rejectedProductInputsByProductId",
            "itemMetadata",
            "serviceMetadata",
            "customerConcernsByParcelItemId",
            "collectedAmount",
            "isCollectionPointManager",
            "locationInfo",
            "serviceStatusById",
            "controlParameterReadings",
            "deliveryQualitySurvey",
        )

    /**
     * Shared by parcelId, receiverName, proofImageFileName and comment; the field name passed to
     * moshi.adapter only labels Moshi's error reports and does not limit which fields use the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "parcelId",
        )

    private val listOfItemDeliveryInfoAdapter: JsonAdapter<List<ItemDeliveryInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemDeliveryInfo::class.java,
            ),
            emptySet(),
            "itemIdsWithQuantityInfo",
        )

    /**
     * Its result is stored without a null check in fromJson, so a JSON null for signature simply
     * becomes null.
     */
    private val nullableTaskSignatureAdapter: JsonAdapter<TaskSignature> =
        moshi.adapter(
            TaskSignature::class.java,
            emptySet(),
            "signature",
        )

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "metadata",
        )

    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a parameterized type argument
     * cannot be primitive; this one adapter serves deliveryByAssetId, returnByAssetId and
     * returnedProductById.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "deliveryByAssetId",
        )

    private val listOfReturnedProductAdapter: JsonAdapter<List<ReturnedProduct>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReturnedProduct::class.java,
            ),
            emptySet(),
            "returnedProductKeys",
        )

    private val nullableContactlessCompletionDataAdapter: JsonAdapter<ContactlessCompletionData> =
        moshi.adapter(
            ContactlessCompletionData::class.java,
            emptySet(),
            "contactlessCompletionData",
        )

    private val mapOfStringProductInputAdapter: JsonAdapter<Map<String, ProductInput>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ProductInput::class.java,
            ),
            emptySet(),
            "rejectedProductInputsByProductId",
        )

    /**
     * Reads nested objects into a map of maps; shared by itemMetadata and serviceMetadata, for
     * which fromJson keeps a JSON null instead of rejecting it.
     */
    private val nullableMapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java,
                ),
            ),
            emptySet(),
            "itemMetadata",
        )

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "customerConcernsByParcelItemId",
        )

    /**
     * The boxed Double type lets a JSON null for collectedAmount come back as null rather than
     * having no primitive representation.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "collectedAmount",
        )

    /**
     * fromJson still holds the result in a Boolean? local so that an absent key can be told apart
     * and reported by missingProperty after the loop.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isCollectionPointManager",
        )

    private val nullablePositionInfoAdapter: JsonAdapter<PositionInfo> =
        moshi.adapter(
            PositionInfo::class.java,
            emptySet(),
            "locationInfo",
        )

    /**
     * Used for a defaulted but non-null parameter: fromJson rejects an explicit null for this key,
     * yet an absent key leaves the class default in effect.
     */
    private val mapOfStringServiceStatusAdapter: JsonAdapter<Map<String, ServiceStatus>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ServiceStatus::class.java,
            ),
            emptySet(),
            "serviceStatusById",
        )

    /**
     * Same rule as serviceStatusById: a JSON null is an error, while a missing key means the class
     * default.
     */
    private val listOfControlParameterReadingRequestAdapter: JsonAdapter<List<ControlParameterReadingRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ControlParameterReadingRequest::class.java,
            ),
            emptySet(),
            "controlParameterReadings",
        )

    private val nullableDeliveryQualitySurveyExecutionAdapter: JsonAdapter<DeliveryQualitySurveyExecution> =
        moshi.adapter(
            DeliveryQualitySurveyExecution::class.java,
            emptySet(),
            "deliveryQualitySurvey",
        )

    /**
     * The capacity 93 is exactly the built length: 21 characters for the prefix, 71 for the class
     * name and 1 for the closing parenthesis.
     */
    @Suppress("DEPRECATION")
    override fun toString(): String =
        buildString(93) {
            append("GeneratedJsonAdapter(")
            append("ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SaveParcelDeliverySuccessfulParamsSavable {
        // beginObject throws if the next token is not an object, so an array or primitive here is
        // rejected before any field is read.
        reader.beginObject()
        var parcelId: String? = null
        var itemIdsWithQuantityInfo: List<ItemDeliveryInfo>? = null
        var receiverName: String? = null
        var signature: TaskSignature? = null
        var metadata: Map<String, Any>? = null
        var proofImageFileName: String? = null
        var comment: String? = null
        var deliveryByAssetId: Map<String, Int>? = null
        var returnByAssetId: Map<String, Int>? = null
        var returnedProductKeys: List<ReturnedProduct>? = null
        var returnedProductById: Map<String, Int>? = null
        var contactlessCompletionData: ContactlessCompletionData? = null
        var rejectedProductInputsByProductId: Map<String, ProductInput>? = null
        var itemMetadata: Map<String, Map<String, Any>>? = null
        var serviceMetadata: Map<String, Map<String, Any>>? = null
        var customerConcernsByParcelItemId: Map<String, String>? = null
        var collectedAmount: Double? = null
        var isCollectionPointManager: Boolean? = null
        var locationInfo: PositionInfo? = null
        var serviceStatusById: Map<String, ServiceStatus>? = null
        var controlParameterReadings: List<ControlParameterReadingRequest>? = null
        var deliveryQualitySurvey: DeliveryQualitySurveyExecution? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 for a key that is not
            // listed.
            when (reader.selectName(options)) {
                // Required field: a JSON null fails at once with unexpectedNull naming the key and
                // the reader path, while an absent key is caught only after the loop by
                // missingProperty.
                0 ->
                    parcelId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "parcelId",
                                "parcelId",
                                reader,
                            )

                1 ->
                    itemIdsWithQuantityInfo =
                        listOfItemDeliveryInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "itemIdsWithQuantityInfo",
                                "itemIdsWithQuantityInfo",
                                reader,
                            )

                2 ->
                    receiverName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "receiverName",
                                "receiverName",
                                reader,
                            )

                // No mask bit is cleared for this parameter, so it has no default and a null or
                // missing signature reaches the constructor as null on both paths;
                // contactlessCompletionData and locationInfo follow the same rule.
                3 -> signature = nullableTaskSignatureAdapter.fromJson(reader)
                4 ->
                    metadata =
                        mapOfStringAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "metadata",
                                "metadata",
                                reader,
                            )

                5 ->
                    proofImageFileName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "proofImageFileName",
                                "proofImageFileName",
                                reader,
                            )

                6 ->
                    comment =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "comment",
                                "comment",
                                reader,
                            )

                7 ->
                    deliveryByAssetId =
                        mapOfStringIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deliveryByAssetId",
                                "deliveryByAssetId",
                                reader,
                            )

                8 ->
                    returnByAssetId =
                        mapOfStringIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "returnByAssetId",
                                "returnByAssetId",
                                reader,
                            )

                9 ->
                    returnedProductKeys =
                        listOfReturnedProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "returnedProductKeys",
                                "returnedProductKeys",
                                reader,
                            )

                10 ->
                    returnedProductById =
                        mapOfStringIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "returnedProductById",
                                "returnedProductById",
                                reader,
                            )

                11 -> contactlessCompletionData = nullableContactlessCompletionDataAdapter.fromJson(reader)
                12 ->
                    rejectedProductInputsByProductId =
                        mapOfStringProductInputAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "rejectedProductInputsByProductId",
                                "rejectedProductInputsByProductId",
                                reader,
                            )

                // Defaulted nullable parameter: the bit is cleared even when the value read is
                // null, so an explicit null is kept as null and only a missing key falls back to
                // the class default.
                13 -> {
                    itemMetadata = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    serviceMetadata = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    customerConcernsByParcelItemId = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // For {"collectedAmount": null} bit 16 is cleared and null is passed on; if
                    // the key is absent, bit 16 stays set and the class default applies.
                    collectedAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                // Required although typed Boolean?: it has no mask bit, so a missing key is an
                // error reported after the loop rather than a default.
                17 ->
                    isCollectionPointManager =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isCollectionPointManager",
                                "isCollectionPointManager",
                                reader,
                            )

                18 -> locationInfo = nullablePositionInfoAdapter.fromJson(reader)
                // The bit is cleared only after the null check succeeds, which is what lets the
                // primary-constructor path below apply !! to this value.
                19 -> {
                    serviceStatusById =
                        mapOfStringServiceStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "serviceStatusById",
                                "serviceStatusById",
                                reader,
                            )
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    controlParameterReadings =
                        listOfControlParameterReadingRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "controlParameterReadings",
                                "controlParameterReadings",
                                reader,
                            )
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    deliveryQualitySurvey = nullableDeliveryQualitySurveyExecutionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader lands on
                    // the next key; they are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; everything after this works only from the locals gathered
        // above.
        reader.endObject()
        // All parameters with default values were present, so the primary constructor is used
        if (mask0 == -3792897) {
            // Required values still go through missingProperty, and the !! on serviceStatusById
            // and controlParameterReadings cannot fail here because their bits are cleared only
            // after a non-null value was read.
            return SaveParcelDeliverySuccessfulParamsSavable(
                parcelId =
                    parcelId ?: throw Util.missingProperty(
                        "parcelId",
                        "parcelId",
                        reader,
                    ),
                itemIdsWithQuantityInfo =
                    itemIdsWithQuantityInfo
                        ?: throw Util.missingProperty(
                            "itemIdsWithQuantityInfo",
                            "itemIdsWithQuantityInfo",
                            reader,
                        ),
                receiverName =
                    receiverName ?: throw Util.missingProperty(
                        "receiverName",
                        "receiverName",
                        reader,
                    ),
                signature = signature,
                metadata =
                    metadata ?: throw Util.missingProperty(
                        "metadata",
                        "metadata",
                        reader,
                    ),
                proofImageFileName =
                    proofImageFileName
                        ?: throw Util.missingProperty(
                            "proofImageFileName",
                            "proofImageFileName",
                            reader,
                        ),
                comment =
                    comment ?: throw Util.missingProperty(
                        "comment",
                        "comment",
                        reader,
                    ),
                deliveryByAssetId =
                    deliveryByAssetId
                        ?: throw Util.missingProperty(
                            "deliveryByAssetId",
                            "deliveryByAssetId",
                            reader,
                        ),
                returnByAssetId =
                    returnByAssetId
                        ?: throw Util.missingProperty(
                            "returnByAssetId",
                            "returnByAssetId",
                            reader,
                        ),
                returnedProductKeys =
                    returnedProductKeys
                        ?: throw Util.missingProperty(
                            "returnedProductKeys",
                            "returnedProductKeys",
                            reader,
                        ),
                returnedProductById =
                    returnedProductById
                        ?: throw Util.missingProperty(
                            "returnedProductById",
                            "returnedProductById",
                            reader,
                        ),
                contactlessCompletionData = contactlessCompletionData,
                rejectedProductInputsByProductId =
                    rejectedProductInputsByProductId
                        ?: throw Util.missingProperty(
                            "rejectedProductInputsByProductId",
                            "rejectedProductInputsByProductId",
                            reader,
                        ),
                itemMetadata = itemMetadata,
                serviceMetadata = serviceMetadata,
                customerConcernsByParcelItemId = customerConcernsByParcelItemId,
                collectedAmount = collectedAmount,
                isCollectionPointManager =
                    isCollectionPointManager ?: throw Util.missingProperty(
                        "isCollectionPointManager",
                        "isCollectionPointManager",
                        reader,
                    ),
                locationInfo = locationInfo,
                serviceStatusById = serviceStatusById!!,
                controlParameterReadings = controlParameterReadings!!,
                deliveryQualitySurvey = deliveryQualitySurvey,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<SaveParcelDeliverySuccessfulParamsSavable> =
            this.constructorRef
                ?: SaveParcelDeliverySuccessfulParamsSavable::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        TaskSignature::class.java,
                        Map::class.java,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        Map::class.java,
                        List::class.java,
                        Map::class.java,
                        ContactlessCompletionData::class.java,
                        Map::class.java,
                        Map::class.java,
                        Map::class.java,
                        Map::class.java,
                        Double::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        PositionInfo::class.java,
                        Map::class.java,
                        List::class.java,
                        DeliveryQualitySurveyExecution::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The constructor is found by its exact parameter list: the 22 field types, then an Int
        // mask, then the DEFAULT_CONSTRUCTOR_MARKER type. If the class's parameters change, that
        // list must change too or getDeclaredConstructor throws NoSuchMethodException. Required
        // fields still throw missingProperty first; mask0 tells the class which arguments to
        // replace with defaults, and the trailing null fills the marker slot. Example: JSON
        // lacking only collectedAmount gives mask0 = -3792897 + 65536 = -3727361, so only
        // collectedAmount takes its default.
        return localConstructor.newInstance(
            parcelId ?: throw Util.missingProperty(
                "parcelId",
                "parcelId",
                reader,
            ),
            itemIdsWithQuantityInfo
                ?: throw Util.missingProperty(
                    "itemIdsWithQuantityInfo",
                    "itemIdsWithQuantityInfo",
                    reader,
                ),
            receiverName ?: throw Util.missingProperty(
                "receiverName",
                "receiverName",
                reader,
            ),
            signature,
            metadata ?: throw Util.missingProperty(
                "metadata",
                "metadata",
                reader,
            ),
            proofImageFileName
                ?: throw Util.missingProperty(
                    "proofImageFileName",
                    "proofImageFileName",
                    reader,
                ),
            comment ?: throw Util.missingProperty(
                "comment",
                "comment",
                reader,
            ),
            deliveryByAssetId
                ?: throw Util.missingProperty(
                    "deliveryByAssetId",
                    "deliveryByAssetId",
                    reader,
                ),
            returnByAssetId
                ?: throw Util.missingProperty(
                    "returnByAssetId",
                    "returnByAssetId",
                    reader,
                ),
            returnedProductKeys
                ?: throw Util.missingProperty(
                    "returnedProductKeys",
                    "returnedProductKeys",
                    reader,
                ),
            returnedProductById
                ?: throw Util.missingProperty(
                    "returnedProductById",
                    "returnedProductById",
                    reader,
                ),
            contactlessCompletionData,
            rejectedProductInputsByProductId
                ?: throw Util.missingProperty(
                    "rejectedProductInputsByProductId",
                    "rejectedProductInputsByProductId",
                    reader,
                ),
            itemMetadata,
            serviceMetadata,
            customerConcernsByParcelItemId,
            collectedAmount,
            isCollectionPointManager ?: throw Util.missingProperty(
                "isCollectionPointManager",
                "isCollectionPointManager",
                reader,
            ),
            locationInfo,
            serviceStatusById,
            controlParameterReadings,
            deliveryQualitySurvey,
            mask0,
            null,
        )
    }

    /**
     * Writes one non-null value as a single JSON object, with no mask or default handling; every
     * property is written out as it stands.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: SaveParcelDeliverySuccessfulParamsSavable?,
    ) {
        // The parameter type admits null, so null is refused explicitly here; callers that may
        // hold null wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; whether keys with null values appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(
            writer,
            value.parcelId,
        )
        writer.name("itemIdsWithQuantityInfo")
        listOfItemDeliveryInfoAdapter.toJson(
            writer,
            value.itemIdsWithQuantityInfo,
        )
        writer.name("receiverName")
        stringAdapter.toJson(
            writer,
            value.receiverName,
        )
        writer.name("signature")
        nullableTaskSignatureAdapter.toJson(
            writer,
            value.signature,
        )
        writer.name("metadata")
        mapOfStringAnyAdapter.toJson(
            writer,
            value.metadata,
        )
        writer.name("proofImageFileName")
        stringAdapter.toJson(
            writer,
            value.proofImageFileName,
        )
        writer.name("comment")
        stringAdapter.toJson(
            writer,
            value.comment,
        )
        writer.name("deliveryByAssetId")
        mapOfStringIntAdapter.toJson(
            writer,
            value.deliveryByAssetId,
        )
        writer.name("returnByAssetId")
        mapOfStringIntAdapter.toJson(
            writer,
            value.returnByAssetId,
        )
        writer.name("returnedProductKeys")
        listOfReturnedProductAdapter.toJson(
            writer,
            value.returnedProductKeys,
        )
        writer.name("returnedProductById")
        mapOfStringIntAdapter.toJson(
            writer,
            value.returnedProductById,
        )
        writer.name("contactlessCompletionData")
        nullableContactlessCompletionDataAdapter.toJson(
            writer,
            value.contactlessCompletionData,
        )
        writer.name("rejectedProductInputsByProductId")
        mapOfStringProductInputAdapter.toJson(
            writer,
            value.rejectedProductInputsByProductId,
        )
        // When the writer omits nulls, a null itemMetadata, serviceMetadata,
        // customerConcernsByParcelItemId, collectedAmount or deliveryQualitySurvey is dropped, and
        // reading it back treats the key as absent, so the class default is used.
        writer.name("itemMetadata")
        nullableMapOfStringMapOfStringAnyAdapter.toJson(
            writer,
            value.itemMetadata,
        )
        writer.name("serviceMetadata")
        nullableMapOfStringMapOfStringAnyAdapter.toJson(
            writer,
            value.serviceMetadata,
        )
        writer.name("customerConcernsByParcelItemId")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value.customerConcernsByParcelItemId,
        )
        writer.name("collectedAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value.collectedAmount,
        )
        writer.name("isCollectionPointManager")
        booleanAdapter.toJson(
            writer,
            value.isCollectionPointManager,
        )
        writer.name("locationInfo")
        nullablePositionInfoAdapter.toJson(
            writer,
            value.locationInfo,
        )
        writer.name("serviceStatusById")
        mapOfStringServiceStatusAdapter.toJson(
            writer,
            value.serviceStatusById,
        )
        writer.name("controlParameterReadings")
        listOfControlParameterReadingRequestAdapter.toJson(
            writer,
            value.controlParameterReadings,
        )
        // Last key, index 21 in options, matching the highest mask bit that fromJson clears.
        writer.name("deliveryQualitySurvey")
        nullableDeliveryQualitySurveyExecutionAdapter.toJson(
            writer,
            value.deliveryQualitySurvey,
        )
        writer.endObject()
    }

}
