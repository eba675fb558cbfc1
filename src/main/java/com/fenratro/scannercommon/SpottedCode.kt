/*
 * Pairs a read code's text with its format. As a data class, it compares both fields for equality.
 */
package com.fenratro.scannercommon

data class SpottedCode(
    val value: String,
    val format: CodeFormat
)
