package com.fenratro.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog

/**
 * Steps on the Compose screens a fragment hosts (the build has no Compose test rule): their merged semantics, read
 * from the shown fragment's view and the open dialogs, and the actions a tap or typing runs.
 */
fun composeNodes(screen: AppScreen, topmostOnly: Boolean = false): List<SemanticsNode> {
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    val views = listOf(screen.fragment.requireView()) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    // A finger reaches only the topmost window: an open dialog, else the fragment.
    val reached = if (topmostOnly) views.takeLast(1) else views
    // The host draws no frames, and Compose measures a changed layout (a pager's pages, a dialog) when it draws.
    return reached.flatMap(::roots).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}

fun composeTexts(screen: AppScreen): List<String> =
    composeNodes(screen).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

/** What a tap on the Compose button labelled [label] in the topmost window runs (its click action). */
fun composeTap(screen: AppScreen, label: String) {
    composeButton(screen, label).config[SemanticsActions.OnClick].action!!()
    screen.settle()
}

/** The clickable Compose node labelled [label] of the topmost window. */
fun composeButton(screen: AppScreen, label: String): SemanticsNode =
    composeNodes(screen, topmostOnly = true).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
        n.config.getOrNull(SemanticsActions.OnClick) != null }

/** Types [text] into the first Compose text field of the topmost window. */
fun composeType(screen: AppScreen, text: String) {
    composeNodes(screen, topmostOnly = true).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    screen.settle()
}
