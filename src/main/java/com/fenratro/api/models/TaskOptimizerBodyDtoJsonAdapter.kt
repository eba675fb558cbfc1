/*
 * Converts TaskOptimizerBodyDto to and from JSON by routing each of the four keys to a per-field
 * adapter that Moshi supplies once, at construction. Reading collects the fields into nullable
 * locals, skips unknown keys, and builds the object only after the closing brace. A required key
 * that is given as null or left out makes reading throw. Writing emits all four keys in a fixed
 * order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskOptimizerBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskOptimizerBodyDto>() {
    /**
     * The order of names here sets the indexes that selectName returns in fromJson, so the when
     * branches 0 to 3 must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operation", "round", "tasks",
            "options")

    private val optimizerOperationAdapter: JsonAdapter<OptimizerOperation> =
            moshi.adapter(OptimizerOperation::class.java, emptySet(), "operation")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "round")

    private val listOfTaskOptimizerBodyDtoTasksAdapter: JsonAdapter<List<TaskOptimizerBodyDtoTasks>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, TaskOptimizerBodyDtoTasks::class.java),
            emptySet(), "tasks")

    private val taskOptimizerBodyDtoOptionsAdapter: JsonAdapter<TaskOptimizerBodyDtoOptions> =
            moshi.adapter(TaskOptimizerBodyDtoOptions::class.java, emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(TaskOptimizerBodyDto)"

    override fun fromJson(reader: JsonReader): TaskOptimizerBodyDto {
        var operation: OptimizerOperation? = null
        var round: String? = null
        var tasks: List<TaskOptimizerBodyDtoTasks>? = null
        var options: TaskOptimizerBodyDtoOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name that is not in the list, and that name is skipped
            // along with its whole value. A key that appears twice keeps its last value.
            when (reader.selectName(this.options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            // A JSON null for a required field fails here, at its key, instead of later as a
            // missing property.
            0 -> operation = optimizerOperationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("operation", "operation", reader)
            1 -> round = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("round", "round", reader)
            2 -> tasks = listOfTaskOptimizerBodyDtoTasksAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tasks", "tasks", reader)
            3 -> options = taskOptimizerBodyDtoOptionsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("options_", "options", reader)
            }
        }
        reader.endObject()
        // Any field that is still null at this point was absent from the object. missingProperty
        // reports the first missing field in declaration order.
        return TaskOptimizerBodyDto(
        operation = operation ?: throw Util.missingProperty("operation", "operation", reader),
        round = round ?: throw Util.missingProperty("round", "round", reader),
        tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskOptimizerBodyDto?) {
        // The adapter rejects a null body itself. Callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        optimizerOperationAdapter.toJson(writer, value_.operation)
        writer.name("round")
        stringAdapter.toJson(writer, value_.round)
        writer.name("tasks")
        listOfTaskOptimizerBodyDtoTasksAdapter.toJson(writer, value_.tasks)
        writer.name("options")
        taskOptimizerBodyDtoOptionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
