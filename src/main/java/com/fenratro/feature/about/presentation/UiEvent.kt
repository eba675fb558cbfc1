/*
 * Lists the user actions the screen reports to the view model; BackTapped is the only one.
 */
package com.fenratro.feature.about.presentation

sealed interface UiEvent {
    data object BackTapped : UiEvent
}
