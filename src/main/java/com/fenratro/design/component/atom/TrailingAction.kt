package com.fenratro.design.component.atom

/**
 * Describes the action shown at the trailing end of an input field.
 */
sealed class TrailingAction {
    /** No trailing action is shown. */
    data object None : TrailingAction()

    /** A clear action described by [contentDescription] for accessibility. */
    data class Clear(val contentDescription: String) : TrailingAction()
}
