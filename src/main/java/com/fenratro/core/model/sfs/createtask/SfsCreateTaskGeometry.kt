/*
 * Serializable geometry with an optional type and a coordinate array, with equality overridden so
 * that arrays compare by content rather than by identity.
 */
package com.fenratro.core.model.sfs.createtask

import java.io.Serializable

data class SfsCreateTaskGeometry(
    val type: String?,
    val geometry: Array<Double>
) : Serializable {

    // Equality only considers the coordinates, compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SfsCreateTaskGeometry
        return geometry.contentEquals(other.geometry)
    }

    /**
     * A content hash keeps equal instances consistent with equals.
     */
    override fun hashCode(): Int = geometry.contentHashCode()
}
