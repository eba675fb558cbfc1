package com.fenratro.feature.recipientidentification.domain.model

/**
 * How the recipient was identified; the repository maps it by declaration order (PIN, QR).
 */
enum class IdentificationMethod {
    PIN,
    QR,
}
