/*
 * A hub's id and name, with an optional location and contact list.
 */
package com.fenratro.core.model

data class Hub(
    val id: String,
    val name: String,
    val location: Location?,
    val contacts: List<HubContact>?
)
