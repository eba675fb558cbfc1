/*
 * Converts TaskOptimizerBodyDtoTasks to and from JSON. It uses the plain constructor when "task"
 * appears and the default-argument constructor when it does not.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaskOptimizerBodyDtoTasksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskOptimizerBodyDtoTasks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "task")

    @Volatile
    private var constructorRef: Constructor<TaskOptimizerBodyDtoTasks>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TaskOptimizerBodyDtoTasks)"

    override fun fromJson(reader: JsonReader): TaskOptimizerBodyDtoTasks {
        var task: String? = null
        // A value of -1 means no key has been read. Reading "task" sets the mask to 0xFFFFFFFE,
        // which clears bit 0 even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                task = nullableStringAdapter.fromJson(reader)
                mask0 = 0xFFFFFFFE.toInt()
            }
            }
        }
        reader.endObject()
        // If "task" was present, its parsed value is used, including null. If it was absent, the
        // mask stays -1, and bit 0 tells the synthetic constructor to apply the default.
        if (mask0 == 0xFFFFFFFE.toInt()) {
          return TaskOptimizerBodyDtoTasks(
              task = task
          )
        } else {
        val localConstructor = constructorRef
        // The constructor is looked up reflectively only while constructorRef is null. It is then
        // stored there so later calls skip the lookup.
        return (localConstructor ?:
            TaskOptimizerBodyDtoTasks::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            ).newInstance(
            task,
            mask0,
            null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskOptimizerBodyDtoTasks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task")
        // A null task still reaches the writer, which writes it or omits it according to its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.task)
        writer.endObject()
    }
}
