/*
 * Holds a round's flags for a required dispatcher signature and hub start and end scans.
 */
package com.fenratro.storage.entities

data class RoundRequiresEntity(
    @JvmField val dispatcherSignature: Boolean,
    @JvmField val scanHubStart: Boolean,
    @JvmField val scanHubEnd: Boolean
)
