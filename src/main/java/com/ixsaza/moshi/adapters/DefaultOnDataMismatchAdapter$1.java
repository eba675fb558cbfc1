/*
 * Moshi factory that wraps the adapter for one raw type in DefaultOnDataMismatchAdapter; other
 * types get null, so Moshi tries its next factory.
 */
package com.ixsaza.moshi.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

final class DefaultOnDataMismatchAdapter$1 implements JsonAdapter.Factory {
    public final Class rawType;
    public final Object defaultValue;

    public DefaultOnDataMismatchAdapter$1(Class rawType, Object defaultValue) {
        this.rawType = rawType;
        this.defaultValue = defaultValue;
    }

    @Override
    public final JsonAdapter<?> create(Type rType, Set<? extends Annotation> annotations, Moshi moshi) {
        if (Types.equals(this.rawType, rType)) {
            // nextAdapter skips this factory, so the delegate is the adapter Moshi would otherwise
            // use, and the wrapping does not recurse into itself.
            JsonAdapter delegate = moshi.nextAdapter(this, this.rawType, annotations);
            return new DefaultOnDataMismatchAdapter(delegate, this.defaultValue);
        } else {
            return null;
        }
    }
}
