/*
 * Keeps the client core's release version string as an internal constant.
 */
package com.solvidor.clientcore

internal object BuildKonfig {
    val releaseVersion: String = "2.1.3-dev"
}
