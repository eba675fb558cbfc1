/*
 * Converts TransportDocumentGenerationAcceptedDto to and from a JSON object whose senders key
 * holds an array. The array is decoded element by element through a
 * List<AcceptedTransportDocumentDto> adapter built with Types.newParameterizedType. fromJson
 * records in a mask whether senders appeared. If it did, the plain constructor runs; otherwise a
 * cached reflective defaults constructor applies the empty-list default. toJson writes the single
 * key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransportDocumentGenerationAcceptedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransportDocumentGenerationAcceptedDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("senders")

    private val listOfAcceptedTransportDocumentDtoAdapter: JsonAdapter<List<AcceptedTransportDocumentDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AcceptedTransportDocumentDto::class.java), emptySet(), "senders")

    @Volatile
    private var constructorRef: Constructor<TransportDocumentGenerationAcceptedDto>? = null

    override fun fromJson(reader: JsonReader): TransportDocumentGenerationAcceptedDto {
        var senders: List<AcceptedTransportDocumentDto>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A senders key with a null value throws unexpectedNull; only an absent key
                    // falls back to the empty list.
                    senders = listOfAcceptedTransportDocumentDtoAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("senders", "senders", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            // The !! holds because bit 0 is cleared only after a non-null list was assigned, which
            // gives mask -2.
            TransportDocumentGenerationAcceptedDto(senders = senders!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransportDocumentGenerationAcceptedDto> = constructorRef
                ?: TransportDocumentGenerationAcceptedDto::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // With mask -1 the senders argument is null and ignored, and the constructor
            // substitutes emptyList().
            localConstructor.newInstance(senders, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TransportDocumentGenerationAcceptedDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senders")
        listOfAcceptedTransportDocumentDtoAdapter.toJson(writer, value.senders)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransportDocumentGenerationAcceptedDto)"
}
