/*
 * One-off navigation requests: go back, or navigate to coordinates.
 */
package com.fenratro.feature.charging.presentation

sealed interface NavigationEvent {
    data object Back : NavigationEvent
    data class OpenNavigation(val coordinates: UiCoordinates) : NavigationEvent

}
