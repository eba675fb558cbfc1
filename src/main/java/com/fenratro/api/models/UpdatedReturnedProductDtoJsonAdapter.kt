/*
 * Converts UpdatedReturnedProductDto to and from a JSON object with Moshi. fromJson matches each
 * key to an index in options and decodes its value with a per-type delegate adapter. A bitmask
 * records which optional keys appeared. After the object closes, fromJson checks the three
 * required fields and builds the instance. It uses the reflective defaults constructor only when
 * some optional key was missing.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UpdatedReturnedProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedReturnedProductDto>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "name",
        "quantity",
        "barcode",
        "unitPrice",
        "type",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "barcode")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")

    /**
     * Caches the defaults constructor after its first reflective lookup. Concurrent first calls
     * may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatedReturnedProductDto>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdatedReturnedProductDto {
        reader.beginObject()
        var productId: String? = null
        var name: String? = null
        var quantity: Int? = null
        var barcode: String? = null
        var unitPrice: Double? = null
        var type: String? = null
        var description: String? = null
        // Each set bit n marks constructor parameter n as defaulted. Clearing a bit marks that
        // parameter as supplied; for example, if only barcode appears, clearing bit 3 (8) leaves
        // -9.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null in a required field fails here, while a missing key fails after the
                // loop. A repeated key overwrites the earlier value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // Optional fields clear their bit even when the value is JSON null, so an explicit
                // null is passed through rather than defaulted.
                3 -> { barcode = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { unitPrice = nullableDoubleAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0x40.inv() }
            }
        }
        reader.endObject()
        // -121 is -1 with bits 3 to 6 (8+16+32+64=120) cleared. It means all four optional keys
        // appeared, so the plain constructor can take every argument.
        if (mask == -121) {
            if (productId == null) throw Util.missingProperty("productId", "productId", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            if (quantity == null) throw Util.missingProperty("quantity", "quantity", reader)
            return UpdatedReturnedProductDto(productId, name, quantity, barcode, unitPrice, type, description)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: UpdatedReturnedProductDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            if (productId == null) throw Util.missingProperty("productId", "productId", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            if (quantity == null) throw Util.missingProperty("quantity", "quantity", reader)
            // Set bits make that constructor use the declared null defaults. The final null fills
            // the marker slot.
            return localConstructor.newInstance(productId, name, quantity, barcode, unitPrice, type, description, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UpdatedReturnedProductDto?) {
        if (value_ === null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        // Unset optional fields are written as JSON null, so the output always has all seven keys.
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedReturnedProductDto)"
}
