/*
 * Converts BuildingInfoDto to and from a JSON object with six optional keys, using Moshi's
 * adapters for nullable Double, Boolean and String values. fromJson records in a bitmask which
 * keys it met. When all six appear, it calls the constructor directly. Otherwise it calls the
 * Kotlin defaults constructor, which is found once by reflection and cached, so absent keys keep
 * the class's declared defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildingInfoDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<BuildingInfoDto>() {

    /**
     * Key order here fixes the indices that selectName returns in fromJson, so 0 is floor and 5 is
     * interphoneCode; reordering it means renumbering the when branches and their bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("floor", "hasElevator",
        "hasInterphone", "digicode1", "digicode2", "interphoneCode")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "floor")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasElevator")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "digicode1")

    @Volatile
    private var constructorRef: Constructor<BuildingInfoDto>? = null

    override fun fromJson(reader: JsonReader): BuildingInfoDto {
        var floor: Double? = null
        var hasElevator: Boolean? = null
        var hasInterphone: Boolean? = null
        var digicode1: String? = null
        var digicode2: String? = null
        var interphoneCode: String? = null
        // One bit per property, all set at the start; a bit still set when the constructor runs
        // tells it to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are discarded together with their values, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it replaces the default with
                    // null; a repeated key overwrites the earlier value.
                    floor = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasElevator = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    hasInterphone = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    digicode1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    digicode2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    interphoneCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was present, so no defaults
        // are needed and no reflection happens.
        if (mask0 == -64) {
            return BuildingInfoDto(
                floor = floor,
                hasElevator = hasElevator,
                hasInterphone = hasInterphone,
                digicode1 = digicode1,
                digicode2 = digicode2,
                interphoneCode = interphoneCode,
            )
        } else {
            @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The defaults constructor takes the six properties, then the Int mask and a
                // DefaultConstructorMarker, which is passed as null below.
                constructorRef = BuildingInfoDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Boolean::class.javaObjectType,Boolean::class.javaObjectType,String::class.java,String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: a payload with only floor leaves mask0 at -2, so the other five parameters
            // take their declared defaults.
            return constructorRef.newInstance(floor,
                hasElevator,
                hasInterphone,
                digicode1,
                digicode2,
                interphoneCode,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuildingInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floor")
        // Nulls are written through the writer, so whether a null property appears as a key
        // depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.floor)
        writer.name("hasElevator")
        nullableBooleanAdapter.toJson(writer, value_.hasElevator)
        writer.name("hasInterphone")
        nullableBooleanAdapter.toJson(writer, value_.hasInterphone)
        writer.name("digicode1")
        nullableStringAdapter.toJson(writer, value_.digicode1)
        writer.name("digicode2")
        nullableStringAdapter.toJson(writer, value_.digicode2)
        writer.name("interphoneCode")
        nullableStringAdapter.toJson(writer, value_.interphoneCode)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(BuildingInfoDto): 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BuildingInfoDto").append(')')
    }
}
