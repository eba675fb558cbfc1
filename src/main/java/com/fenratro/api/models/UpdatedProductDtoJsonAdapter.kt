/*
 * Converts UpdatedProductDto to and from a JSON object with eleven properties, using the JSON name
 * _id for the id property. fromJson reads each known name into a nullable local variable. The four
 * required values fail on an explicit JSON null. For the seven optional values, bits are cleared
 * in bitMask when they appear. After the object ends, the mask decides between the direct
 * constructor and the reflective default-argument constructor cached in constructorRef. toJson
 * writes every property in the same order as options.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class UpdatedProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedProductDto>() {
    /**
     * The position of each name here is the value selectName returns, and the when branches in
     * fromJson match on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "name",
        "quantityRejected",
        "quantity",
        "barcode",
        "productId",
        "description",
        "type",
        "unitPrice",
        "isSubstitution",
        "rejectedReason",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The primitive double type serves the two required quantities. unitPrice uses the boxed
     * nullableDoubleAdapter instead, so it can be null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "quantityRejected",
    )

    /**
     * One instance serves barcode, productId, description, type and rejectedReason.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "barcode",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "unitPrice",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSubstitution",
    )

    override fun fromJson(reader: JsonReader): UpdatedProductDto {
        var id: String? = null
        var name: String? = null
        var quantityRejected: Double? = null
        var quantity: Double? = null
        var barcode: String? = null
        var productId: String? = null
        var description: String? = null
        var type: String? = null
        var unitPrice: Double? = null
        var isSubstitution: Boolean? = null
        var rejectedReason: String? = null
        // Each cleared bit marks an optional constructor parameter that was present in the JSON.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the four required properties, an explicit null fails here through
                // unexpectedNull, while absence is only detected after the loop through
                // missingProperty.
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)

                1 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                2 ->
                    quantityRejected = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "quantityRejected",
                            "quantityRejected",
                            reader,
                        )

                3 ->
                    quantity = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)

                4 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n. barcode is parameter 4, so it uses
                    // 0x10, and the bits go up to 0x400 for rejectedReason at parameter 10. The
                    // bit is cleared even for a JSON null, so the null replaces the default.
                    bitMask = bitMask and 0x10.inv()
                }

                5 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x20.inv()
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x40.inv()
                }

                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x80.inv()
                }

                8 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask = bitMask and 0x100.inv()
                }

                9 -> {
                    isSubstitution = nullableBooleanAdapter.fromJson(reader)
                    bitMask = bitMask and 0x200.inv()
                }

                10 -> {
                    rejectedReason = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x400.inv()
                }

                -1 -> {
                    // For names not in options, selectName gives -1, and the name and its value
                    // are discarded without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFF_FF_F8_0F is -1 with the bits 0x10 through 0x400 cleared, which means all seven
        // optional properties appeared. Example: JSON with the four required fields plus only
        // barcode leaves bitMask at 0xFFFF_FFEF, which does not match, so the reflective path
        // supplies the declared null defaults for the other six.
        if (bitMask == 0xFF_FF_F8_0F.toInt()) {
            return UpdatedProductDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantityRejected = quantityRejected
                    ?: throw Util.missingProperty("quantityRejected", "quantityRejected", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                barcode = barcode,
                productId = productId,
                description = description,
                type = type,
                unitPrice = unitPrice,
                isSubstitution = isSubstitution,
                rejectedReason = rejectedReason,
            )
        }

        // The types must match UpdatedProductDto's synthetic constructor exactly. That means
        // primitive double for the two quantities, boxed Double and Boolean for the nullable ones,
        // and then the int mask and the marker. Any difference makes getDeclaredConstructor throw
        // NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val ctor =
            constructorRef
                ?: UpdatedProductDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    constructorRef = it
                }

        // The required values are checked again here because the fast path was skipped. bitMask
        // tells the constructor which of the seven optional arguments to replace with defaults,
        // and the final null fills the marker slot.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            quantityRejected
                ?: throw Util.missingProperty("quantityRejected", "quantityRejected", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            barcode,
            productId,
            description,
            type,
            unitPrice,
            isSubstitution,
            rejectedReason,
            bitMask,
            null,
        )
    }

    /**
     * A null value_ is rejected. Null optional values pass through the nullable adapters, and
     * whether the name and null appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatedProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantityRejected")
        doubleAdapter.toJson(writer, value_.quantityRejected)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("isSubstitution")
        nullableBooleanAdapter.toJson(writer, value_.isSubstitution)
        writer.name("rejectedReason")
        nullableStringAdapter.toJson(writer, value_.rejectedReason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedProductDto)"

    /**
     * The Volatile annotation lets a constructor cached by one thread be seen by others. If first
     * calls run at the same time, each may look it up again, and either stored result is the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatedProductDto>? = null
}
