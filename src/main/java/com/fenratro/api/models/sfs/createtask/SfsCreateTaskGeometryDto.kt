package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Equality and hash use the type and the geometry contents, compared element by element because
 * arrays otherwise compare by identity.
 */
@JsonClass(generateAdapter = true)
data class SfsCreateTaskGeometryDto(
    val geometry: Array<Double>,
    val type: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SfsCreateTaskGeometryDto

        if (type != other.type) return false
        if (!geometry.contentEquals(other.geometry)) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * (type?.hashCode() ?: 0) + geometry.contentHashCode()
    }
}
