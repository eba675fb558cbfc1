/*
 * Carries one page of members together with previous and next cursors required by Page.
 */
package com.solvidor.clientcore.core.api.models

data class MembersPage(
    val members: List<Member>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
