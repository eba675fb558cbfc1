/*
 * Converts column values between the strings Room stores and the app's Kotlin types: enums,
 * timestamps, lists and JSON maps. Enums are written as their value string and read back by a
 * linear search over values(); most readers fall back to a fixed default so unrecognized text does
 * not throw, while the payment, charging and contactless readers return null instead. Lists are
 * joined and split with the one shared delimiter, and the two maps go through Moshi adapters built
 * once from a single Moshi instance. @JvmStatic exposes each converter as a static method for Room
 * to call.
 */
package com.fenratro.storage

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.Language
import com.fenratro.api.models.LengthUnit
import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.PaymentType
import com.fenratro.api.models.Privilege
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.api.models.Scope
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.MetadataDescription
import com.fenratro.core.model.RoundDimensions
import com.fenratro.core.model.RoundMetadata
import com.fenratro.core.model.RoundSenders

import java.time.OffsetDateTime

@Suppress("unused")
object FenratroTypeConverters {

    /**
     * One Moshi instance is built once, and every adapter below is created from it and reused on
     * each conversion.
     */
    private val moshi = Moshi.Builder().build()
    @JvmField
    val mapDoubleAdapter = moshi.adapter<Map<String, Double>>(Types.newParameterizedType(Map::class.java, String::class.java, Double::class.javaObjectType))

    @TypeConverter
    @JvmStatic
    fun parseDoubleMap(string: String?): Map<String, Double>? = string?.let { mapDoubleAdapter.fromJson(it) }

    @TypeConverter
    @JvmStatic
    fun mapToJson(data: Map<String, Double>?): String? = data?.let { mapDoubleAdapter.toJson(it) }

    @JvmField
    val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @TypeConverter
    @JvmStatic
    fun parseObjectMap(string: String?): Map<String, Any?>? = string?.let { mapAdapter.fromJson(it) }

    @TypeConverter
    @JvmStatic
    fun objectMapToJson(data: Map<String, Any?>?): String? = data?.let { mapAdapter.toJson(it) }

    @JvmField
    val metadataDescriptionListAdapter = moshi.adapter<List<MetadataDescription>>(Types.newParameterizedType(List::class.java, MetadataDescription::class.java))

    @TypeConverter
    @JvmStatic
    fun splitToList(str: String): List<String> = if (str.isEmpty()) {
        emptyList()
    } else {
        str.split(delimiter)
    }

    @TypeConverter
    @JvmStatic
    fun metadataDescriptionsToCsv(array: List<Double>): String = array.joinToString(separator = delimiter)

    @TypeConverter
    @JvmStatic
    fun languageToString(language: Language): String = language.value

    @TypeConverter
    @JvmStatic
    fun parseLanguage(str: String): Language = Language.values().firstOrNull { it.value == str } ?: Language.EN_MINUS001

    @JvmField
    val roundDimensionsListAdapter = moshi.adapter<List<RoundDimensions>>(Types.newParameterizedType(List::class.java, RoundDimensions::class.java))

    @TypeConverter
    @JvmStatic
    fun roundDimensionsToCsv(array: List<Privilege>): String = array.joinToString(transform = Privilege::value, separator = delimiter)

    @JvmField
    val roundMetadataListAdapter = moshi.adapter<List<RoundMetadata>>(Types.newParameterizedType(List::class.java, RoundMetadata::class.java))

    @TypeConverter
    @JvmStatic
    fun roundMetadataToCsv(array: List<String>): String = array.joinToString(separator = delimiter)

    @JvmField
    val roundSendersListAdapter = moshi.adapter<List<RoundSenders>>(Types.newParameterizedType(List::class.java, RoundSenders::class.java))

    @TypeConverter
    @JvmStatic
    fun roundSendersToCsv(array: List<ServiceType>): String = array.joinToString(transform = ServiceType::value, separator = delimiter)

    /**
     * Separator for every list column (comma, comma, space); joining and splitting must use this
     * same constant or stored lists will not round-trip.
     */
    private const val delimiter = ",, "

    @TypeConverter
    @JvmStatic
    fun offsetDateTimeToString(dateTime: OffsetDateTime?): String? = dateTime?.toString()

    @TypeConverter
    @JvmStatic
    fun parseOffsetDateTime(dateTimeStr: String?): OffsetDateTime? = dateTimeStr?.let { OffsetDateTime.parse(it) }

    @TypeConverter
    @JvmStatic
    fun parseParcelProgress(str: String): ParcelProgress = ParcelProgress.values().firstOrNull { it.value == str } ?: ParcelProgress.ANNOUNCED

    @TypeConverter
    @JvmStatic
    fun parseServiceType(str: String): ServiceType = ServiceType.values().firstOrNull { it.value == str } ?: ServiceType.DELIVERY

    @TypeConverter
    @JvmStatic
    fun parseServiceStatus(str: String): ServiceStatus = ServiceStatus.values().firstOrNull { it.value == str } ?: ServiceStatus.UNKNOWN

    @TypeConverter
    @JvmStatic
    fun parseNotificationDeliveryType(str: String): NotificationDeliveryType =
        NotificationDeliveryType.values().firstOrNull { it.value == str } ?: NotificationDeliveryType.UNKNOWN

    @TypeConverter
    @JvmStatic
    fun notificationDeliveryTypeToString(notificationDeliveryType: NotificationDeliveryType): String = notificationDeliveryType.value
    @TypeConverter
    @JvmStatic
    fun parseRoundStepType(str: String?): RoundStepType = RoundStepType.values().firstOrNull { it.value == str } ?: RoundStepType.DELIVERY

    @TypeConverter
    @JvmStatic
    fun parseRoundStatus(str: String): RoundStatus = RoundStatus.values().firstOrNull { it.value == str } ?: RoundStatus.IN_PREPARATION

    @TypeConverter
    @JvmStatic
    fun roundStatusToString(roundStatus: RoundStatus): String = roundStatus.value

    @TypeConverter
    @JvmStatic
    fun parseScopes(str: String): List<Scope> = str.split(delimiter).mapNotNull { scopeStr -> Scope.values().firstOrNull { it.value == scopeStr } }

    @TypeConverter
    @JvmStatic
    fun parsePrivileges(str: String): List<Privilege> = str.split(delimiter).mapNotNull { previlege -> Privilege.values().firstOrNull { it.value == previlege } }

    @TypeConverter
    @JvmStatic
    fun parseDoubleList(str: String): List<Double> {
        return if (str.isEmpty()) {
            emptyList()
        } else {
            str.split(delimiter).map { it.toDouble() }
        }
    }

    @TypeConverter
    @JvmStatic
    fun joinListToCsvOrEmpty(list: List<*>?): String = list?.joinToString(separator = delimiter) ?: ""

    @TypeConverter
    @JvmStatic
    fun parseLengthUnit(str: String): LengthUnit = LengthUnit.values().firstOrNull { it.value == str } ?: LengthUnit.KM

    @TypeConverter
    @JvmStatic
    fun parseDeliveryStatus(str: String): DeliveryStatus = DeliveryStatus.values().firstOrNull { it.value == str } ?: DeliveryStatus.ARRIVED

    @TypeConverter
    @JvmStatic
    fun deliveryStatusToString(status: DeliveryStatus): String = status.value

    @TypeConverter
    @JvmStatic
    fun parsePaymentType(str: String?): PaymentType? = PaymentType.values().firstOrNull { it.value == str }

    @TypeConverter
    @JvmStatic
    fun parseChargingState(str: String?): ChargingState? = ChargingState.values().firstOrNull { chargingStateToString(it) == str }

    @TypeConverter
    @JvmStatic
    fun chargingStateToString(value: ChargingState?): String? = when (value) {
        ChargingState.PENDING -> "pending"
        ChargingState.IN_PROGRESS -> "inProgress"
        ChargingState.CHARGED -> "charged"
        ChargingState.NOT_CHARGED -> "notCharged"
        null -> null
    }

    @TypeConverter
    @JvmStatic
    fun parseContactlessMethod(str: String?): ContactlessMethod? = ContactlessMethod.values().firstOrNull { contactlessMethodToString(it) == str }

    @TypeConverter
    @JvmStatic
    fun contactlessMethodToString(value: ContactlessMethod?): String? = when (value) {
        ContactlessMethod.PIN -> "pin"
        ContactlessMethod.QR -> "qr"
        null -> null
    }

}
