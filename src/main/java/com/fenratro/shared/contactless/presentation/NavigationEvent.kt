/*
 * Closed set of navigation outcomes; only Skipped carries data, the chosen skip reason.
 */
package com.fenratro.shared.contactless.presentation

sealed interface NavigationEvent {
    data object Back: NavigationEvent
    data object Confirmed: NavigationEvent
    data class Skipped(val reason: UiSkipReason): NavigationEvent
}
