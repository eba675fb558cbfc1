/*
 * One-shot navigation signal; Identified is sent after an identification is saved.
 */
package com.fenratro.feature.recipientidentification.presentation

sealed interface NavigationEvent {
    data object Identified : NavigationEvent
}
