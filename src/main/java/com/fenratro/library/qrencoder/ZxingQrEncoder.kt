/*
 * Turns a string into a QrMatrix using the ZXing encoder, with error correction level L and UTF-8
 * text. It copies ZXing's byte grid into booleans, where only a cell value of 1 becomes true.
 */
package com.fenratro.library.qrencoder

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

public class ZxingQrEncoder : QrEncoder {

    /**
     * Encodes with error correction level L. An encoding failure throws WriterException.
     */
    override fun encode(content: String): QrMatrix? =
        Encoder.encode(content, ErrorCorrectionLevel.L, hints).matrix?.let { byteMatrix ->
            val size = byteMatrix.width
            // The index runs row by row: with size 21, index 22 gives x = 22 % 21 = 1 and y = 22 /
            // 21 = 1.
            QrMatrix(
                BooleanArray(size * size) { index ->
                    byteMatrix.get(index % size, index / size).toInt() == 1
                },
                size,
            )
        }

    public companion object {
        /**
         * Passed on every encode so that non-ASCII content is written as UTF-8 bytes.
         */
        internal val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
    }

}
