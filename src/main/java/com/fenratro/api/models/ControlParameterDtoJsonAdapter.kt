/*
 * Converts ControlParameterDto to and from JSON with Moshi. init builds the key table and delegate
 * adapters once, and both directions reuse them. fromJson reads keys in any order into locals and
 * records in a bitmask which defaulted properties appeared. It then calls either the primary
 * constructor or the Kotlin default-argument constructor, which is found by reflection and cached
 * in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ControlParameterDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ControlParameterDto>() {

    @Volatile
    private var constructorRef: Constructor<ControlParameterDto>? = null

    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val listOfMeasurementRangeDtoAdapter: JsonAdapter<List<MeasurementRangeDto>>

    init {
        this.options = JsonReader.Options.of(
            "_id", "name", "measurementLevel", "parameterReading", "nfcScript", "platform", "ranges"
        )
        // One non-null String adapter serves all five required string properties; when it returns
        // null for a JSON null, the checks in fromJson catch it.
        val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )
        this.stringAdapter = stringAdapter
        // The type is the same String, but this adapter's result is stored without a null check
        // because nfcScript alone may be null.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "nfcScript")
        this.listOfMeasurementRangeDtoAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, MeasurementRangeDto::class.java), emptySet(), "ranges")
    }

    override fun fromJson(reader: JsonReader): ControlParameterDto? {
        reader.beginObject()
        // All bits start set. Reading nfcScript clears bit 4 (0x10) and reading ranges clears bit
        // 6 (0x40), matching their constructor parameter positions, so a bit still set later means
        // "use the default". If both keys appear, the mask becomes -1 minus 0x50, which is -81.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var measurementLevel: String? = null
        var parameterReading: String? = null
        var nfcScript: String? = null
        var platform: String? = null
        var ranges: List<MeasurementRangeDto>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, so the
            // options order must match these branches; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A key present with JSON null fails here at once as unexpectedNull, whereas
                    // an absent key fails after the object is read, as missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    measurementLevel = this.stringAdapter.fromJson(reader)
                    if (measurementLevel == null) {
                        throw Util.unexpectedNull("measurementLevel", "measurementLevel", reader)
                    }
                }
                3 -> {
                    parameterReading = this.stringAdapter.fromJson(reader)
                    if (parameterReading == null) {
                        throw Util.unexpectedNull("parameterReading", "parameterReading", reader)
                    }
                }
                4 -> {
                    nfcScript = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is kept
                    // as given rather than treated as missing.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                6 -> {
                    ranges = this.listOfMeasurementRangeDtoAdapter.fromJson(reader)
                    if (ranges == null) {
                        throw Util.unexpectedNull("ranges", "ranges", reader)
                    }
                    // The bit is cleared only after the null check passes, so whenever it is
                    // clear, ranges holds a list.
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Both optional fields were present, so the primary constructor can be used directly
        if (mask == -81) {
            // These checks run only after the whole object is read, and they let the compiler
            // treat the locals as non-null in the constructor call.
            if (id == null) {
                throw Util.missingProperty(
                    "id",
                    "_id",
                    reader,
                )
            }
            if (name == null) {
                throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                )
            }
            if (measurementLevel == null) {
                throw Util.missingProperty(
                    "measurementLevel",
                    "measurementLevel",
                    reader,
                )
            }
            if (parameterReading == null) {
                throw Util.missingProperty(
                    "parameterReading",
                    "parameterReading",
                    reader,
                )
            }
            if (platform == null) {
                throw Util.missingProperty(
                    "platform",
                    "platform",
                    reader,
                )
            }
            // The cast cannot fail, since -81 means bit 6 was cleared, which happens only for a
            // non-null ranges.
            return ControlParameterDto(id, name, measurementLevel, parameterReading, nfcScript, platform, ranges as List<MeasurementRangeDto>)
        } else {
            // Example: JSON with nfcScript but no ranges leaves the mask at -1 with only 0x10
            // cleared, giving -17, so this path runs and ranges becomes emptyList().
            var constructor = this.constructorRef
            if (constructor == null) {
                // This is the signature of the synthetic default-argument constructor: the seven
                // properties, then the int mask and the DefaultConstructorMarker.
                constructor = ControlParameterDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            if (id == null) {
                throw Util.missingProperty(
                    "id",
                    "_id",
                    reader,
                )
            }
            if (name == null) {
                throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                )
            }
            if (measurementLevel == null) {
                throw Util.missingProperty(
                    "measurementLevel",
                    "measurementLevel",
                    reader,
                )
            }
            if (parameterReading == null) {
                throw Util.missingProperty(
                    "parameterReading",
                    "parameterReading",
                    reader,
                )
            }
            if (platform == null) {
                throw Util.missingProperty(
                    "platform",
                    "platform",
                    reader,
                )
            }
            // The constructor applies defaults for set bits and ignores bits for parameters
            // without defaults; the trailing null fills the marker slot.
            val instance = constructor.newInstance(
                id, name, measurementLevel, parameterReading, nfcScript, platform, ranges, Integer.valueOf(mask), null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ControlParameterDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("measurementLevel")
        this.stringAdapter.toJson(writer, value.measurementLevel)
        writer.name("parameterReading")
        this.stringAdapter.toJson(writer, value.parameterReading)
        // When nfcScript is null, Moshi's writer drops this name and value unless serializeNulls
        // is enabled.
        writer.name("nfcScript")
        this.nullableStringAdapter.toJson(writer, value.nfcScript)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)
        writer.name("ranges")
        this.listOfMeasurementRangeDtoAdapter.toJson(writer, value.ranges)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the exact length of "GeneratedJsonAdapter(ControlParameterDto)":
        // 20 + 1 + 19 + 1.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("ControlParameterDto")
        sb.append(')')
        val string = sb.toString()
        return string
    }
}
