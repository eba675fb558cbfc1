package com.fenratro.shared.contactless.domain.model

/**
 * Which of the parcel's codes a scanned QR code is checked against.
 */
enum class CodePurpose {
    DELIVERY,
    IDENTIFICATION,
}
