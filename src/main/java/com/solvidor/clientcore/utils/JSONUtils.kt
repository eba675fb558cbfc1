/*
 * Turns plain Kotlin values, arrays, lists and maps into kotlinx JsonElement trees, recursing
 * through nested collections.
 */
package com.solvidor.clientcore.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal fun Iterable<*>.toJsonArray() = JsonArray(map { it.toJsonElement() })
/**
 * Keys become strings through toString, so keys that print alike overwrite each other.
 */
internal fun Map<*, *>.toJsonObject() = JsonObject(mapKeys { it.key.toString() }.mapValues { it.value.toJsonElement() })
internal fun Array<*>.toJsonArray() = JsonArray(map { it.toJsonElement() })

/**
 * Values matching no branch, such as null or a Set, become JsonNull; a JsonArray or JsonObject is
 * caught by the List or Map branch and rebuilt element by element.
 */
internal fun Any?.toJsonElement(): JsonElement = when (this) {
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Array<*> -> toJsonArray()
    is List<*> -> toJsonArray()
    is Map<*, *> -> toJsonObject()
    is JsonElement -> this
    is Serializable ->
        Json.encodeToJsonElement<Serializable>(this)

    else -> JsonNull
}
