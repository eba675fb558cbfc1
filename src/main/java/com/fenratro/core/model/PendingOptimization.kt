/*
 * Wraps a single identifier string so that instances compare, hash and print by that string alone.
 */
package com.fenratro.core.model

class PendingOptimization(
    val optimizationId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingOptimization) return false

        if (optimizationId != other.optimizationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Reusing the string's own hash keeps equal ids hashing alike.
        return optimizationId.hashCode()
    }

    override fun toString(): String {
        return "PendingOptimization(optimizationId=$optimizationId)"
    }

}
