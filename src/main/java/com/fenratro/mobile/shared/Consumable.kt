/*
 * Wraps a value that can be taken out once, so that a one-off event is handled a single time.
 * equals and hashCode include the consumed flag, so a consumed wrapper differs from an unconsumed
 * one holding the same value.
 */
package com.fenratro.mobile.shared

open class Consumable<T>(val value: T?) {

    var consumed = false

    /**
     * Returns null both after the first call and when value itself is null.
     */
    fun consume(): T? {
        if (consumed) {
            return null
        }
        consumed = true
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Consumable<*>
        if (value != other.value) return false
        if (consumed != other.consumed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }
}
