/*
 * Serializable sender member where only id is required; name and display_name default to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class FromMember(
    val id: String,
    val name: String? = null,
    val display_name: String? = null,
)
