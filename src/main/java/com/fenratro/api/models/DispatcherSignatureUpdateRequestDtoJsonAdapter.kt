/*
 * Converts between JSON objects and DispatcherSignatureUpdateRequestDto, whose single optional
 * field, signature, is a nested object. Reading and writing that nested object is handed to the
 * adapter Moshi supplies for DispatcherSignatureUpdateRequestDtoSignature. fromJson tracks in bit
 * 0 of a mask whether signature was present. It uses the direct constructor when the key was
 * present and the reflective defaults constructor when it was absent, so an absent key takes the
 * declared default of null. toJson always writes the signature name, with a null value when the
 * field is null.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [DispatcherSignatureUpdateRequestDto].
 */
public class DispatcherSignatureUpdateRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DispatcherSignatureUpdateRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signature")

    /**
     * Nullable because signature may be absent or an explicit JSON null; the nested object's own
     * fields are read by this adapter, not by fromJson here.
     */
    private val nullableDispatcherSignatureUpdateRequestDtoSignatureAdapter:
            JsonAdapter<DispatcherSignatureUpdateRequestDtoSignature?> =
            moshi.adapter(DispatcherSignatureUpdateRequestDtoSignature::class.java, emptySet(),
            "signature")

    /**
     * Cached after the first request that has no signature key; volatile so that a constructor
     * written by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DispatcherSignatureUpdateRequestDto>? = null

    override fun fromJson(reader: JsonReader): DispatcherSignatureUpdateRequestDto {
        var signature: DispatcherSignatureUpdateRequestDtoSignature? = null
        // All bits set at the start; reading signature clears bit 0 and gives 0xfffffffe, the
        // value that selects the direct constructor.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both a nested object and an explicit null count as present and clear the
                    // bit.
                    signature = nullableDispatcherSignatureUpdateRequestDtoSignatureAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit means the property was read; otherwise the defaults constructor fills it in.
        if (mask0 == 0xfffffffe.toInt()) {
            return DispatcherSignatureUpdateRequestDto(signature)
        } else {
            // The parameter types must match the synthetic constructor: the signature type, an int
            // mask and the marker; if they do not match, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<DispatcherSignatureUpdateRequestDto> =
                    this.constructorRef ?:
                    DispatcherSignatureUpdateRequestDto::class.java.getDeclaredConstructor(DispatcherSignatureUpdateRequestDtoSignature::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With no signature key, mask0 stays -1, so the constructor uses the default for
            // signature; the null argument fills the marker slot.
            return localConstructor.newInstance(signature, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispatcherSignatureUpdateRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        nullableDispatcherSignatureUpdateRequestDtoSignatureAdapter.toJson(writer,
                value_.signature)
        writer.endObject()
    }

    /**
     * 57 is 21 for the prefix, plus 35 for DispatcherSignatureUpdateRequestDto, plus 1.
     */
    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("DispatcherSignatureUpdateRequestDto").append(')')
            }
}
