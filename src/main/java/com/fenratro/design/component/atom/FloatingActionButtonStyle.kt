package com.fenratro.design.component.atom

/**
 * Filled uses the brand colors with elevation; Translucent uses fixed palette colors, flat.
 */
enum class FloatingActionButtonStyle {
    Filled,
    Translucent,
}
