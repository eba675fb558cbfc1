/*
 * Immutable id and ip string pair, compared by value.
 */
package com.fenratro.core.model.sfs

data class SfsPrinter(
    val id: String,
    val ip: String
)
