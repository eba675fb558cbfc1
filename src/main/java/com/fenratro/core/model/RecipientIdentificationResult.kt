/*
 * Carries only whether the recipient identification was forced.
 */
package com.fenratro.core.model

data class RecipientIdentificationResult(val forced: Boolean)
