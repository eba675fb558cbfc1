/*
 * Converts DispatcherSignatureUpdateRequestDtoSignature to and from a JSON object with three
 * nullable string keys: dispatcher, fileName and data. fromJson uses a bit mask to record which
 * keys it saw. It then either calls the constructor directly or calls the Kotlin defaults
 * constructor through a cached reflective lookup. toJson always writes all three keys in fixed
 * order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispatcherSignatureUpdateRequestDtoSignatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DispatcherSignatureUpdateRequestDtoSignature>() {
    /**
     * The index of each name in this list is what selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dispatcher", "fileName", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dispatcher")

    @Volatile
    private var constructorRef: Constructor<DispatcherSignatureUpdateRequestDtoSignature>? = null

    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("DispatcherSignatureUpdateRequestDtoSignature").append(')')
        }

    override fun fromJson(reader: JsonReader): DispatcherSignatureUpdateRequestDtoSignature {
        var dispatcher: String? = null
        var fileName: String? = null
        var data: String? = null
        // All bits start set and each key that is read clears its own bit, so any bit still set
        // marks a parameter that should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dispatcher = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the field becomes null rather
                    // than its default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. If only fileName
        // came in, mask0 is 0xfffffffd, this test fails and the defaults constructor fills
        // dispatcher and data.
        if (mask0 == 0xfffffff8.toInt()) {
            return DispatcherSignatureUpdateRequestDtoSignature(
                dispatcher = dispatcher,
                fileName = fileName,
                data = data,
            )
        } else {
            // The constructor lookup is cached in the volatile field, so after the first miss
            // later calls skip getDeclaredConstructor; two threads racing here may each perform
            // the lookup and store the result.
            val localConstructor: Constructor<DispatcherSignatureUpdateRequestDtoSignature> =
                this.constructorRef ?:
                    DispatcherSignatureUpdateRequestDtoSignature::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(dispatcher, fileName, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispatcherSignatureUpdateRequestDtoSignature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dispatcher")
        nullableStringAdapter.toJson(writer, value_.dispatcher)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
