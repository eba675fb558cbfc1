/*
 * Enumerates four charging states as a plain enum with no behaviour.
 */
package com.fenratro.core.model

enum class ChargingState {
    PENDING,
    IN_PROGRESS,
    CHARGED,
    NOT_CHARGED
}
