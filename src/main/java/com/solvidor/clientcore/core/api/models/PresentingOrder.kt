package com.solvidor.clientcore.core.api.models

/**
 * Sort order of a page; sent as the constant's name.
 */
enum class PresentingOrder {
    ASC,
    DESC
}
