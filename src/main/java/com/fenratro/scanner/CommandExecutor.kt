/*
 * Marker interface with no members; the scanner provider resolves its executor through it.
 */
package com.fenratro.scanner

interface CommandExecutor
