package com.fenratro.shared.contactless.presentation

/**
 * What the QR screen is opened for: confirming a delivery or identifying the recipient.
 */
enum class UiCodePurpose {
    DELIVERY,
    IDENTIFICATION,
}
