package com.fenratro.design.component.atom

/**
 * Container of a Button: filled, outlined (tone or neutral border) or plain text.
 */
enum class ButtonStyle {
    Filled,
    Outlined,
    OutlinedNeutral,
    Plain,
}
