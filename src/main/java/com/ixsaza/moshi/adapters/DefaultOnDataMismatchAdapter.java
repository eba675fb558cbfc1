/*
 * Decodes through a delegate adapter but substitutes a fixed default when the delegate rejects the
 * value with JsonDataException, while encoding passes straight to the delegate. createFactory
 * builds the factory that installs it for one type.
 */
package com.ixsaza.moshi.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class DefaultOnDataMismatchAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;
    public final Object defaultValue;

    public DefaultOnDataMismatchAdapter(JsonAdapter<T> delegate, Object defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    /**
     * The default is typed as an Enum, so the factory suits enum-typed values.
     */
    public static JsonAdapter.Factory createFactory(final Class<?> type,
                                                    final Enum defaultValue) {
        return new DefaultOnDataMismatchAdapter$1(type, defaultValue);
    }

    @Override
    public final T fromJson(JsonReader reader) throws IOException, JsonEncodingException {
        // Reading the whole value into a tree first consumes it from the reader even when decoding
        // fails, leaving the stream after the value; malformed JSON still throws here.
        Object jsonValue = reader.readJsonValue();

        try {
            return delegate.fromJsonValue(jsonValue);
        } catch (JsonDataException e) {
            // on data mismatch instead of throwing exception returns the default value
            return (T) defaultValue;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, T value) throws IOException {
        delegate.toJson(writer, value);
    }

    @Override
    public final String toString() {
        return delegate + ".defaultOnDatMisMatch(" + defaultValue + ")";
    }
}
