/*
 * Wraps the adapter Moshi would otherwise choose for a type so that null values are written
 * instead of omitted. The factory strips SerializeNulls from the requested qualifiers, asks Moshi
 * for the next adapter with what remains, and applies serializeNulls to that adapter.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Only the presence of the SerializeNulls annotation triggers this factory.
 */
class AlwaysSerializeNullsFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    // Runs on every create call and fails fast if SerializeNulls is not meta-annotated as a
    // JsonQualifier, because Moshi only places qualifier annotations in this set.
    if (!SerializeNulls::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
      throw IllegalArgumentException("${SerializeNulls::class.java} is not a JsonQualifier.")
    }
    // Returning null tells Moshi that this factory does not handle the request, so Moshi tries the
    // next factory.
    val serializeNulls = annotations.firstOrNull { SerializeNulls::class.java == it.annotationClass.java } ?: return null
    // Delegate with the remaining qualifiers, without SerializeNulls
    val nextAnnotations = LinkedHashSet<Annotation>(annotations)
    nextAnnotations.remove(serializeNulls)
    // Passing this factory to nextAdapter makes Moshi look only at factories after it, so the
    // lookup cannot come back here and loop.
    return moshi.nextAdapter<Any>(this, type, Collections.unmodifiableSet(nextAnnotations)).serializeNulls()
  }
}
