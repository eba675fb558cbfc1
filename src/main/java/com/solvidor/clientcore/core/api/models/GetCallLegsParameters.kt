package com.solvidor.clientcore.core.api.models

/**
 * POJO for encapsulating query parameters for fetching call legs.
 *
 * @property order The order in which to present the call legs.
 *
 * @property cursor If you need to get multiple pages of results, the cursor pointing to the desired page.
 *
 * @property pageSize The number of results per page.
 */
data class GetCallLegsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
) : GetPageParameters
