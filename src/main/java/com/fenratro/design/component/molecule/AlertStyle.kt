package com.fenratro.design.component.molecule

/**
 * Semantic style of an Alert; it picks the container color and the leading icon.
 */
enum class AlertStyle {
    Info,
    Alert,
    Warning,
}
