/*
 * Converts JSON objects with the keys _id, status and metadata into UpdatedServiceDto and back,
 * using one Moshi adapter per field type, each taken from the supplied Moshi when the adapter is
 * built. fromJson reads the keys in any order and skips unknown ones. It also keeps a bit mask
 * that records whether metadata appeared, and the mask decides between the plain constructor and a
 * reflective one that lets the class apply its own default. The reflective constructor is looked
 * up at most once per race and is cached in a volatile field shared by all calls.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatedServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedServiceDto>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order and match the when branches
     * in fromJson, so reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "metadata")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> = moshi.adapter(ServiceStatus::class.java, emptySet(), "status")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "metadata")

    /**
     * Volatile so a constructor cached by one thread is seen by the others; two threads racing
     * only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatedServiceDto>? = null

    override fun fromJson(reader: JsonReader): UpdatedServiceDto? {
        reader.beginObject()

        var id: String? = null
        var status: ServiceStatus? = null
        var metadata: Map<String, Any>? = null
        // All bits start set, and clearing the bit with value 4 records that a metadata key was
        // read.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for _id fails here, while an absent _id is caught only
                    // after the whole object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    status = serviceStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on instead of the class default.
                    mask1 = mask1 and 4.inv()
                }
            }
        }

        reader.endObject()
        // -1 with bit 4 cleared is -5, so this branch runs only when metadata was present, for
        // example in {"_id":"a","status":...,"metadata":null}.
        if (mask1 == -5) {
            return UpdatedServiceDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                metadata = metadata
            )
        } else {
            // When metadata was absent, the constructor that takes the mask plus a marker argument
            // lets UpdatedServiceDto fill metadata with its own default.
            val localConstructor: Constructor<UpdatedServiceDto> = this.constructorRef ?:
            UpdatedServiceDto::class.java.getDeclaredConstructor(String::class.java, ServiceStatus::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                metadata,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdatedServiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("_id")
            stringAdapter.toJson(writer, value.id)
            writer.name("status")
            serviceStatusAdapter.toJson(writer, value.status)
            writer.name("metadata")
            nullableMapOfStringAnyAdapter.toJson(writer, value.metadata)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdatedServiceDto)"
    }
}
