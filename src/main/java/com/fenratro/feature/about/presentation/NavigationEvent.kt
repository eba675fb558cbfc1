/*
 * Lists the one-shot navigation requests the view model sends; Back is the only one.
 */
package com.fenratro.feature.about.presentation

sealed interface NavigationEvent {
    data object Back : NavigationEvent
}
