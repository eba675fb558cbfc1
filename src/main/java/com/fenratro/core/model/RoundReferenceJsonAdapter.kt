/*
 * Converts RoundReference to and from JSON objects with the keys id, barcodeRule and
 * groupBarcodeRule. Every field is nullable, so fromJson never throws for a null or absent key.
 * Each field starts null and is replaced only when its key appears. One nullable string adapter
 * serves all three fields. toJson writes them in a fixed order after rejecting a null
 * RoundReference.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "PublicApiImplicitType",
)
public class RoundReferenceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundReference>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "barcodeRule",
        "groupBarcodeRule",
    )

    /**
     * Although looked up with the name id, this single adapter also reads and writes barcodeRule
     * and groupBarcodeRule.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * For example, {} gives RoundReference(null, null, null). {"id":"a","extra":1} gives id "a"
     * with the extra key skipped.
     */
    override fun fromJson(reader: JsonReader): RoundReference {
        reader.beginObject()

        var id: String? = null
        var barcodeRule: String? = null
        var groupBarcodeRule: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> barcodeRule = nullableStringAdapter.fromJson(reader)

                2 -> groupBarcodeRule = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RoundReference(
            id = id,
            barcodeRule = barcodeRule,
            groupBarcodeRule = groupBarcodeRule,
        )
    }

    /**
     * Only the outer object must be non-null; null fields pass through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RoundReference?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("barcodeRule")
        nullableStringAdapter.toJson(writer, value_.barcodeRule)

        writer.name("groupBarcodeRule")
        nullableStringAdapter.toJson(writer, value_.groupBarcodeRule)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundReference)"
}
