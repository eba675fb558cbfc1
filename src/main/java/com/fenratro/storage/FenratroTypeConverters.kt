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

/**
 * The converters are called only by Room's generated code, so they look unused.
 */
@Suppress("unused")
object FenratroTypeConverters {

    private val moshi = Moshi.Builder().build()
    /**
     * javaObjectType gives the boxed Double, which a generic type argument requires instead of
     * primitive double.
     */
    private val mapDoubleAdapter = moshi.adapter<Map<String, Double>>(Types.newParameterizedType(Map::class.java, String::class.java, Double::class.javaObjectType))

    @TypeConverter
    fun parseDoubleMap(string: String?): Map<String, Double>? = string?.let { mapDoubleAdapter.fromJson(it) }

    @TypeConverter
    fun mapToJson(data: Map<String, Double>?): String? = data?.let { mapDoubleAdapter.toJson(it) }

    /**
     * Moshi decodes untyped JSON numbers as Double, so a stored {"n":3} reads back as 3.0.
     */
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @TypeConverter
    fun parseObjectMap(string: String?): Map<String, Any?>? = string?.let { mapAdapter.fromJson(it) }

    @TypeConverter
    fun objectMapToJson(data: Map<String, Any?>?): String? = data?.let { mapAdapter.toJson(it) }

    private val metadataDescriptionListAdapter = moshi.adapter<List<MetadataDescription>>(Types.newParameterizedType(List::class.java, MetadataDescription::class.java))

    @TypeConverter
    fun splitToList(str: String): List<String> = if (str.isEmpty()) {
        emptyList()
    } else {
        str.split(delimiter)
    }

    @TypeConverter
    fun metadataDescriptionsToCsv(array: List<MetadataDescription>): String = array.joinToString(transform = MetadataDescription::name, separator = delimiter)

    @TypeConverter
    fun languageToString(language: Language): String = language.value

    @TypeConverter
    fun parseLanguage(str: String): Language = Language.values().firstOrNull { it.value == str } ?: Language.EN_MINUS001

    private val roundDimensionsListAdapter = moshi.adapter<List<RoundDimensions>>(Types.newParameterizedType(List::class.java, RoundDimensions::class.java))

    @TypeConverter
    fun roundDimensionsToCsv(array: List<RoundDimensions>): String = array.joinToString(transform = RoundDimensions::type, separator = delimiter)

    private val roundMetadataListAdapter = moshi.adapter<List<RoundMetadata>>(Types.newParameterizedType(List::class.java, RoundMetadata::class.java))

    @TypeConverter
    fun roundMetadataToCsv(array: List<RoundMetadata>): String = array.joinToString(transform = RoundMetadata::name, separator = delimiter)

    private val roundSendersListAdapter = moshi.adapter<List<RoundSenders>>(Types.newParameterizedType(List::class.java, RoundSenders::class.java))

    @TypeConverter
    fun roundSendersToCsv(array: List<RoundSenders>): String = array.joinToString(transform = RoundSenders::id, separator = delimiter)

    /**
     * Joins lists as, for example, listOf("a", "b") -> "a,, b". A value containing this sequence
     * would split into extra elements on read.
     */
    private const val delimiter = ",, "

    @TypeConverter
    fun offsetDateTimeToString(dateTime: OffsetDateTime?): String? = dateTime?.toString()

    @TypeConverter
    fun parseOffsetDateTime(dateTimeStr: String?): OffsetDateTime? = dateTimeStr?.let { OffsetDateTime.parse(it) }

    @TypeConverter
    fun parseParcelProgress(str: String): ParcelProgress = ParcelProgress.values().firstOrNull { it.value == str } ?: ParcelProgress.ANNOUNCED

    @TypeConverter
    fun parseServiceType(str: String): ServiceType = ServiceType.values().firstOrNull { it.value == str } ?: ServiceType.DELIVERY

    @TypeConverter
    fun parseServiceStatus(str: String): ServiceStatus = ServiceStatus.values().firstOrNull { it.value == str } ?: ServiceStatus.UNKNOWN

    @TypeConverter
    fun parseNotificationDeliveryType(str: String): NotificationDeliveryType =
        NotificationDeliveryType.values().firstOrNull { it.value == str } ?: NotificationDeliveryType.UNKNOWN

    @TypeConverter
    fun notificationDeliveryTypeToString(notificationDeliveryType: NotificationDeliveryType): String = notificationDeliveryType.value
    @TypeConverter
    fun parseRoundStepType(str: String?): RoundStepType = RoundStepType.values().firstOrNull { it.value == str } ?: RoundStepType.DELIVERY

    @TypeConverter
    fun parseRoundStatus(str: String): RoundStatus = RoundStatus.values().firstOrNull { it.value == str } ?: RoundStatus.IN_PREPARATION

    @TypeConverter
    fun roundStatusToString(roundStatus: RoundStatus): String = roundStatus.value

    @TypeConverter
    fun parseScopes(str: String): List<Scope> = str.split(delimiter).mapNotNull { scopeStr -> Scope.values().firstOrNull { it.value == scopeStr } }

    @TypeConverter
    fun parsePrivileges(str: String): List<Privilege> = str.split(delimiter).mapNotNull { previlege -> Privilege.values().firstOrNull { it.value == previlege } }

    @TypeConverter
    fun parseDoubleList(str: String): List<Double> {
        return if (str.isEmpty()) {
            emptyList()
        } else {
            // A malformed entry throws NumberFormatException.
            str.split(delimiter).map { it.toDouble() }
        }
    }

    @TypeConverter
    fun joinListToCsvOrEmpty(list: List<*>?): String = list?.joinToString(separator = delimiter) ?: ""

    @TypeConverter
    fun parseLengthUnit(str: String): LengthUnit = LengthUnit.values().firstOrNull { it.value == str } ?: LengthUnit.KM

    @TypeConverter
    fun parseDeliveryStatus(str: String): DeliveryStatus = DeliveryStatus.values().firstOrNull { it.value == str } ?: DeliveryStatus.ARRIVED

    @TypeConverter
    fun deliveryStatusToString(status: DeliveryStatus): String = status.value

    @TypeConverter
    fun parsePaymentType(str: String?): PaymentType? = PaymentType.values().firstOrNull { it.value == str }

    @TypeConverter
    fun parseChargingState(str: String?): ChargingState? = ChargingState.values().firstOrNull { chargingStateToString(it) == str }

    @TypeConverter
    fun chargingStateToString(value: ChargingState?): String? = when (value) {
        ChargingState.PENDING -> "pending"
        ChargingState.IN_PROGRESS -> "inProgress"
        ChargingState.CHARGED -> "charged"
        ChargingState.NOT_CHARGED -> "notCharged"
        null -> null
    }

    @TypeConverter
    fun parseContactlessMethod(str: String?): ContactlessMethod? = ContactlessMethod.values().firstOrNull { contactlessMethodToString(it) == str }

    @TypeConverter
    fun contactlessMethodToString(value: ContactlessMethod?): String? = when (value) {
        ContactlessMethod.PIN -> "pin"
        ContactlessMethod.QR -> "qr"
        null -> null
    }

}
