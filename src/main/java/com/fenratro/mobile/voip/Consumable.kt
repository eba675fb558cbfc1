/*
 * Pairs a view-model event with a mutable consumed flag. Equality and hash cover both, so setting
 * consumed changes how instances compare.
 */
package com.fenratro.mobile.voip

class Consumable<T>(val content: VoIPViewModel.Event) {
    var consumed: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Consumable<*>
        return content == other.content && consumed == other.consumed
    }

    override fun hashCode(): Int {
        return content.hashCode() * 31 + consumed.hashCode()
    }
}
