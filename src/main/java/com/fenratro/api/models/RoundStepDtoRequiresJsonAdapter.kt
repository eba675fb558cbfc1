/*
 * Converts between JSON objects and RoundStepDtoRequires with Moshi, handing each of the five
 * fields to an adapter obtained from the Moshi instance at construction. stop, failure and driver
 * must be present and non-null, while dropOff and dispatcher may be absent or null. fromJson notes
 * in a bit mask which optional keys appeared. It then picks the plain constructor or a cached
 * reflective one that supplies defaults for the rest. toJson writes all five names in a fixed
 * order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundStepDtoRequiresJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundStepDtoRequires>() {
    /**
     * Positions here match the numbered when branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("stop", "failure", "driver", "dropOff", "dispatcher")

    private val roundStopRequiresStopDtoAdapter: JsonAdapter<RoundStopRequiresStopDto> =
        moshi.adapter(RoundStopRequiresStopDto::class.java, emptySet(), "stop")

    private val roundStepDtoRequiresFailureAdapter: JsonAdapter<RoundStepDtoRequiresFailure> =
        moshi.adapter(RoundStepDtoRequiresFailure::class.java, emptySet(), "failure")

    private val roundStepDriverRequiresDtoAdapter: JsonAdapter<RoundStepDriverRequiresDto> =
        moshi.adapter(RoundStepDriverRequiresDto::class.java, emptySet(), "driver")

    /**
     * Declared nullable, so the dropOff branch stores whatever this adapter returns, null
     * included, with no check.
     */
    private val nullableDropOffRequiresDtoAdapter: JsonAdapter<DropOffRequiresDto?> =
        moshi.adapter(DropOffRequiresDto::class.java, emptySet(), "dropOff")

    private val nullableRoundStepDispatcherRequiresDtoAdapter: JsonAdapter<RoundStepDispatcherRequiresDto?> =
        moshi.adapter(RoundStepDispatcherRequiresDto::class.java, emptySet(), "dispatcher")

    @Volatile
    private var constructorRef: Constructor<RoundStepDtoRequires>? = null

    override fun fromJson(reader: JsonReader): RoundStepDtoRequires {
        reader.beginObject()
        var stop: RoundStopRequiresStopDto? = null
        var failure: RoundStepDtoRequiresFailure? = null
        var driver: RoundStepDriverRequiresDto? = null
        var dropOff: DropOffRequiresDto? = null
        var dispatcher: RoundStepDispatcherRequiresDto? = null
        // Cleared bits mark parameters read from JSON; set bits keep their default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    stop = roundStopRequiresStopDtoAdapter.fromJson(reader)
                    // A JSON null for a required object fails at once with a message naming the
                    // field and reader path. An absent key fails only after the loop; failure and
                    // driver below follow the same pattern.
                    if (stop == null) throw Util.unexpectedNull("stop", "stop", reader)
                }

                1 -> {
                    failure = roundStepDtoRequiresFailureAdapter.fromJson(reader)
                    if (failure == null) throw Util.unexpectedNull("failure", "failure", reader)
                }

                2 -> {
                    driver = roundStepDriverRequiresDtoAdapter.fromJson(reader)
                    if (driver == null) throw Util.unexpectedNull("driver", "driver", reader)
                }

                3 -> {
                    dropOff = nullableDropOffRequiresDtoAdapter.fromJson(reader)
                    // dropOff is the fourth constructor parameter, so bit 3 is cleared; dispatcher
                    // below clears bit 4 the same way.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    dispatcher =
                        nullableRoundStepDispatcherRequiresDtoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared, so the plain constructor runs only when both
        // optional keys appeared. For example, keys stop, failure, driver and dropOff turn -1 into
        // 0xFFFFFFF7, which is -9. That takes the reflective path, and dispatcher gets its
        // default.
        return if (mask == -25) {
            RoundStepDtoRequires(
                stop ?: throw Util.missingProperty("stop", "stop", reader),
                failure ?: throw Util.missingProperty("failure", "failure", reader),
                driver ?: throw Util.missingProperty("driver", "driver", reader),
                dropOff,
                dispatcher
            )
        } else {
            // The parameter list mirrors the defaults constructor Kotlin generates: the five field
            // types, then the int mask, then the marker type, for which null is passed below.
            val constructor =
                constructorRef ?: RoundStepDtoRequires::class.java.getDeclaredConstructor(
                    RoundStopRequiresStopDto::class.java,
                    RoundStepDtoRequiresFailure::class.java,
                    RoundStepDriverRequiresDto::class.java,
                    DropOffRequiresDto::class.java,
                    RoundStepDispatcherRequiresDto::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // A missing required field still throws missingProperty on this path, because the mask
            // covers only dropOff and dispatcher.
            constructor.newInstance(
                stop ?: throw Util.missingProperty("stop", "stop", reader),
                failure ?: throw Util.missingProperty("failure", "failure", reader),
                driver ?: throw Util.missingProperty("driver", "driver", reader),
                dropOff,
                dispatcher,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoundStepDtoRequires?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including dropOff and dispatcher when they hold null.
        writer.beginObject()
        writer.name("stop")
        roundStopRequiresStopDtoAdapter.toJson(writer, value_.stop)
        writer.name("failure")
        roundStepDtoRequiresFailureAdapter.toJson(writer, value_.failure)
        writer.name("driver")
        roundStepDriverRequiresDtoAdapter.toJson(writer, value_.driver)
        writer.name("dropOff")
        nullableDropOffRequiresDtoAdapter.toJson(writer, value_.dropOff)
        writer.name("dispatcher")
        nullableRoundStepDispatcherRequiresDtoAdapter.toJson(writer, value_.dispatcher)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundStepDtoRequires)"
}
