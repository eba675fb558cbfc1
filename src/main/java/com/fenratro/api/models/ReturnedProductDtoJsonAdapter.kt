/*
 * Converts ReturnedProductDto to and from JSON, treating "productId" and "name" as required
 * non-null strings and six further keys as optional nullable values. fromJson reads each known key
 * through one of four Moshi adapters chosen by value type, and clears a mask bit for each optional
 * key it sees. After the loop it checks the required keys, then chooses between the plain
 * constructor and the cached default-argument constructor. toJson writes all eight keys in a fixed
 * order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnedProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnedProductDto>() {
    /**
     * Indexes follow this order, and each optional key's mask bit is 1 shifted left by its index:
     * "barcode" at index 2 uses 4, up to "quantity" at index 7, which uses 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "name", "barcode", "description", "unitPrice", "type", "groupId", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "barcode")

    /**
     * Boxed Double and Int are requested so that JSON null can come back as null instead of a
     * primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")
    /**
     * Caches the default-argument constructor, which is resolved by reflection the first time any
     * optional key is missing.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnedProductDto>? = null

    override fun fromJson(reader: JsonReader): ReturnedProductDto {
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        var productId: String? = null
        var name: String? = null
        var barcode: String? = null
        var description: String? = null
        var unitPrice: Double? = null
        var type: String? = null
        var groupId: String? = null
        var quantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields clear no mask bit. A JSON null for them throws at once, and an
                // absent key is caught only after the loop.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 4 through 128 takes 252 off -1, giving -253. Bits 1 and 2 belong to the
        // required fields and stay set, so this value means every optional key was present.
        if (mask0 == -253) {
            return ReturnedProductDto(
                    productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    barcode = barcode,
                    description = description,
                    unitPrice = unitPrice,
                    type = type,
                    groupId = groupId,
                    quantity = quantity
            )
        } else {
            // The parameter types must match the Kotlin default-argument constructor exactly: the
            // eight property types with the nullable Double and Int boxed, then a primitive Int
            // mask and the marker class.
            val localConstructor = constructorRef ?: ReturnedProductDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
            // The required fields are checked here too, so a missing "productId" or "name" throws
            // before the constructor is invoked. For example, a body with only those two keys
            // leaves the mask at -1, so all six optional fields take their defaults.
            return localConstructor.newInstance(
                    productId ?: throw Util.missingProperty("productId", "productId", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    barcode,
                    description,
                    unitPrice,
                    type,
                    groupId,
                    quantity,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReturnedProductDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value.unitPrice)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    /**
     * The builder capacity of 40 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(ReturnedProductDto)")
    }
}
