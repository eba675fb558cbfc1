/*
 * Converts TaskOptimizerBodyDtoOptions to and from JSON, where every key is optional. fromJson
 * records which keys it saw in a bit mask. Once the object closes, it uses the plain constructor
 * if all four keys were present, or the Kotlin default-argument constructor otherwise, so absent
 * fields take their declared defaults. toJson writes all four keys, whether null or not.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaskOptimizerBodyDtoOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskOptimizerBodyDtoOptions>() {
    /**
     * The index order here matches both the when branches and the mask bits: resequence is bit 0,
     * prechecks bit 1, optimize bit 2 and pair bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resequence", "prechecks",
            "optimize", "pair")

    private val nullableListOfUpdateSequenceItemRequestDtoAdapter:
            JsonAdapter<List<UpdateSequenceItemRequestDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpdateSequenceItemRequestDto::class.java),
            emptySet(), "resequence")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "prechecks")

    /**
     * Caches the reflective constructor after the first lookup. Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaskOptimizerBodyDtoOptions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TaskOptimizerBodyDtoOptions)"

    override fun fromJson(reader: JsonReader): TaskOptimizerBodyDtoOptions {
        var resequence: List<UpdateSequenceItemRequestDto>? = null
        var prechecks: Boolean? = null
        var optimize: Boolean? = null
        var pair: Boolean? = null
        // All bits start set, meaning "use the default". Reading a key clears that key's bit, even
        // when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                resequence = nullableListOfUpdateSequenceItemRequestDtoAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFE.toInt()
            }
            1 -> {
                prechecks = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFD.toInt()
            }
            2 -> {
                optimize = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFFB.toInt()
            }
            3 -> {
                pair = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xFFFFFFF7.toInt()
            }
            }
        }
        reader.endObject()
        // When all four keys were read, bits 0 to 3 are clear, which gives 0xFFFFFFF0, and every
        // value came from the JSON.
        if (mask0 == 0xFFFFFFF0.toInt()) {
          return TaskOptimizerBodyDtoOptions(
              resequence = resequence,
              prechecks = prechecks,
              optimize = optimize,
              pair = pair
          )
        } else {
          // Example: if only "prechecks" was read, the mask is 0xFFFFFFFD. Bits 0, 2 and 3 are
          // still set, so the synthetic constructor uses the defaults for resequence, optimize and
          // pair.
          val localConstructor: Constructor<TaskOptimizerBodyDtoOptions>? = constructorRef
          val constructor: Constructor<TaskOptimizerBodyDtoOptions>
          if (localConstructor == null) {
            // The extra Int parameter carries the mask, and the marker parameter type
            // distinguishes this constructor from the primary one. The trailing null passed below
            // fills the marker slot.
            constructor = TaskOptimizerBodyDtoOptions::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
          } else {
            constructor = localConstructor
          }
          return constructor.newInstance(
              resequence,
              prechecks,
              optimize,
              pair,
              mask0,
              null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskOptimizerBodyDtoOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resequence")
        // A null field is still passed to the writer. Whether it appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        nullableListOfUpdateSequenceItemRequestDtoAdapter.toJson(writer, value_.resequence)
        writer.name("prechecks")
        nullableBooleanAdapter.toJson(writer, value_.prechecks)
        writer.name("optimize")
        nullableBooleanAdapter.toJson(writer, value_.optimize)
        writer.name("pair")
        nullableBooleanAdapter.toJson(writer, value_.pair)
        writer.endObject()
    }
}
