/*
 * The three states for whether a round may start: too late, open, or not yet.
 */
package com.fenratro.core.model

enum class RoundStartWindow {
    TOO_LATE, OPEN, NOT_YET
}
