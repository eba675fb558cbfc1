/*
 * Joins a parcel's source location fields with ", ", skipping null or empty ones; a null source
 * gives null.
 */
package com.fenratro.mobile.shared.extensions

import com.fenratro.core.model.Parcel

fun Parcel.formatAddress(): String? = source?.let { location ->
    listOf(
        location.building,
        location.number,
        location.street,
        location.city,
        location.zip,
        location.country
    )
        .filterNot { it.isNullOrEmpty() }
        .joinToString(separator = ", ")
}
