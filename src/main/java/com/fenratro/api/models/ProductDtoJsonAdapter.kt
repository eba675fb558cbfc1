/*
 * Converts ProductDto to and from JSON with Moshi. fromJson matches each key against a fixed name
 * table and hands the value to a delegate adapter for its type. It also records, in a bit mask,
 * which optional keys appeared. The mask then picks between the plain constructor and a reflected
 * default-filling constructor, which is cached in a volatile field. toJson writes all eleven keys
 * through the same delegates. The name table order, the case numbers and the mask bits must stay
 * aligned with the constructor's parameter order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {

    /**
     * A name's position is the index selectName returns, so "_id" is case 0 and "rejectedReason"
     * is case 10. Inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "quantity", "productId", "description", "type", "barcode", "unitPrice", "isSubstitution", "quantityRejected", "rejectedReason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * The boxed Double type is requested, unlike doubleAdapter's primitive type, so unitPrice and
     * quantityRejected can carry null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubstitution")

    /**
     * Holds the reflected default-argument constructor after the first lookup in fromJson.
     * Concurrent first calls may each look it up, and volatile makes the stored reference visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDto>? = null

    /**
     * A key repeated in the input keeps its last value. An explicit null for _id, name or quantity
     * throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): ProductDto? {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var quantity: Double? = null
        var productId: String? = null
        var description: String? = null
        var type: String? = null
        var barcode: String? = null
        var unitPrice: Double? = null
        var isSubstitution: Boolean? = null
        var quantityRejected: Double? = null
        var rejectedReason: String? = null
        // All 32 bits start set. Each optional key found clears the bit at its constructor
        // parameter index; productId is parameter 3, so its bit is 8 = 1 shl 3. Bits 0 to 2, for
        // the required fields, are never cleared.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }

                3 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    isSubstitution = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    quantityRejected = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    rejectedReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their value, however nested, so extra
                    // input fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF807 is the starting mask with bits 3 to 10 cleared, which happens only when all
        // eight optional keys were present. In that case the ordinary constructor can be called.
        // Example: input with only _id, name, quantity and barcode leaves mask0 at 0xFFFFFFBF, so
        // the else branch runs.
        if (mask0 == 0xFFFFF807.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "_id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (quantity == null) {
                throw Util.missingProperty("quantity", "quantity", reader)
            }
            return ProductDto(
                id = id,
                name = name,
                quantity = quantity,
                productId = productId,
                description = description,
                type = type,
                barcode = barcode,
                unitPrice = unitPrice,
                isSubstitution = isSubstitution,
                quantityRejected = quantityRejected,
                rejectedReason = rejectedReason,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: primitive double
            // for quantity, boxed types for the nullable fields, then a primitive int mask and the
            // marker class. Any mismatch makes getDeclaredConstructor throw.
            val localConstructor: Constructor<ProductDto> = this.constructorRef
                ?: ProductDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // A missing required field still throws missingProperty before any instance is
            // created.
            if (id == null) {
                throw Util.missingProperty("id", "_id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (quantity == null) {
                throw Util.missingProperty("quantity", "quantity", reader)
            }
            // Each bit still set in mask0 makes the constructor use the declared default, null,
            // for that parameter. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                quantity,
                productId,
                description,
                type,
                barcode,
                unitPrice,
                isSubstitution,
                quantityRejected,
                rejectedReason,
                mask0,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * Writes every key in declaration order. A null optional value passes through its nullable
     * adapter, so the writer's serializeNulls setting decides whether that key appears.
     */
    override fun toJson(writer: JsonWriter, value: ProductDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value.unitPrice)
        writer.name("isSubstitution")
        nullableBooleanAdapter.toJson(writer, value.isSubstitution)
        writer.name("quantityRejected")
        nullableDoubleAdapter.toJson(writer, value.quantityRejected)
        writer.name("rejectedReason")
        nullableStringAdapter.toJson(writer, value.rejectedReason)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of "GeneratedJsonAdapter(ProductDto)": 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProductDto").append(')')
    }
}
