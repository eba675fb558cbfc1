@file:JvmName("JsonUtilKt")

package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonReader

/**
 * Skips all remaining values, closing open objects and arrays, until the end of the document.
 */
fun JsonReader.skipToEndOfDocument() {
    // Each call skips the remaining siblings, then closes one enclosing container; recursion depth
    // equals nesting.
    while (hasNext()) skipValue()
    if (peek() == JsonReader.Token.END_OBJECT) endObject()
    if (peek() == JsonReader.Token.END_ARRAY) endArray()
    if (peek() != JsonReader.Token.END_DOCUMENT) skipToEndOfDocument()
}

/**
 * Skips the value at the reader's position, so reading goes on with the next one.
 */
fun JsonReader.skipJsonValue() = skipValue()
