package com.fenratro.shared.contactless.presentation

/**
 * The torch button: hidden when the camera has no torch, otherwise off or on.
 */
enum class UiTorch {
    UNAVAILABLE,
    OFF,
    ON,
}
