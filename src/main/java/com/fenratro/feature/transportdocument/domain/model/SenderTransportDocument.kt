package com.fenratro.feature.transportdocument.domain.model

/**
 * The transport document for one sender. [senderName] is the display label and may be null.
 */
data class SenderTransportDocument(
    val senderId: String,
    val senderName: String?,
    val documentUrl: String,
)
