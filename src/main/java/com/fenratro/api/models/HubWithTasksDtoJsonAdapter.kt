/*
 * Reads and writes HubWithTasksDto as a JSON object with the keys _id, name, numTasks and tasks.
 * fromJson gathers each known key into a nullable local and skips unknown keys. After the object
 * closes it calls the constructor directly: every field is required and none has a default, so no
 * constructor mask is needed. toJson writes all four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HubWithTasksDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HubWithTasksDto>() {
    /**
     * The order must match the when branches: _id is 0, name is 1, numTasks is 2 and tasks is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "numTasks",
            "tasks")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "numTasks")

    private val listOfTaskDtoAdapter: JsonAdapter<List<TaskDto>> =
            moshi.adapter<List<TaskDto>>(Types.newParameterizedType(List::class.java, TaskDto::class.java),
                    emptySet(), "tasks")

    override fun fromJson(reader: JsonReader): HubWithTasksDto {
        var localID: String? = null
        var name: String? = null
        // A boxed Int lets a missing key be told apart from a value of 0.
        var numTasks: Int? = null
        var tasks: List<TaskDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    numTasks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numTasks", "numTasks", reader)
                }
                3 -> {
                    // An empty array is accepted as an empty list, and only JSON null is rejected.
                    // numTasks is never compared with the size of this list.
                    tasks = listOfTaskDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and raises missingProperty, which names both
        // the Kotlin property and the JSON key.
        return HubWithTasksDto(
                id = localID ?: throw Util.missingProperty("id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                numTasks = numTasks ?: throw Util.missingProperty("numTasks", "numTasks", reader),
                tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader))
    }

    override fun toJson(writer: JsonWriter, value_: HubWithTasksDto?) {
        if (value_ == null) {
            // Wrap this adapter with nullSafe() to write a null HubWithTasksDto.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("numTasks")
        intAdapter.toJson(writer, value_.numTasks)
        writer.name("tasks")
        listOfTaskDtoAdapter.toJson(writer, value_.tasks)
        writer.endObject()
    }

    /**
     * 37 is the length of the text built below: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HubWithTasksDto").append(')')
    }
}
