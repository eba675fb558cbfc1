/*
 * Remembers the last delivered code for one scan method and when it was last seen.
 */
package com.fenratro.library.scanner.controller

internal class DuplicateFilter(val windowMillis: Long) {
    /**
     * Starts null, so the first code offered never counts as a duplicate.
     */
    var lastCode: String? = null
    var lastTime: Long = 0L
}
