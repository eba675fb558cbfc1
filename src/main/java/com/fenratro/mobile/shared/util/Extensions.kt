/*
 * Builds a map without nullable types by dropping every entry whose key or value is null.
 */
package com.fenratro.mobile.shared.util

fun <K, V> Map<K?, V?>.toNonNullMap(): Map<K, V> {
    return entries.mapNotNull { (key, value) -> key?.let { k -> value?.let { v -> k to v } } }
        .toMap()
}
