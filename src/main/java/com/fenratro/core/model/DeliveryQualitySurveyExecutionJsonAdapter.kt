/*
 * Converts DeliveryQualitySurveyExecution to and from JSON with Moshi, using one adapter per
 * property. fromJson reads keys in any order and skips unknown keys. It records in a bitmask
 * whether the optional answers key appeared. If so, it calls the primary constructor; otherwise it
 * calls a cached reflective constructor so answers takes its declared default. toJson writes all
 * four keys in fixed order.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryQualitySurveyExecutionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryQualitySurveyExecution>() {

    /**
     * The order here defines the indices 0 to 3 that selectName returns in fromJson, so it must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "skipped",
        "timestamp",
        "position",
        "answers"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "skipped"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp"
    )

    private val nullablePositionInfoAdapter: JsonAdapter<PositionInfo?> = moshi.adapter(
        PositionInfo::class.java,
        emptySet(),
        "position"
    )

    /**
     * Values typed Any go through Moshi's object adapter, so numbers arrive as Double and nested
     * objects as maps or lists.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            Any::class.java
        ),
        emptySet(),
        "answers"
    )

    @Volatile
    private var constructorRef: Constructor<DeliveryQualitySurveyExecution>? = null

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(DeliveryQualitySurveyExecution)") }

    override fun fromJson(reader: JsonReader): DeliveryQualitySurveyExecution {
        reader.beginObject()

        var skipped: Boolean? = null
        var timestamp: Long? = null
        var position: PositionInfo? = null
        var answers: Map<String, Any>? = null

        // Bit 3 stands for answers, the only defaulted parameter. -1 sets every bit, meaning "use
        // default". Clearing bit 3 (value 8) gives 0xfffffff7, meaning the value was supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key absent from options: its name and value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here; an absent key fails later through missingProperty.
                0 -> skipped = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skipped", "skipped", reader)

                1 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                2 -> position = nullablePositionInfoAdapter.fromJson(reader)

                3 -> {
                    answers = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // answers was present, so the primary constructor suffices without reflection.
        if (mask == 0xfffffff7.toInt()) {
            return DeliveryQualitySurveyExecution(
                skipped = if (skipped != null) skipped else throw Util.missingProperty(
                    "skipped",
                    "skipped",
                    reader
                ),
                timestamp = if (timestamp != null) timestamp else throw Util.missingProperty(
                    "timestamp",
                    "timestamp",
                    reader
                ),
                position = position,
                answers = answers
            )
        }

        // Parameters are the four properties, then the int mask, then the marker type.
        val localConstructor = constructorRef ?: DeliveryQualitySurveyExecution::class.java
            .getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                PositionInfo::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also {
                constructorRef = it
            }

        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            if (skipped != null) skipped else throw Util.missingProperty("skipped", "skipped", reader),
            if (timestamp != null) timestamp else throw Util.missingProperty("timestamp", "timestamp", reader),
            position,
            answers,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryQualitySurveyExecution?) {
        if (value_ == null) {
            // Nullable values must be wrapped with nullSafe(), which handles null before this
            // call.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skipped")
        booleanAdapter.toJson(writer, value_.skipped)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("position")
        nullablePositionInfoAdapter.toJson(writer, value_.position)
        writer.name("answers")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }
}
