package com.fenratro.design.component.atom

/**
 * Color role of a Button.
 */
enum class ButtonTone {
    Brand,
    Neutral,
    Positive,
    Negative,
}
