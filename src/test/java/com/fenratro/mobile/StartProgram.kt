package com.fenratro.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sharedModule
import com.fenratro.feature.transportdocument.data.di.transportDocumentModule
import com.fenratro.mobile.feature.HomeActivity
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/**
 * The start of the program (README): the real FenratroApp and the launcher HomeActivity under
 * Robolectric, against the backend stand-in on loopback. After the start and after each step of
 * -Dsteps ("tap:<id name or text>;type:<id name or hint>=<text>;back") it prints the visible texts and
 * writes target/start/step-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    private val backend = BackendStandIn.start(0)
    private lateinit var controller: ActivityController<HomeActivity>

    @After
    fun tearDown() = backend.stop()

    @Test
    fun start() {
        RuntimeEnvironment.getApplication() as FenratroApp
        pointAtStandIn(backend.baseUrl)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
        show(0)
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            println("== step ${i + 1}: $step")
            perform(step)
            settle()
            show(i + 1)
        }
    }

    /** What the environment switcher does: store the base URL, rebuild the network module, reload. */
    private fun pointAtStandIn(url: String) {
        GlobalContext.get().get<PreferenceManager>().baseUrl = url
        AppModules.init(url)
        loadKoinModules(sharedModule)
        loadKoinModules(transportDocumentModule())
    }

    private fun perform(step: String) {
        val root = currentRoot()
        when {
            step == "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
            step.startsWith("tap:") -> {
                val target = step.removePrefix("tap:")
                val view = findById(root, target) ?: findByText(root, target)
                    ?: error("No view with id or text '$target' on the screen")
                view.performClick()
            }
            step.startsWith("type:") -> {
                val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                val view = findById(root, id) ?: findByHint(root, id) ?: error("No view with id or hint '$id' on the screen")
                val edit = view as? EditText ?: findEditText(view) ?: error("View '$id' takes no text")
                edit.setText(text)
            }
            else -> error("Unknown step '$step' (tap:<id|text>, type:<id|hint>=<text>, back)")
        }
    }

    /** Lets the main looper and the app's background work (calls to the stand-in) run. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun currentRoot(): View {
        val dialog = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else controller.get().window.decorView
    }

    private fun show(n: Int) {
        val root = currentRoot()
        println("== screen $n: ${controller.get().javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/step-$n.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot ${file.path}]")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(
            view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" }
        )
        else -> emptyList()
    }

    private fun findById(root: View, name: String): View? {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        return if (id == 0) null else root.findViewById(id)
    }

    private fun findByText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> clickable(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself, or the nearest parent that takes clicks (a text inside a button row). */
    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /** A text field whose hint (or whose TextInputLayout's hint) is [hint]. */
    private fun findByHint(view: View, hint: String): View? = when {
        !view.isShown -> null
        view is TextInputLayout && view.hint?.toString() == hint -> view.editText
        view is EditText && view.hint?.toString() == hint -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByHint(view.getChildAt(it), hint) }
        else -> null
    }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
