package com.fenratro.shared.contactless.presentation

/**
 * The step of the QR screen: the intro, the running scanner, or an accepted code.
 */
enum class UiQrStage {
    INTRO,
    SCANNING,
    ACCEPTED,
}
