/*
 * Pairs an integer count with a double total, both required.
 */
package com.fenratro.core.model

data class Rating(
    val count: Int,
    val total: Double
)
