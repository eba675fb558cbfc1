package com.fenratro.library.qrencoder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZxingQrEncoderTest {

    @Test
    fun encodesAUrlAsASquareMatrixWithFinderPatterns() {
        val matrix = ZxingQrEncoder().encode("https://td.example/42")!!

        // Version 2 (25 modules) is the smallest that holds this URL at level L.
        assertEquals(25, matrix.size)
        assertEquals(25 * 25, matrix.modules.size)
        val at = { x: Int, y: Int -> matrix.modules[y * matrix.size + x] }
        // The three finder patterns: dark outer ring, light ring, dark centre.
        for ((ox, oy) in listOf(0 to 0, matrix.size - 7 to 0, 0 to matrix.size - 7)) {
            assertTrue(at(ox, oy))
            assertFalse(at(ox + 1, oy + 1))
            assertTrue(at(ox + 3, oy + 3))
        }
    }
}
