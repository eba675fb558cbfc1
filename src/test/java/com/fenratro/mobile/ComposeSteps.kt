package com.fenratro.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * Steps on the Compose screens of a window (the build has no Compose test rule): their merged semantics, as a user
 * reads them, and the actions a tap or typing runs (AppScreen's steps where no view has the step's text).
 */
fun composeNodes(window: View): List<SemanticsNode> {
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)
    // The host draws no frames, and Compose measures a changed layout (a pager's pages, a dialog) when it draws.
    return roots(window).onEach { it.measureAndLayoutForTest() }.flatMap { tree(it.semanticsOwner.rootSemanticsNode) }
}

private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts the Compose screens in [window] show (a field's typed text among them), in their reading order. */
fun composeTexts(window: View): List<String> = composeNodes(window).flatMap { node ->
    texts(node) + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() })
}

/** Checks that a user reaches [node] of [window]: enabled, and lying on the window. */
private fun reach(window: View, node: SemanticsNode, name: String) {
    check(SemanticsProperties.Disabled !in node.config) { "'$name' is disabled" }
    val bounds = node.boundsInWindow
    check(!bounds.isEmpty && bounds.center.x < window.width && bounds.center.y < window.height) { "'$name' lies off the screen at $bounds" }
}

/**
 * A tap on the Compose node labelled [label] (else an icon described so) of the first of [windows] that has one (its
 * click); false where none has.
 */
fun composeTap(screen: AppScreen, windows: List<View>, label: String): Boolean {
    val (window, node) = windows.firstNotNullOfOrNull { window ->
        val clickable = composeNodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        (clickable.lastOrNull { label in texts(it) } ?: clickable.lastOrNull { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
            ?.let { window to it }
    } ?: return false
    reach(window, node, label)
    node.config[SemanticsActions.OnClick].action!!()
    screen.settle()
    return true
}

/** Typing into the Compose text field of [window] named [name]: its label or placeholder, else the text over it (a question, a dialog's title). */
fun composeType(screen: AppScreen, window: View, name: String, text: String) {
    val nodes = composeNodes(window)
    val at = nodes.indexOfFirst { name in texts(it) }
    check(at >= 0) { "No view with id, hint or label and no text '$name' on the screen" }
    val field = nodes.drop(at).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("No text field at or after '$name'")
    reach(window, field, name)
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    screen.settle()
}
