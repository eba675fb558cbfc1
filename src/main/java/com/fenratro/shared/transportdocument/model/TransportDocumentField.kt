package com.fenratro.shared.transportdocument.model

/**
 * A field the transport document still needs before it can be generated.
 */
enum class TransportDocumentField {
    SENDER_NAME,
    SENDER_ADDRESS,
    SENDER_VAT,
    CARRIER_NAME,
    CARRIER_ADDRESS,
    CARRIER_VAT,
    UNKNOWN,
}
