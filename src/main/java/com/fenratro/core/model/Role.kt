package com.fenratro.core.model

import com.fenratro.api.models.Privilege

/**
 * privileges lists what the role may do.
 */
data class Role(
    val id: String,
    val name: String,
    val privileges: List<Privilege>,
)
