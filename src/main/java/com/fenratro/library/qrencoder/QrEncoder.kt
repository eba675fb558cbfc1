package com.fenratro.library.qrencoder

/**
 * ZxingQrEncoder implements this, so callers can depend on the interface.
 */
public interface QrEncoder {

}
