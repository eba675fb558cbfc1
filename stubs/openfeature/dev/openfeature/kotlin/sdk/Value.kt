// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** A typed attribute value of an evaluation context. */
sealed class Value {
    data class String(val value: kotlin.String) : Value()
    data class Boolean(val value: kotlin.Boolean) : Value()
    data class Integer(val value: Int) : Value()

    fun asString(): kotlin.String? = (this as? String)?.value
    fun asBoolean(): kotlin.Boolean? = (this as? Boolean)?.value
}
