package com.fenratro.feature.transportdocument.presentation

/**
 * Presentation-side document for one sender.
 */
data class UiSenderTransportDocument(
    val senderId: String,
    /**
     * Null when the sender's name is unknown; the UI then shows a localized "unknown sender" label.
     */
    val senderName: String?,
    val documentUrl: String,
    val qrCode: UiQrCodeModules?,
)
