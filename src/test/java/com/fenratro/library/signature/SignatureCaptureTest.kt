/*
 * Signs a PadView under Robolectric's native graphics and checks DefaultSignatureController. A
 * stroke drawn with touch events makes its state SIGNED, with a bitmap that PngSignatureEncoder
 * turns into a PNG of the pad's size. Clearing the pad sets the state to EMPTY and the bitmap to
 * null. Each test cancels its own scope at the end.
 */
package com.fenratro.library.signature

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.fenratro.library.signature.controller.DefaultSignatureController
import com.fenratro.library.signature.controller.PngSignatureEncoder
import com.fenratro.library.signature.ui.PadView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The pad needs no app start, so the plain Application stands in for FenratroApp.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureCaptureTest {

    /**
     * Lays the pad out at 300 x 120 inside a parent before attaching the controller, then feeds
     * one down, move, move, up stroke at 20 ms steps; the decoded PNG's 300 x 120 comes from this
     * layout.
     */
    private fun signedPad(controller: DefaultSignatureController): PadView {
        val context = RuntimeEnvironment.getApplication()
        val pad = PadView(context, null)
        FrameLayout(context).addView(pad)
        pad.layout(0, 0, 300, 120)
        controller.attach(pad)
        val t = SystemClock.uptimeMillis()
        // Every point lies inside the 300 x 120 bounds, and all four events share downTime t, so
        // they form a single gesture.
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 60f, 0))
        pad.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120f, 30f, 0))
        pad.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 250f, 90f, 0))
        pad.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 250f, 90f, 0))
        return pad
    }

    @Test
    fun signingThePadGivesAPng() = runBlocking {
        // Unconfined runs the controller's coroutines on the test thread right away, so state
        // reflects the stroke as soon as signedPad returns.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        val controller = DefaultSignatureController(scope)
        signedPad(controller)

        assertEquals(SignatureState.SIGNED, controller.state.value)
        val png = PngSignatureEncoder.encode(controller.bitmap!!, Color.BLACK, Color.WHITE)

        // 0x89 followed by the letters PNG are the first four bytes of the standard PNG signature.
        val magic = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        assertArrayEquals(magic, png.copyOf(4))
        val decoded = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(300, decoded.width)
        assertEquals(120, decoded.height)
        scope.cancel()
    }

    @Test
    fun clearingThePadDropsTheSignature() {
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        val controller = DefaultSignatureController(scope)
        signedPad(controller).clear()

        assertEquals(SignatureState.EMPTY, controller.state.value)
        assertNull(controller.bitmap)
        scope.cancel()
    }
}
