package com.fenratro.feature.recipientidentification.domain.model

/**
 * Why the identification was skipped; the repository maps it by declaration order onto the API
 * skip reasons.
 */
enum class IdentificationSkipReason {
    QR_NOT_RECEIVED,
    NO_PHONE,
    NO_NETWORK,
    QR_UNREADABLE,
    QR_INVALID,
    OTHER_PERSON,
    MESSAGE_NOT_FOUND,
    DRIVER_DEVICE_ISSUE,
}
