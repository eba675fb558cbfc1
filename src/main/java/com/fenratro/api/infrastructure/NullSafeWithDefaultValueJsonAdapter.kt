/*
 * Wraps another Moshi adapter so that a JSON null is consumed and replaced by defaultValue, while
 * every non-null token and every non-null value goes to the delegate unchanged.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * This kind of adapter will treat null values as defaultValue (nullable)
 */
internal class NullSafeWithDefaultValueJsonAdapter<T>(
    private val delegate: JsonAdapter<T>,
    private val defaultValue: T? = null,
) : JsonAdapter<T>() {
    /**
     * nextNull consumes the null token so the reader moves past it, and with no defaultValue given
     * the result is plain null.
     */
    override fun fromJson(reader: JsonReader) = if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<Any>()
        defaultValue ?: null
    } else {
        delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            delegate.toJson(writer, value)
        }
    }
}
