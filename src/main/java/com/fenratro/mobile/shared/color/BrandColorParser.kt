/*
 * Provides a table from lowercase color names to opaque Compose colors, used as the fallback when
 * a brand color string is neither hex nor rgb notation.
 */
package com.fenratro.mobile.shared.color

import androidx.compose.ui.graphics.Color

/**
 * Keys must stay lowercase because PlatformBrandingSource lowercases input before lookup; aliases
 * such as gray and grey map to identical values.
 */
val namedColors: Map<String, Color> = mapOf(
    "black" to Color(0xFF000000),
    "white" to Color(0xFFFFFFFF),
    "red" to Color(0xFFFF0000),
    "green" to Color(0xFF00FF00),
    "blue" to Color(0xFF0000FF),
    "yellow" to Color(0xFFFFFF00),
    "cyan" to Color(0xFF00FFFF),
    "magenta" to Color(0xFFFF00FF),
    "aqua" to Color(0xFF00FFFF),
    "fuchsia" to Color(0xFFFF00FF),
    "lime" to Color(0xFF00FF00),
    "maroon" to Color(0xFF800000),
    "navy" to Color(0xFF000080),
    "olive" to Color(0xFF808000),
    "purple" to Color(0xFF800080),
    "silver" to Color(0xFFC0C0C0),
    "teal" to Color(0xFF008080),
    "gray" to Color(0xFF888888),
    "grey" to Color(0xFF888888),
    "darkgray" to Color(0xFF444444),
    "darkgrey" to Color(0xFF444444),
    "lightgray" to Color(0xFFCCCCCC),
    "lightgrey" to Color(0xFFCCCCCC)
)
