/*
 * Converts SuccessfulSavedStateModel to and from JSON with Moshi, using fourteen keys whose
 * position in options fixes the index that fromJson switches on. The constructor gets one child
 * adapter per distinct field type from the given Moshi, and fields of the same type share it.
 * fromJson walks the object, keeps each known key's value in a local, and builds the model only
 * after endObject. toJson writes every key in the same fixed order. Eight fields are required, and
 * six may be null or absent.
 */
package com.fenratro.core.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuccessfulSavedStateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessfulSavedStateModel>() {
    /**
     * A name's position in this list is the value selectName returns, so the when branches in
     * fromJson (0 for parcelId up to 13 for currentFlowStep) must stay aligned with it; inserting
     * a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parcelId", "selectedParcelItemsWithQuantity",
	        "signatureFileName", "parcelMetadata", "updatedDeliveryAssets", "updatedReturnAssets",
	        "proofImageFileName", "comment", "updatedReturnedProducts", "updatedRejectedProducts",
	        "itemMetadata", "customerConcerns", "currentParcelItemIndex", "currentFlowStep")

    /**
     * Looked up once under the parcelId label and reused for comment; both fields are required and
     * are null-checked in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parcelId")

    private val listOfItemDeliveryInfoAdapter: JsonAdapter<List<ItemDeliveryInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ItemDeliveryInfo::class.java), emptySet(),
            "selectedParcelItemsWithQuantity")

    /**
     * Resolved with the same String type as stringAdapter; only the Kotlin nullability differs,
     * and it serves signatureFileName, proofImageFileName and currentFlowStep without null checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "signatureFileName")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
	        String::class.java, Any::class.java), emptySet(), "parcelMetadata")

    /**
     * Int::class.javaObjectType gives java.lang.Integer, which a generic Map type argument needs
     * because it must be a boxed class; this one adapter serves both updatedDeliveryAssets and
     * updatedReturnAssets.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
	        String::class.java, Int::class.javaObjectType), emptySet(), "updatedDeliveryAssets")

    private val listOfReturnedProductWithAmountAdapter: JsonAdapter<List<ReturnedProductWithAmount>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReturnedProductWithAmount::class.java),
            emptySet(), "updatedReturnedProducts")

    private val mapOfStringProductInputAdapter: JsonAdapter<Map<String, ProductInput>> =
        moshi.adapter(Types.newParameterizedType
	        (Map::class.java, String::class.java, ProductInput::class.java), emptySet(), "updatedRejectedProducts")

    /**
     * Nested parameterized type: the outer map's values are themselves maps from String to Any,
     * matching the shape of itemMetadata.
     */
    private val nullableMapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any?>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java)), emptySet(), "itemMetadata")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
	        String::class.java, String::class.java), emptySet(), "customerConcerns")

    /**
     * Boxed Integer, so a JSON null or an absent key leaves currentParcelItemIndex as null rather
     * than 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "currentParcelItemIndex")

    /**
     * Keys may arrive in any order, and each one overwrites its local, so with a duplicate key the
     * last value wins. Example: {"parcelId":"P1","extra":5,"comment":null} reads P1 at index 0,
     * skips extra through the -1 branch, then throws unexpectedNull at index 7 because comment is
     * required.
     */
    override fun fromJson(reader: JsonReader): SuccessfulSavedStateModel {
        reader.beginObject()
        // All locals start null, so the checks after endObject can tell which required keys never
        // appeared.
        var parcelId: String? = null
        var selectedParcelItemsWithQuantity: List<ItemDeliveryInfo>? = null
        var signatureFileName: String? = null
        var parcelMetadata: Map<String, Any?>? = null
        var updatedDeliveryAssets: Map<String, Int>? = null
        var updatedReturnAssets: Map<String, Int>? = null
        var proofImageFileName: String? = null
        var comment: String? = null
        var updatedReturnedProducts: List<ReturnedProductWithAmount>? = null
        var updatedRejectedProducts: Map<String, ProductInput>? = null
        var itemMetadata: Map<String, Map<String, Any?>>? = null
        var customerConcerns: Map<String, String>? = null
        var currentParcelItemIndex: Int? = null
        var currentFlowStep: String? = null
	    
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options; both the name and its whole
                    // value, however nested, must be consumed so the reader is positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    parcelId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, with the reader's
                    // path, instead of waiting for the missing-property checks below.
                    if (parcelId == null) {
                        throw Util.unexpectedNull("parcelId", "parcelId", reader)
                    }
                }
                1 -> {
                    selectedParcelItemsWithQuantity = listOfItemDeliveryInfoAdapter.fromJson(reader)
                    if (selectedParcelItemsWithQuantity == null) {
                        throw Util.unexpectedNull("selectedParcelItemsWithQuantity",
                            "selectedParcelItemsWithQuantity", reader)
                    }
                }
                // Nullable fields take JSON null without any check, and an absent key leaves them
                // null as well.
                2 -> signatureFileName = nullableStringAdapter.fromJson(reader)
                3 -> parcelMetadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                4 -> {
                    updatedDeliveryAssets = mapOfStringIntAdapter.fromJson(reader)
                    if (updatedDeliveryAssets == null) {
                        throw Util.unexpectedNull("updatedDeliveryAssets", "updatedDeliveryAssets", reader)
                    }
                }
                5 -> {
                    updatedReturnAssets = mapOfStringIntAdapter.fromJson(reader)
                    if (updatedReturnAssets == null) {
                        throw Util.unexpectedNull("updatedReturnAssets", "updatedReturnAssets", reader)
                    }
                }
                6 -> proofImageFileName = nullableStringAdapter.fromJson(reader)
                7 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                }
                8 -> {
                    updatedReturnedProducts = listOfReturnedProductWithAmountAdapter.fromJson(reader)
                    if (updatedReturnedProducts == null) {
                        throw Util.unexpectedNull("updatedReturnedProducts", "updatedReturnedProducts", reader)
                    }
                }
                9 -> {
                    updatedRejectedProducts = mapOfStringProductInputAdapter.fromJson(reader)
                    if (updatedRejectedProducts == null) {
                        throw Util.unexpectedNull("updatedRejectedProducts", "updatedRejectedProducts", reader)
                    }
                }
                10 -> itemMetadata = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                11 -> {
                    customerConcerns = mapOfStringStringAdapter.fromJson(reader)
                    if (customerConcerns == null) {
                        throw Util.unexpectedNull("customerConcerns", "customerConcerns", reader)
                    }
                }
                12 -> currentParcelItemIndex = nullableIntAdapter.fromJson(reader)
                13 -> currentFlowStep = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Reached only for required keys that never appeared, since a present null already threw
        // inside the loop; optional fields need no check here.
        if (parcelId == null) throw Util.missingProperty("parcelId", "parcelId", reader)
        if (selectedParcelItemsWithQuantity == null) throw Util.missingProperty("selectedParcelItemsWithQuantity",
	            "selectedParcelItemsWithQuantity", reader)
        if (updatedDeliveryAssets == null) throw Util.missingProperty("updatedDeliveryAssets",
                "updatedDeliveryAssets", reader)
        if (updatedReturnAssets == null) throw Util.missingProperty("updatedReturnAssets", "updatedReturnAssets",
                reader)
        if (comment == null) throw Util.missingProperty("comment", "comment", reader)
        if (updatedReturnedProducts == null) throw Util.missingProperty("updatedReturnedProducts",
                "updatedReturnedProducts", reader)
        if (updatedRejectedProducts == null) throw Util.missingProperty("updatedRejectedProducts",
                "updatedRejectedProducts", reader)
        if (customerConcerns == null) throw Util.missingProperty("customerConcerns", "customerConcerns", reader)
	    
        // Arguments are positional, so this order must match the SuccessfulSavedStateModel
        // constructor.
        return SuccessfulSavedStateModel(parcelId, selectedParcelItemsWithQuantity, signatureFileName,
            parcelMetadata, updatedDeliveryAssets, updatedReturnAssets, proofImageFileName, comment,
            updatedReturnedProducts, updatedRejectedProducts, itemMetadata, customerConcerns, currentParcelItemIndex,
            currentFlowStep)
    }

    override fun toJson(
	    writer: JsonWriter,
	    value_: SuccessfulSavedStateModel?
    ) {
        // Writes the same fourteen keys in options order, so output from toJson is accepted by
        // fromJson; nullable fields go through their nullable adapters, and whether a key with a
        // null value appears depends on the writer's serializeNulls setting.
        if (value_ != null) {
            writer.beginObject()
            writer.name("parcelId")
            stringAdapter.toJson(writer, value_.parcelId)
            writer.name("selectedParcelItemsWithQuantity")
            listOfItemDeliveryInfoAdapter.toJson(writer, value_.selectedParcelItemsWithQuantity)
            writer.name("signatureFileName")
            nullableStringAdapter.toJson(writer, value_.signatureFileName)
            writer.name("parcelMetadata")
            nullableMapOfStringAnyAdapter.toJson(writer, value_.parcelMetadata)
            writer.name("updatedDeliveryAssets")
            mapOfStringIntAdapter.toJson(writer, value_.updatedDeliveryAssets)
            writer.name("updatedReturnAssets")
            mapOfStringIntAdapter.toJson(writer, value_.updatedReturnAssets)
            writer.name("proofImageFileName")
            nullableStringAdapter.toJson(writer, value_.proofImageFileName)
            writer.name("comment")
            stringAdapter.toJson(writer, value_.comment)
            writer.name("updatedReturnedProducts")
            listOfReturnedProductWithAmountAdapter.toJson(writer, value_.updatedReturnedProducts)
            writer.name("updatedRejectedProducts")
            mapOfStringProductInputAdapter.toJson(writer, value_.updatedRejectedProducts)
            writer.name("itemMetadata")
            nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value_.itemMetadata)
            writer.name("customerConcerns")
            mapOfStringStringAdapter.toJson(writer, value_.customerConcerns)
            writer.name("currentParcelItemIndex")
            nullableIntAdapter.toJson(writer, value_.currentParcelItemIndex)
            writer.name("currentFlowStep")
            nullableStringAdapter.toJson(writer, value_.currentFlowStep)
            writer.endObject()
            return
        }
        // Reached only for a null model, with nothing written yet; the message points callers to
        // nullSafe().
        ThrowHelpers.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // Capacity 47 is the exact length of the text: 21 characters for GeneratedJsonAdapter(
        // plus 25 for the class name plus 1 for the closing parenthesis.
        return buildString(47) { append("GeneratedJsonAdapter(SuccessfulSavedStateModel)") }
    }
}
