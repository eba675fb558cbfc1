package com.fenratro.library.qrencoder

import com.google.zxing.EncodeHintType

public class ZxingQrEncoder : QrEncoder {

    public companion object {
        /**
         * Makes ZXing encode text as UTF-8 rather than ISO-8859-1.
         */
        internal val encodeHints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
    }

}
