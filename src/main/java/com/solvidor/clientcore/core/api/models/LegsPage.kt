package com.solvidor.clientcore.core.api.models

/**
 * Represents a page of legs.
 *
 * @property legs The list of legs in the page.
 */
data class LegsPage(
    val legs: List<Leg>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
