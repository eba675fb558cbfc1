/*
 * Converts OptimizeResponseDto to and from a JSON object with four optional keys. fromJson reads
 * each known key through a type-specific nullable adapter, records which keys appeared by clearing
 * bits in a mask, and skips unknown keys. When all four appeared it calls the primary constructor;
 * otherwise it calls the Kotlin default-arguments constructor found by reflection, passing the
 * mask so absent fields take their declared defaults. toJson names all four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptimizeResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptimizeResponseDto>() {
    /**
     * Caches the reflected defaults constructor; volatile so a lookup stored by one thread is
     * visible to others, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OptimizeResponseDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("success", "message",
            "round", "constraints")

    /**
     * The boxed Boolean type is requested so a JSON null can come back as null rather than failing
     * as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableRoundDtoAdapter: JsonAdapter<RoundDto?> = moshi.adapter(RoundDto::class.java,
            emptySet(), "round")

    /**
     * The parameterized List<String> type makes Moshi pick an adapter that decodes each element as
     * a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "constraints")

    public override fun fromJson(reader: JsonReader): OptimizeResponseDto {
        var success: Boolean? = null
        var message: String? = null
        var round: RoundDto? = null
        var constraints: List<String>? = null
        // Bits still set mark properties absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 tracks success, and message, round and constraints use bits 1, 2 and
                    // 3; an explicit JSON null also clears its bit, so it counts as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    round = nullableRoundDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    constraints = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning every key appeared; if round was missing,
        // bit 2 stays set, mask0 is -12, and the reflective path is taken.
        if (mask0 == -16) {
            return OptimizeResponseDto(
                success = success,
                message = message,
                round = round,
                constraints = constraints
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<OptimizeResponseDto> = this.constructorRef
                ?: OptimizeResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, RoundDto::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; the constructor reads mask0 to decide
        // which arguments get defaults, so with -12 only round is defaulted.
        return localConstructor.newInstance(success, message, round, constraints, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: OptimizeResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still named here; whether null values reach the output depends on
        // the writer's null-serialization setting.
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("round")
        nullableRoundDtoAdapter.toJson(writer, value_.round)
        writer.name("constraints")
        nullableListOfStringAdapter.toJson(writer, value_.constraints)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("OptimizeResponseDto")
        append(')')
    }
}
