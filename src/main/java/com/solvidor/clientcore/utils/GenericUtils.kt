/*
 * Helpers that read one query parameter from a URL-like string and mask token values in header and
 * property maps before they are printed.
 */
package com.solvidor.clientcore.utils

internal fun String.getQueryParameter(parameter: String): String? {
    // With no question mark the whole string is scanned, and a part with several equals signs is
    // skipped; "k" in "a?k=1&k=2" returns the first, "1".
    for (part in substringAfter("?", this).split("&")) {
        with(part.split("=")) {
            if (size == 2 && get(0) == parameter) return get(1)
        }
    }
    return null
}

fun Map<String, String>.maskAuthHeader(): Map<String, String> {
    return mapValues { (key, value) ->
        if (key == "Authorization" && value.startsWith("bearer ", true)) "Bearer <token>" else value
    }
}

internal fun Map<String, String>.maskTokenProperty(): Map<String, String> {
    // The literal string "null" is left unmasked.
    return mapValues { (key, value) -> if (key == "token" && value != "null") "<token>" else value }
}

internal fun Any.toMaskedString(properties: Map<String, String>): String {
    return "${this::class.simpleName}(${properties.maskTokenProperty().map { (k, v) -> "$k=$v" }.joinToString(", ")})"
}
