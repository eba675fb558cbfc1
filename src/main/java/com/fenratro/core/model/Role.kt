package com.fenratro.core.model

/**
 * privileges is List<*>, so its elements are untyped and need casting.
 */
data class Role(
    val id: String,
    val name: String,
    val privileges: List<*>,
)
