/*
 * Converts between JSON objects and FeaturesDto, a set of thirty boolean flags, using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed option list and stores
 * its value in a local. It also tracks, in a bit mask, which of the nine nullable flags appeared.
 * toJson writes every flag back under the same names and in the same order. Twenty-one required
 * flags share one primitive Boolean adapter and the nine nullable ones share a boxed adapter; when
 * any nullable key is absent, construction goes through a reflectively found constructor cached in
 * constructorRef, so FeaturesDto supplies its own defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to obtain the two Boolean adapters once, at construction. Besides
 * the cached constructor, an instance keeps no state between calls, so repeated reads and writes
 * reuse the same adapters.
 */
class FeaturesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesDto>() {

    /**
     * Position in this list is the index selectName returns and the when branch in fromJson that
     * handles it. For the nine nullable flags it is also the bit cleared in mask0:
     * deliveryQualitySurvey at index 29 clears 0x20000000, which is 1 shl 29. Inserting or
     * reordering a name shifts every later index, so the when branches, the mask constants, the
     * constructor parameter types and the newInstance argument order must all move together. Keys
     * not in the list make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverRoundResequence",
            "driverRoundTransfer", "driverCanRejectAtPreparation", "driverCanPutItemAsDamaged",
            "driverCanPrepareInAdvance", "driverTaskSequence", "driverRoundForceConfirm",
            "driverRoundClose", "driverCreateItem", "driverCreateItemOneByOne",
            "allowProductRejection", "driverRoundCreation", "userTimesheetEnabled",
            "allowSavingPicturesInGallery", "driverCanSelectRound",
            "driverCanSelectMultipleRoundsInSameDay", "driverCanSelectFutureRound",
            "canCreatePickups", "driverCanReturnDeliveryAssets", "driverCanDropDeliveryAssets",
            "driverWarningForPendingItems", "canReturnCrates",
            "driverShouldValidateForcedOnsiteAddress", "driverCanSearchTaskByBarcode",
            "driverHideCustomFailureReason", "driverCreateItemBarcodeOnceADay",
            "hideRouteInfoOnPreparation", "digitalTransportDocument",
            "preventDigitalTransportDocumentStart", "deliveryQualitySurvey")

    /**
     * Requested for the primitive boolean type and used for every one of the twenty-one required
     * keys; the property name passed here labels the lookup for Moshi and does not tie the adapter
     * to that single key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "driverRoundResequence")

    /**
     * Requested for the boxed java.lang.Boolean, and its null result is stored as a valid value;
     * it serves driverCreateItemOneByOne and the eight flags from
     * driverShouldValidateForcedOnsiteAddress through deliveryQualitySurvey.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "driverCreateItemOneByOne")

    @Volatile
    private var constructorRef: Constructor<FeaturesDto>? = null

    /**
     * Reads one JSON object in a single pass. Values land in nullable locals so that an absent key
     * can be told apart from a present one, and unknown keys are skipped. Required values are
     * checked only after endObject, and then the object is built. A JSON null for a required key
     * fails at once with unexpectedNull, while an absent required key fails later with
     * missingProperty; both are Moshi JsonDataExceptions that carry the reader path. A repeated
     * key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): FeaturesDto {

        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1
        // Each local starts as null, meaning its key has not been seen. A required local can still
        // be null at the end only if its key never appeared, since its branch rejects a null read.
        // mask0 starts at -1, with all 32 bits set, and only the nine nullable branches clear
        // bits.
        var driverRoundResequence: Boolean? = null
        var driverRoundTransfer: Boolean? = null
        var driverCanRejectAtPreparation: Boolean? = null
        var driverCanPutItemAsDamaged: Boolean? = null
        var driverCanPrepareInAdvance: Boolean? = null
        var driverTaskSequence: Boolean? = null
        var driverRoundForceConfirm: Boolean? = null
        var driverRoundClose: Boolean? = null
        var driverCreateItem: Boolean? = null
        var driverCreateItemOneByOne: Boolean? = null
        var allowProductRejection: Boolean? = null
        var driverRoundCreation: Boolean? = null
        var userTimesheetEnabled: Boolean? = null
        var allowSavingPicturesInGallery: Boolean? = null
        var driverCanSelectRound: Boolean? = null
        var driverCanSelectMultipleRoundsInSameDay: Boolean? = null
        var driverCanSelectFutureRound: Boolean? = null
        var canCreatePickups: Boolean? = null
        var driverCanReturnDeliveryAssets: Boolean? = null
        var driverCanDropDeliveryAssets: Boolean? = null
        var driverWarningForPendingItems: Boolean? = null
        var canReturnCrates: Boolean? = null
        var driverShouldValidateForcedOnsiteAddress: Boolean? = null
        var driverCanSearchTaskByBarcode: Boolean? = null
        var driverHideCustomFailureReason: Boolean? = null
        var driverCreateItemBarcodeOnceADay: Boolean? = null
        var hideRouteInfoOnPreparation: Boolean? = null
        var digitalTransportDocument: Boolean? = null
        var preventDigitalTransportDocumentStart: Boolean? = null
        var deliveryQualitySurvey: Boolean? = null
        // beginObject throws if the next token is not the start of an object, so a JSON array or a
        // bare value fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index into options. On no
            // match it returns -1 and leaves the name unread, which is why the -1 branch must call
            // skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // Required flags go through booleanAdapter, and a null result throws
                    // unexpectedNull. It names both the Kotlin property and the JSON key, which
                    // are identical throughout this adapter, plus the reader's path.
                    driverRoundResequence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverRoundResequence", "driverRoundResequence", reader)
                }
                1 -> {
                    driverRoundTransfer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverRoundTransfer", "driverRoundTransfer", reader)
                }
                2 -> {
                    driverCanRejectAtPreparation = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanRejectAtPreparation",
                                    "driverCanRejectAtPreparation", reader)
                }
                3 -> {
                    driverCanPutItemAsDamaged = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanPutItemAsDamaged",
                                    "driverCanPutItemAsDamaged", reader)
                }
                4 -> {
                    driverCanPrepareInAdvance = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanPrepareInAdvance",
                                    "driverCanPrepareInAdvance", reader)
                }
                5 -> {
                    driverTaskSequence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverTaskSequence", "driverTaskSequence", reader)
                }
                6 -> {
                    driverRoundForceConfirm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverRoundForceConfirm", "driverRoundForceConfirm", reader)
                }
                7 -> {
                    driverRoundClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverRoundClose", "driverRoundClose", reader)
                }
                8 -> {
                    driverCreateItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverCreateItem", "driverCreateItem", reader)
                }
                9 -> {
                    // A JSON null is accepted and stored here, so an explicit null and an absent
                    // key end differently. The null clears bit 9 and reaches the constructor as
                    // null, while absence leaves the bit set and FeaturesDto's default applies.
                    driverCreateItemOneByOne = nullableBooleanAdapter.fromJson(reader)
                    // 0x200 is 1 shl 9, matching this key's option index and its constructor
                    // position. AND with the inverted constant clears just that bit, so a key seen
                    // twice leaves the same mask.
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    allowProductRejection = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowProductRejection", "allowProductRejection", reader)
                }
                11 -> {
                    driverRoundCreation = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverRoundCreation", "driverRoundCreation", reader)
                }
                12 -> {
                    userTimesheetEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userTimesheetEnabled", "userTimesheetEnabled", reader)
                }
                13 -> {
                    allowSavingPicturesInGallery = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowSavingPicturesInGallery",
                                    "allowSavingPicturesInGallery", reader)
                }
                14 -> {
                    driverCanSelectRound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "driverCanSelectRound", "driverCanSelectRound", reader)
                }
                15 -> {
                    driverCanSelectMultipleRoundsInSameDay = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanSelectMultipleRoundsInSameDay",
                                    "driverCanSelectMultipleRoundsInSameDay", reader)
                }
                16 -> {
                    driverCanSelectFutureRound = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanSelectFutureRound",
                                    "driverCanSelectFutureRound", reader)
                }
                17 -> {
                    canCreatePickups = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canCreatePickups", "canCreatePickups", reader)
                }
                18 -> {
                    driverCanReturnDeliveryAssets = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanReturnDeliveryAssets",
                                    "driverCanReturnDeliveryAssets", reader)
                }
                19 -> {
                    driverCanDropDeliveryAssets = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverCanDropDeliveryAssets",
                                    "driverCanDropDeliveryAssets", reader)
                }
                20 -> {
                    driverWarningForPendingItems = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("driverWarningForPendingItems",
                                    "driverWarningForPendingItems", reader)
                }
                21 -> {
                    canReturnCrates = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canReturnCrates", "canReturnCrates", reader)
                }
                22 -> {
                    // Indices 22 to 29 repeat this pattern for the remaining eight nullable flags.
                    // Each clears the bit equal to its index; for example, 0x400000 is 1 shl 22.
                    driverShouldValidateForcedOnsiteAddress = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    driverCanSearchTaskByBarcode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    driverHideCustomFailureReason = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    driverCreateItemBarcodeOnceADay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    hideRouteInfoOnPreparation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    digitalTransportDocument = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    preventDigitalTransportDocumentStart = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    deliveryQualitySurvey = nullableBooleanAdapter.fromJson(reader)
                    // Bit 29 is the last one any branch clears. Bits 30 and 31 stay set, which is
                    // why the all-present value tested after the loop is still negative.
                    mask0 = mask0 and 0x20000000.inv()
                }
                -1 -> {
                    // Unknown key: first the name, then the whole value, including any nested
                    // object or array, is discarded, so the loop resumes at the next name. A
                    // reader configured with setFailOnUnknown throws a JsonDataException here
                    // instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. The required-value checks come after it, so a
        // missing key is reported only once the whole object has been read.
        reader.endObject()
        // All optional values were present, so no defaults are needed
        return if (mask0 == -1069548033) {
            // Worked value for the test above: -1 with bits 9 and 22 through 29 cleared is
            // 0xC03FFDFF, which as a signed Int is -1069548033. Equality therefore means all nine
            // nullable keys appeared. Every argument then comes from JSON and the ordinary
            // constructor is called directly, while each Elvis throw still rejects a required flag
            // whose key never appeared.
            FeaturesDto(driverRoundResequence = driverRoundResequence
                    ?: throw Util.missingProperty("driverRoundResequence", "driverRoundResequence", reader),
                    driverRoundTransfer = driverRoundTransfer
                            ?: throw Util.missingProperty("driverRoundTransfer", "driverRoundTransfer", reader),
                    driverCanRejectAtPreparation = driverCanRejectAtPreparation
                            ?: throw Util.missingProperty("driverCanRejectAtPreparation",
                                    "driverCanRejectAtPreparation", reader),
                    driverCanPutItemAsDamaged = driverCanPutItemAsDamaged
                            ?: throw Util.missingProperty("driverCanPutItemAsDamaged",
                                    "driverCanPutItemAsDamaged", reader),
                    driverCanPrepareInAdvance = driverCanPrepareInAdvance
                            ?: throw Util.missingProperty("driverCanPrepareInAdvance",
                                    "driverCanPrepareInAdvance", reader),
                    driverTaskSequence = driverTaskSequence
                            ?: throw Util.missingProperty("driverTaskSequence", "driverTaskSequence", reader),
                    driverRoundForceConfirm = driverRoundForceConfirm
                            ?: throw Util.missingProperty("driverRoundForceConfirm", "driverRoundForceConfirm",
                                    reader),
                    driverRoundClose = driverRoundClose
                            ?: throw Util.missingProperty("driverRoundClose", "driverRoundClose", reader),
                    driverCreateItem = driverCreateItem
                            ?: throw Util.missingProperty("driverCreateItem", "driverCreateItem", reader),
                    driverCreateItemOneByOne = driverCreateItemOneByOne,
                    allowProductRejection = allowProductRejection
                            ?: throw Util.missingProperty("allowProductRejection", "allowProductRejection",
                                    reader), driverRoundCreation = driverRoundCreation
                            ?: throw Util.missingProperty("driverRoundCreation", "driverRoundCreation", reader),
                    userTimesheetEnabled = userTimesheetEnabled
                            ?: throw Util.missingProperty("userTimesheetEnabled", "userTimesheetEnabled", reader),
                    allowSavingPicturesInGallery = allowSavingPicturesInGallery
                            ?: throw Util.missingProperty("allowSavingPicturesInGallery",
                                    "allowSavingPicturesInGallery", reader),
                    driverCanSelectRound = driverCanSelectRound
                            ?: throw Util.missingProperty("driverCanSelectRound", "driverCanSelectRound", reader),
                    driverCanSelectMultipleRoundsInSameDay = driverCanSelectMultipleRoundsInSameDay
                            ?: throw Util.missingProperty("driverCanSelectMultipleRoundsInSameDay",
                                    "driverCanSelectMultipleRoundsInSameDay", reader),
                    driverCanSelectFutureRound = driverCanSelectFutureRound
                            ?: throw Util.missingProperty("driverCanSelectFutureRound",
                                    "driverCanSelectFutureRound", reader),
                    canCreatePickups = canCreatePickups
                            ?: throw Util.missingProperty("canCreatePickups", "canCreatePickups", reader),
                    driverCanReturnDeliveryAssets = driverCanReturnDeliveryAssets
                            ?: throw Util.missingProperty("driverCanReturnDeliveryAssets",
                                    "driverCanReturnDeliveryAssets", reader),
                    driverCanDropDeliveryAssets = driverCanDropDeliveryAssets
                            ?: throw Util.missingProperty("driverCanDropDeliveryAssets",
                                    "driverCanDropDeliveryAssets", reader),
                    driverWarningForPendingItems = driverWarningForPendingItems
                            ?: throw Util.missingProperty("driverWarningForPendingItems",
                                    "driverWarningForPendingItems", reader),
                    canReturnCrates = canReturnCrates ?: throw Util.missingProperty("canReturnCrates", "canReturnCrates", reader),
                    driverShouldValidateForcedOnsiteAddress = driverShouldValidateForcedOnsiteAddress,
                    driverCanSearchTaskByBarcode = driverCanSearchTaskByBarcode,
                    driverHideCustomFailureReason = driverHideCustomFailureReason,
                    driverCreateItemBarcodeOnceADay = driverCreateItemBarcodeOnceADay,
                    hideRouteInfoOnPreparation = hideRouteInfoOnPreparation,
                    digitalTransportDocument = digitalTransportDocument,
                    preventDigitalTransportDocumentStart = preventDigitalTransportDocumentStart,
                    deliveryQualitySurvey = deliveryQualitySurvey)
        } else {
            // Some optional values are missing: use the synthetic constructor that applies defaults
            val localConstructor: Constructor<FeaturesDto> = this.constructorRef
                    ?: FeaturesDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached when at least one nullable key was absent. The constructor is found by its
            // exact parameter list: primitive boolean for required flags, boxed Boolean at the
            // nullable positions, then an Int mask and Moshi's marker class. A list that disagrees
            // with FeaturesDto makes getDeclaredConstructor throw NoSuchMethodException. Arguments
            // follow the same order and the trailing null fills the marker slot. For example, if
            // only deliveryQualitySurvey is missing, bit 29 stays set, mask0 is 0xE03FFDFF, and
            // that parameter takes FeaturesDto's default.
            localConstructor.newInstance(driverRoundResequence ?: throw Util.missingProperty("driverRoundResequence",
                    "driverRoundResequence", reader), driverRoundTransfer
                    ?: throw Util.missingProperty("driverRoundTransfer", "driverRoundTransfer", reader),
                    driverCanRejectAtPreparation ?: throw Util.missingProperty(
                            "driverCanRejectAtPreparation", "driverCanRejectAtPreparation",
                            reader), driverCanPutItemAsDamaged ?: throw Util.missingProperty(
                    "driverCanPutItemAsDamaged", "driverCanPutItemAsDamaged", reader),
                    driverCanPrepareInAdvance ?: throw Util.missingProperty(
                            "driverCanPrepareInAdvance", "driverCanPrepareInAdvance", reader),
                    driverTaskSequence
                            ?: throw Util.missingProperty("driverTaskSequence", "driverTaskSequence", reader),
                    driverRoundForceConfirm ?: throw Util.missingProperty("driverRoundForceConfirm",
                            "driverRoundForceConfirm", reader),
                    driverRoundClose
                            ?: throw Util.missingProperty("driverRoundClose", "driverRoundClose", reader),
                    driverCreateItem
                            ?: throw Util.missingProperty("driverCreateItem", "driverCreateItem", reader),
                    driverCreateItemOneByOne,
                    allowProductRejection ?: throw Util.missingProperty("allowProductRejection",
                            "allowProductRejection", reader), driverRoundCreation
                            ?: throw Util.missingProperty(
                                    "driverRoundCreation", "driverRoundCreation", reader),
                    userTimesheetEnabled ?: throw Util.missingProperty("userTimesheetEnabled",
                            "userTimesheetEnabled", reader),
                    allowSavingPicturesInGallery ?: throw Util.missingProperty(
                            "allowSavingPicturesInGallery", "allowSavingPicturesInGallery",
                            reader), driverCanSelectRound
                            ?: throw Util.missingProperty("driverCanSelectRound", "driverCanSelectRound", reader),
                    driverCanSelectMultipleRoundsInSameDay
                            ?: throw Util.missingProperty("driverCanSelectMultipleRoundsInSameDay",
                                    "driverCanSelectMultipleRoundsInSameDay", reader),
                    driverCanSelectFutureRound ?: throw Util.missingProperty("driverCanSelectFutureRound",
                            "driverCanSelectFutureRound", reader), canCreatePickups
                            ?: throw Util.missingProperty("canCreatePickups", "canCreatePickups", reader),
                    driverCanReturnDeliveryAssets
                            ?: throw Util.missingProperty("driverCanReturnDeliveryAssets",
                                    "driverCanReturnDeliveryAssets", reader),
                    driverCanDropDeliveryAssets
                            ?: throw Util.missingProperty("driverCanDropDeliveryAssets",
                                    "driverCanDropDeliveryAssets", reader),
                    driverWarningForPendingItems
                            ?: throw Util.missingProperty("driverWarningForPendingItems",
                                    "driverWarningForPendingItems", reader),
                    canReturnCrates ?: throw Util.missingProperty("canReturnCrates", "canReturnCrates", reader),
                    driverShouldValidateForcedOnsiteAddress,
                    driverCanSearchTaskByBarcode,
                    driverHideCustomFailureReason,
                    driverCreateItemBarcodeOnceADay,
                    hideRouteInfoOnPreparation,
                    digitalTransportDocument,
                    preventDigitalTransportDocumentStart,
                    deliveryQualitySurvey,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all thirty keys in the same order as the option list. A null FeaturesDto is refused
     * with a NullPointerException rather than written as JSON null; wrapping the adapter with
     * nullSafe() handles null before this method is called.
     */
    override fun toJson(writer: JsonWriter, value_: FeaturesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each required flag is written by booleanAdapter from the property's value. Name and
        // value calls must stay paired, because the writer expects a value after every name.
        writer.beginObject()
        writer.name("driverRoundResequence")
        booleanAdapter.toJson(writer, value_.driverRoundResequence)
        writer.name("driverRoundTransfer")
        booleanAdapter.toJson(writer, value_.driverRoundTransfer)
        writer.name("driverCanRejectAtPreparation")
        booleanAdapter.toJson(writer, value_.driverCanRejectAtPreparation)
        writer.name("driverCanPutItemAsDamaged")
        booleanAdapter.toJson(writer, value_.driverCanPutItemAsDamaged)
        writer.name("driverCanPrepareInAdvance")
        booleanAdapter.toJson(writer, value_.driverCanPrepareInAdvance)
        writer.name("driverTaskSequence")
        booleanAdapter.toJson(writer, value_.driverTaskSequence)
        writer.name("driverRoundForceConfirm")
        booleanAdapter.toJson(writer, value_.driverRoundForceConfirm)
        writer.name("driverRoundClose")
        booleanAdapter.toJson(writer, value_.driverRoundClose)
        writer.name("driverCreateItem")
        booleanAdapter.toJson(writer, value_.driverCreateItem)
        writer.name("driverCreateItemOneByOne")
        // A null value goes to nullableBooleanAdapter, which emits a JSON null. When the writer's
        // serializeNulls is off, Moshi's JsonWriter drops the pending name as well. Reading that
        // output back then leaves bit 9 set, so the result holds FeaturesDto's default rather than
        // null.
        nullableBooleanAdapter.toJson(writer, value_.driverCreateItemOneByOne)
        writer.name("allowProductRejection")
        booleanAdapter.toJson(writer, value_.allowProductRejection)
        writer.name("driverRoundCreation")
        booleanAdapter.toJson(writer, value_.driverRoundCreation)
        writer.name("userTimesheetEnabled")
        booleanAdapter.toJson(writer, value_.userTimesheetEnabled)
        writer.name("allowSavingPicturesInGallery")
        booleanAdapter.toJson(writer, value_.allowSavingPicturesInGallery)
        writer.name("driverCanSelectRound")
        booleanAdapter.toJson(writer, value_.driverCanSelectRound)
        writer.name("driverCanSelectMultipleRoundsInSameDay")
        booleanAdapter.toJson(writer, value_.driverCanSelectMultipleRoundsInSameDay)
        writer.name("driverCanSelectFutureRound")
        booleanAdapter.toJson(writer, value_.driverCanSelectFutureRound)
        writer.name("canCreatePickups")
        booleanAdapter.toJson(writer, value_.canCreatePickups)
        writer.name("driverCanReturnDeliveryAssets")
        booleanAdapter.toJson(writer, value_.driverCanReturnDeliveryAssets)
        writer.name("driverCanDropDeliveryAssets")
        booleanAdapter.toJson(writer, value_.driverCanDropDeliveryAssets)
        writer.name("driverWarningForPendingItems")
        booleanAdapter.toJson(writer, value_.driverWarningForPendingItems)
        writer.name("canReturnCrates")
        booleanAdapter.toJson(writer, value_.canReturnCrates)


        // The eight trailing nullable flags follow the same null handling as
        // driverCreateItemOneByOne, and their order matches option indices 22 through 29.
        writer.name("driverShouldValidateForcedOnsiteAddress")
        nullableBooleanAdapter.toJson(writer,
                value_.driverShouldValidateForcedOnsiteAddress)
        writer.name("driverCanSearchTaskByBarcode")
        nullableBooleanAdapter.toJson(writer, value_.driverCanSearchTaskByBarcode)
        writer.name("driverHideCustomFailureReason")
        nullableBooleanAdapter.toJson(writer, value_.driverHideCustomFailureReason)
        writer.name("driverCreateItemBarcodeOnceADay")
        nullableBooleanAdapter.toJson(writer,
                value_.driverCreateItemBarcodeOnceADay)
        writer.name("hideRouteInfoOnPreparation")
        nullableBooleanAdapter.toJson(writer,
                value_.hideRouteInfoOnPreparation)
        writer.name("digitalTransportDocument")
        nullableBooleanAdapter.toJson(writer,
                value_.digitalTransportDocument)
        writer.name("preventDigitalTransportDocumentStart")
        nullableBooleanAdapter.toJson(writer,
                value_.preventDigitalTransportDocumentStart)
        writer.name("deliveryQualitySurvey")
        nullableBooleanAdapter.toJson(writer,
                value_.deliveryQualitySurvey)
        // Closes the object opened at the start of this method; the writer checks that begin and
        // end calls nest correctly and throws if they do not.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which is what appears when the adapter is
     * printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FeaturesDto)"
    }
}
