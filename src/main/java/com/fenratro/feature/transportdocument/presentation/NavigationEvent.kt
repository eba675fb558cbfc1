/*
 * Declares the two navigation requests the screen can emit: going back, or opening a document at a
 * URL.
 */
package com.fenratro.feature.transportdocument.presentation

sealed interface NavigationEvent {
    data object Back : NavigationEvent
    data class ViewDocument(val documentUrl: String) : NavigationEvent
}
