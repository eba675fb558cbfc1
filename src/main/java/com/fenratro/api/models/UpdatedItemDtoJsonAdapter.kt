/*
 * Converts UpdatedItemDto to and from a JSON object, using the JSON name _id for the id property.
 * Property values go through adapters taken from the supplied Moshi instance. Reading collects
 * each known name into a local variable and keeps an int bitmask of which optional properties
 * appeared. It then either calls the constructor directly or calls the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef. Writing emits all four properties
 * in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class UpdatedItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedItemDto>() {
    /**
     * The index of each name here is the value selectName returns, and the when branches in
     * fromJson match on it, so reordering this list changes which branch reads which name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "status",
        "metadata",
        "processedQuantity",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val deliveryStatusAdapter: JsonAdapter<DeliveryStatus> = moshi.adapter(
        DeliveryStatus::class.java,
        emptySet(),
        "status",
    )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "metadata",
    )

    /**
     * The boxed Integer type makes the adapter return null for a JSON null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "processedQuantity",
    )

    override fun fromJson(reader: JsonReader): UpdatedItemDto {
        var id: String? = null
        var status: DeliveryStatus? = null
        var metadata: Map<String, Any>? = null
        var processedQuantity: Int? = null
        // Each cleared bit marks an optional constructor parameter that was present in the JSON.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for _id fails here through unexpectedNull, while a
                    // missing _id is only caught after the loop through missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "_id",
                        reader,
                    )
                }

                1 -> {
                    status = deliveryStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                }

                2 -> {
                    metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // The value 4 is bit 2, which stands for the third constructor parameter. The
                    // bit is cleared even when the value read is null, so an explicit null takes
                    // the place of the declared default.
                    constructorMask = constructorMask and 4.inv()
                }

                3 -> {
                    processedQuantity = nullableIntAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }

                -1 -> {
                    // For names not in options, selectName gives -1, and the name and its whole
                    // value are skipped, so extra JSON properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFF_FFF3 is -1 with only the bits 4 and 8 cleared, which means both metadata and
        // processedQuantity appeared, so the plain constructor can take every argument. If only
        // metadata appeared, the mask is 0xFFFF_FFFB and control goes to the reflective path.
        if (constructorMask == 0xFFFF_FFF3.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "_id", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            return UpdatedItemDto(
                id = id,
                status = status,
                metadata = metadata,
                processedQuantity = processedQuantity,
            )
        }

        // The signature is the Kotlin synthetic constructor: the four properties, then an int mask
        // whose set bits select the declared default, then a DefaultConstructorMarker.
        @Suppress("UNCHECKED_CAST")
        val ctor = constructorRef ?: (
            UpdatedItemDto::class.java.getDeclaredConstructor(
                String::class.java,
                DeliveryStatus::class.java,
                Map::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
        )

        val finalId = id ?: throw Util.missingProperty("id", "_id", reader)
        val finalStatus = status ?: throw Util.missingProperty("status", "status", reader)

        // The mask goes into the int slot and the trailing null fills the DefaultConstructorMarker
        // slot.
        return ctor.newInstance(
            finalId,
            finalStatus,
            metadata,
            processedQuantity,
            constructorMask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatedItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("status")
        deliveryStatusAdapter.toJson(writer, value_.status)

        writer.name("metadata")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)

        writer.name("processedQuantity")
        nullableIntAdapter.toJson(writer, value_.processedQuantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedItemDto)"

    /**
     * The Volatile annotation makes a constructor stored by one thread visible to other threads.
     * If two calls run first at the same time, each may do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatedItemDto>? = null
}
