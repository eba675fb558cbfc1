/*
 * Serializes or parses a JSON object that holds a single url string.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class UrlObject(val url: String)
