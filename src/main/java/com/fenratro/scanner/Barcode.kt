/*
 * A scanned barcode as type and value, compared by both fields.
 */
package com.fenratro.scanner

data class Barcode(val type: String, val value: String)
