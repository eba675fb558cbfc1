/*
 * Holds two flags, start and end, used as RoundRequires.scanHub.
 */
package com.fenratro.core.model

data class RoundRequiresScanHub(
    val start: Boolean,
    val end: Boolean
)
