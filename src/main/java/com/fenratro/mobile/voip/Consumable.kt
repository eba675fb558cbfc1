package com.fenratro.mobile.voip

internal class Consumable<T>(val event: VoIPViewModel.Event) {
    var consumed: Boolean = false

    /**
     * Equality includes the mutable consumed flag, so marking an instance consumed changes its
     * equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Consumable<*>
        return event == other.event && consumed == other.consumed
    }

    override fun hashCode(): Int {
        return event.hashCode() * 31 + consumed.hashCode()
    }
}
