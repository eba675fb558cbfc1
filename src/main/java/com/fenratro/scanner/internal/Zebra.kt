/*
 * Holds the "*" activity list used when binding the app's scanner profile.
 */
package com.fenratro.scanner.internal

object Zebra {
    val WILDCARD_ACTIVITIES = arrayOf("*")
}
