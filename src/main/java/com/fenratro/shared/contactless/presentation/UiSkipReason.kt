package com.fenratro.shared.contactless.presentation

/**
 * Why the driver skips the QR step. The list shows the entries in this order, and their labels
 * are matched by ordinal.
 */
enum class UiSkipReason {
    QR_NOT_RECEIVED,
    NO_PHONE,
    NO_NETWORK,
    QR_UNREADABLE,
    QR_INVALID,
    OTHER_PERSON,
    MESSAGE_NOT_FOUND,
    DRIVER_DEVICE_ISSUE,
}
