/*
 * Converts ProductInput to and from a JSON object with the keys amount and reason, handing each
 * value to adapters obtained from the supplied Moshi. Reading walks the object once and records in
 * a bit mask whether reason appeared. It then builds the instance directly, or through a
 * reflectively found defaults constructor that is cached in constructorRef. Writing emits both
 * keys in a fixed order.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInputJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInput>() {

    /**
     * The key order fixes the indices that selectName returns: 0 for amount and 1 for reason,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "reason"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "amount"
    )

    private val nullableRejectedReasonAdapter: JsonAdapter<RejectedReason?> =
        moshi.adapter(RejectedReason::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): ProductInput {
        var amount: Double? = null
        var reason: RejectedReason? = null

        reader.beginObject()

        // All bits start set. Bit 1 (value 2) stands for reason and is cleared once that key is
        // read, so a bit still set tells the defaults constructor to use the declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for amount throws at once, because the property is
                    // non-null.
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    reason = nullableRejectedReasonAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed as given rather than defaulted. For example, -1 and -3 gives -3,
                    // which matches the check below.
                    mask0 = mask0 and -0x3
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was present: use the primary constructor, otherwise the synthetic defaults one.
        if (mask0 == 0xfffffffd.toInt()) {
            return ProductInput(amount ?: throw Util.missingProperty("amount", "amount", reader), reason)
        } else {
            // The lookup happens once and is then cached. The trailing Int mask and marker
            // parameters select the constructor that fills in defaults for each set mask bit.
            val localConstructor: Constructor<ProductInput> = this.constructorRef ?:
            ProductInput::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                RejectedReason::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A missing amount still throws here. With mask -1 the passed reason is ignored and
            // its default of null applies.
            return localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                reason,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductInput?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        // Reason is written even when it is null. Whether the null is actually emitted depends on
        // the writer's serializeNulls setting.
        writer.name("reason")
        nullableRejectedReasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of GeneratedJsonAdapter(ProductInput).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductInput").append(')')
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ProductInput>? = null
}
