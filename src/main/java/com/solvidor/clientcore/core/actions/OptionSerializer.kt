/*
 * Serializes Option values by handing the wrapped value to its own serializer and reusing that
 * serializer's descriptor.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.Option
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class OptionSerializer<T>(
    private val valueSerializer: KSerializer<T>
) : KSerializer<Option<T>> {

    /**
     * Reusing the value's descriptor makes an Option look like a bare T in the schema.
     */
    override val descriptor: SerialDescriptor =
        valueSerializer.descriptor

    /**
     * Decoding always wraps the read value in Some.
     */
    override fun deserialize(decoder: Decoder): Option<T> =
        Option.Some(decoder.decodeSerializableValue(valueSerializer))

    // Absent values (anything other than Some) are not written at all
    override fun serialize(encoder: Encoder, value: Option<T>) {
        if (value is Option.Some) {
            encoder.encodeSerializableValue(valueSerializer, value.value)
        }
    }
}
