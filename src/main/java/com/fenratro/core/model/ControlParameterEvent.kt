/*
 * Ties each event to a string value, such as round-completed.
 */
package com.fenratro.core.model

enum class ControlParameterEvent constructor(val value: String) {
    PREPARATION("preparation"),
    DELIVERY("delivery"),
    ROUND_COMPLETED("round-completed"),
}
