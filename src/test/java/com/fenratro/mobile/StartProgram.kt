package com.fenratro.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * The start of the program (README): the real FenratroApp and the launcher HomeActivity under
 * Robolectric, against the backend stand-in on loopback. After the start and after each step of
 * -Dsteps ("tap:<id name or text>;type:<id name or hint>=<text>;back") it prints the visible texts and
 * writes target/start/step-N.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun start() {
        val screen = AppScreen(backend.baseUrl)
        show(screen, 0)
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            println("== step ${i + 1}: $step")
            screen.perform(step)
            show(screen, i + 1)
        }
    }

    private fun show(screen: AppScreen, n: Int) {
        val root = screen.root()
        println("== screen $n: ${screen.startedActivity?.javaClass?.simpleName ?: screen.fragment.javaClass.simpleName}")
        screen.visibleTexts().forEach { println("  $it") }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The open pop-ups (a drop-down's list), each where it lies over the window.
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        screen.popups().forEach { popup ->
            val at = IntArray(2).also { popup.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate((at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat())
            popup.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start/step-$n.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot ${file.path}]")
    }
}
