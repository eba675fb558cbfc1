package com.solvidor.clientcore.core.api.models

/**
 * Field conversations are sorted by, used with [PresentingOrder]; sent as its query value.
 */
enum class OrderBy(private val value: String) {
    CUSTOM_SORT_KEY("custom_sort_key");

    override fun toString(): String = value
}
