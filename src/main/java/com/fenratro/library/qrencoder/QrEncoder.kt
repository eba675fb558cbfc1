package com.fenratro.library.qrencoder

/**
 * ZxingQrEncoder implements this, so callers can depend on the interface.
 */
public interface QrEncoder {
    /**
     * The QR symbol for [content]; null when the encoder gives no matrix.
     */
    public fun encode(content: String): QrMatrix?
}
