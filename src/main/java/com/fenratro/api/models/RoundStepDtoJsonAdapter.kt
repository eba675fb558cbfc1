/*
 * Converts RoundStepDto to and from JSON with Moshi. fromJson matches each key to an index in
 * options, hands the value to the adapter for its type, and records in a bit mask which optional
 * properties appeared. It then calls the constructor directly, or, if any optional key was absent,
 * calls the defaults constructor so that Kotlin default values fill the gaps. toJson writes the
 * same keys in the same order. The key list, the mask bits and the constructor's parameter order
 * must stay aligned.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class RoundStepDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoundStepDto>() {
  /**
   * selectName returns the position in this list, and that position picks both the when branch and
   * the mask bit, so reordering the list breaks decoding. The JSON key charging feeds the
   * chargingStation property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "coordinates",
      "travelTime", "serviceTime", "violationTime", "requires", "type", "parcel", "taskId",
      "sequence", "stopSequence", "travelDistance", "timeWindow", "arriveTime", "departTime",
      "estimatedTimeWindow", "charging")

  /**
   * Reads only the required id, and fromJson rejects a null it returns; the third argument only
   * labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reads coordinates as a list of boxed Doubles.
   */
  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinates")

  /**
   * This one adapter serves travelTime, serviceTime and violationTime, even though its label names
   * only travelTime.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "travelTime")

  /**
   * Nested objects and the enum are read by their own Moshi adapters; they accept null, and a
   * missing key is left to the constructor default.
   */
  private val nullableRoundStepDtoRequiresAdapter: JsonAdapter<RoundStepDtoRequires?> =
      moshi.adapter(RoundStepDtoRequires::class.java,
      emptySet(), "requires")

  private val nullableRoundStepTypeAdapter: JsonAdapter<RoundStepType?> =
      moshi.adapter(RoundStepType::class.java, emptySet(),
      "type")

  private val nullableParcelDtoAdapter: JsonAdapter<ParcelDto?> =
      moshi.adapter(ParcelDto::class.java, emptySet(),
      "parcel")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "taskId")

  /**
   * Reused for both sequence and stopSequence.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sequence")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "travelDistance")

  private val nullableTimeWindowDtoAdapter: JsonAdapter<TimeWindowDto?> =
      moshi.adapter(TimeWindowDto::class.java, emptySet(), "timeWindow")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "arriveTime")

  private val nullableChargingStationDtoAdapter: JsonAdapter<ChargingStationDto?> =
      moshi.adapter(ChargingStationDto::class.java, emptySet(), "chargingStation")

  @Volatile
  private var constructorRef: Constructor<RoundStepDto>? = null

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(RoundStepDto)") }

  override fun fromJson(reader: JsonReader): RoundStepDto {
    // Every local starts null so that an absent key can be told apart from one that was read; the
    // required ones are checked after the loop.
    var id: String? = null
    var coordinates: List<Double>? = null
    var travelTime: Double? = null
    var serviceTime: Double? = null
    var violationTime: Double? = null
    var requires: RoundStepDtoRequires? = null
    var type: RoundStepType? = null
    var parcel: ParcelDto? = null
    var taskId: String? = null
    var sequence: Int? = null
    var stopSequence: Int? = null
    var travelDistance: Double? = null
    var timeWindow: TimeWindowDto? = null
    var arriveTime: OffsetDateTime? = null
    var departTime: OffsetDateTime? = null
    var estimatedTimeWindow: TimeWindowDto? = null
    var chargingStation: ChargingStationDto? = null
    // Starts with all 32 bits set. Each optional key found clears its bit, which equals its
    // parameter index from 5 to 16. A bit still set later tells the defaults constructor to use
    // the Kotlin default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, both name and value, rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Required fields: an explicit JSON null fails here with unexpectedNull, while an absent
          // key fails only after the loop with missingProperty.
          if (id == null) {
              throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> {
          coordinates = listOfDoubleAdapter.fromJson(reader)
          if (coordinates == null) {
              throw Util.unexpectedNull("coordinates",
              "coordinates", reader)
          }
        }
        2 -> {
          travelTime = doubleAdapter.fromJson(reader)
          if (travelTime == null) {
              throw Util.unexpectedNull("travelTime",
              "travelTime", reader)
          }
        }
        3 -> {
          serviceTime = doubleAdapter.fromJson(reader)
          if (serviceTime == null) {
              throw Util.unexpectedNull("serviceTime",
              "serviceTime", reader)
          }
        }
        4 -> {
          violationTime = doubleAdapter.fromJson(reader)
          if (violationTime == null) {
              throw Util.unexpectedNull("violationTime",
              "violationTime", reader)
          }
        }
        5 -> {
          requires = nullableRoundStepDtoRequiresAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null stays null
          // instead of being replaced by the default.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          type = nullableRoundStepTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          parcel = nullableParcelDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          taskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          sequence = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          stopSequence = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          travelDistance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          timeWindow = nullableTimeWindowDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          arriveTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          departTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          estimatedTimeWindow = nullableTimeWindowDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          chargingStation = nullableChargingStationDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
      }
    }
    // Consumes the closing brace so that the caller's reader sits past this object.
    reader.endObject()
    // 0xfffe001f has bits 5 to 16 clear and every other bit set, so it matches only when all
    // twelve optional keys were present. Example: if only type is absent, bit 6 stays set, mask0
    // is 0xfffe005f, and the reflective branch runs.
    if (mask0 == 0xfffe001f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoundStepDto(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates",
            "coordinates", reader),
        travelTime = travelTime ?: throw Util.missingProperty("travelTime", "travelTime", reader),
        serviceTime = serviceTime ?: throw Util.missingProperty("serviceTime", "serviceTime", reader),
        violationTime = violationTime ?: throw Util.missingProperty("violationTime", "violationTime", reader),
        requires = requires,
        type = type,
        parcel = parcel,
        taskId = taskId,
        sequence = sequence,
        stopSequence = stopSequence,
        travelDistance = travelDistance,
        timeWindow = timeWindow,
        arriveTime = arriveTime,
        departTime = departTime,
        estimatedTimeWindow = estimatedTimeWindow,
        chargingStation = chargingStation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoundStepDto> = this.constructorRef ?:
          RoundStepDto::class.java.getDeclaredConstructor(String::class.java,
           List::class.java, Double::class.java, Double::class.java, Double::class.java,
           RoundStepDtoRequires::class.java, RoundStepType::class.java, ParcelDto::class.java,
           String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
           Double::class.javaObjectType, TimeWindowDto::class.java, OffsetDateTime::class.java,
           OffsetDateTime::class.java, TimeWindowDto::class.java, ChargingStationDto::class.java,
           Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // DefaultConstructorMarker slot. The type list passed to getDeclaredConstructor must match
      // RoundStepDto's primary constructor exactly, or the lookup fails.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
          travelTime ?: throw Util.missingProperty("travelTime", "travelTime", reader),
          serviceTime ?: throw Util.missingProperty("serviceTime", "serviceTime", reader),
          violationTime ?: throw Util.missingProperty("violationTime", "violationTime", reader),
          requires,
          type,
          parcel,
          taskId,
          sequence,
          stopSequence,
          travelDistance,
          timeWindow,
          arriveTime,
          departTime,
          estimatedTimeWindow,
          chargingStation,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all seventeen keys in the same order as options. A null property goes through its
   * nullable adapter, and the writer's serializeNulls setting decides whether that name appears.
   */
  override fun toJson(writer: JsonWriter, value_: RoundStepDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("coordinates")
    listOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.name("travelTime")
    doubleAdapter.toJson(writer, value_.travelTime)
    writer.name("serviceTime")
    doubleAdapter.toJson(writer, value_.serviceTime)
    writer.name("violationTime")
    doubleAdapter.toJson(writer, value_.violationTime)
    writer.name("requires")
    nullableRoundStepDtoRequiresAdapter.toJson(writer, value_.requires)
    writer.name("type")
    nullableRoundStepTypeAdapter.toJson(writer, value_.type)
    writer.name("parcel")
    nullableParcelDtoAdapter.toJson(writer, value_.parcel)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("sequence")
    nullableIntAdapter.toJson(writer, value_.sequence)
    writer.name("stopSequence")
    nullableIntAdapter.toJson(writer, value_.stopSequence)
    writer.name("travelDistance")
    nullableDoubleAdapter.toJson(writer, value_.travelDistance)
    writer.name("timeWindow")
    nullableTimeWindowDtoAdapter.toJson(writer, value_.timeWindow)
    writer.name("arriveTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.arriveTime)
    writer.name("departTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.departTime)
    writer.name("estimatedTimeWindow")
    nullableTimeWindowDtoAdapter.toJson(writer, value_.estimatedTimeWindow)
    // Written as charging, the key read at index 16, rather than as the property name.
    writer.name("charging")
    nullableChargingStationDtoAdapter.toJson(writer, value_.chargingStation)
    writer.endObject()
  }
}
