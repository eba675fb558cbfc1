/*
 * Converts CrateTaskDto to and from JSON objects, handing each value to a nullable adapter taken
 * from the Moshi instance at construction. fromJson walks the object once and records in a bitmask
 * which keys appeared. It then calls the plain constructor, or, when any key was absent, the
 * Kotlin defaults constructor, which it finds by reflection and caches. toJson writes the
 * properties in class order, whatever order they were read in.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class CrateTaskDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CrateTaskDto>() {
    /**
     * selectName returns the index of a matching name in this list, so the when branches in
     * fromJson depend on this order; names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taskId", "type", "date", "sequence", "client", "roundName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "taskId")

    private val nullableRoundStepTypeAdapter: JsonAdapter<RoundStepType?> =
        moshi.adapter(RoundStepType::class.java, emptySet(), "type")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    /**
     * javaObjectType selects the boxed Integer adapter, which can read and return null for
     * sequence.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "sequence")

    /**
     * Filled on the first read that lacks a property; two threads may both look it up, and either
     * write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CrateTaskDto>? = null

    override fun fromJson(reader: JsonReader): CrateTaskDto {
        reader.beginObject()
        // Each bit still set marks a property missing from the JSON, left to its default value.
        var mask = -1
        var taskId: String? = null
        var type: RoundStepType? = null
        var date: OffsetDateTime? = null
        var sequence: Int? = null
        var client: String? = null
        var roundName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null counts as supplied rather than defaulted.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    type = nullableRoundStepTypeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sequence = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    client = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits from -1 leaves -64 (0xFFFFFFC0), meaning every key appeared
        // and the plain constructor is used; if only client is missing, bit 0x10 stays set, mask
        // is -48, and the reflective path runs.
        if (mask == -64) {
            return CrateTaskDto(taskId, type, date, sequence, client, roundName)
        } else {
            val cachedConstructor = constructorRef
            val localConstructor: Constructor<CrateTaskDto> = if (cachedConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the six properties, then an int
                // mask and a DefaultConstructorMarker; getDeclaredConstructor finds it only if
                // these types match exactly.
                val parameterTypes = arrayOf<Class<*>>(String::class.java, RoundStepType::class.java,  OffsetDateTime::class.java,  Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                val defaultsConstructor = CrateTaskDto::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = defaultsConstructor
                defaultsConstructor
            } else {
                cachedConstructor
            }
            val args = arrayOfNulls<Any>(8)
            args[0] = taskId
            args[1] = type
            args[2] = date
            args[3] = sequence
            args[4] = client
            args[5] = roundName
            // The constructor applies the default value to each parameter whose bit is still set.
            args[6] = mask
            args[7] = null
            return localConstructor.newInstance(* args)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrateTaskDto?) {
        if (value_ == null) {
            // Null is rejected here; wrapping this adapter with nullSafe() handles null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("taskId")
            nullableStringAdapter.toJson(writer, value_.taskId)
            writer.name("type")
            nullableRoundStepTypeAdapter.toJson(writer, value_.type)
            writer.name("date")
            nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
            writer.name("sequence")
            nullableIntAdapter.toJson(writer, value_.sequence)
            writer.name("client")
            nullableStringAdapter.toJson(writer, value_.client)
            writer.name("roundName")
            nullableStringAdapter.toJson(writer, value_.roundName)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of GeneratedJsonAdapter(CrateTaskDto): 21 + 12 + 1.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CrateTaskDto")
        sb.append(')')
        return sb.toString()
    }
}
