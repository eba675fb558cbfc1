/*
 * Holds optional next and previous page links; each defaults to null when absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class PageNavigationLinks(
    val next: PageNavigationLink? = null,
    val prev: PageNavigationLink? = null
) {
    @Serializable
    data class PageNavigationLink(val href: String)
}
