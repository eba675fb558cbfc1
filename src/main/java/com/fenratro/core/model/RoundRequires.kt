/*
 * Holds whether a dispatcher signature is needed, plus hub scan requirements.
 */
package com.fenratro.core.model

data class RoundRequires(
    val dispatcherSignature: Boolean,
    val scanHub: RoundRequiresScanHub
)
