/*
 * Closed set of validation errors that a form field can show.
 */
package com.fenratro.shared.metadata.presentation

sealed interface UiFieldError {
    data object Required : UiFieldError
    /**
     * The nullable bounds mirror the Number field's min and max.
     */
    data class OutOfRange(val min: Long?, val max: Long?) : UiFieldError
    data object NotANumber : UiFieldError
    data object PatternMismatch : UiFieldError
}
