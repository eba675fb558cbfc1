package com.solvidor.clientcore.core.api.models

/**
 * Paging query parameters shared by the list calls.
 */
interface GetPageParameters {
    val order: PresentingOrder?
    val pageSize: Int?
    val cursor: String?
}
