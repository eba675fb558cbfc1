package com.fenratro.design.component.atom

/**
 * Regular keeps the caller's size; Medium makes the button a 56dp square.
 */
enum class IconButtonSize {
    Regular,
    Medium,
}
