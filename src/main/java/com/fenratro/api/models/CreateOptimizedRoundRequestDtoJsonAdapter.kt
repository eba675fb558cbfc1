/*
 * Converts CreateOptimizedRoundRequestDto to and from a JSON object with keys taskIds and
 * missingItems, reading and writing both through one shared List<String> adapter. Both properties
 * are required. An explicit null fails as soon as that key is read. An absent key fails only after
 * the whole object has been consumed.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CreateOptimizedRoundRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOptimizedRoundRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskIds", "missingItems")

    /**
     * MutableList::class.java is the java.util.List class, so this resolves the ordinary
     * List<String> adapter used for both properties.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "tasks")

    override fun fromJson(reader: JsonReader): CreateOptimizedRoundRequestDto {
        reader.beginObject()
        var tasks: List<String>? = null
        var missingItems: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so only the last one is kept.
                    tasks = listOfStringAdapter.fromJson(reader)
                    if (tasks == null) {
                        throw Util.unexpectedNull("tasks", "taskIds", reader)
                    }
                }
                1 -> {
                    missingItems = listOfStringAdapter.fromJson(reader)
                    if (missingItems == null) {
                        throw Util.unexpectedNull("missingItems", "missingItems", reader)
                    }
                }
            }
        }
        reader.endObject()
        // tasks is checked first, so when both keys are absent the error names tasks and its JSON
        // key taskIds.
        if (tasks == null) {
            throw Util.missingProperty("tasks", "taskIds", reader)
        } else if (missingItems != null) {
            return CreateOptimizedRoundRequestDto(tasks, missingItems)
        } else {
            throw Util.missingProperty("missingItems", "missingItems", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateOptimizedRoundRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("taskIds")
            // Output uses taskIds as the key for the tasks property, which matches what fromJson
            // reads.
            listOfStringAdapter.toJson(writer, value_.tasks)
            writer.name("missingItems")
            listOfStringAdapter.toJson(writer, value_.missingItems)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 52 = 21 for GeneratedJsonAdapter( + 30 for the class name + 1 for the closing
        // parenthesis.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CreateOptimizedRoundRequestDto")
        sb.append(')')
        return sb.toString()
    }
}
