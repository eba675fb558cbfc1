package com.fenratro.design.component.organism

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without a provider, dialogs open as platform windows. Changing the provided value recomposes the
 * whole subtree.
 */
public val LocalDialogPresentation = staticCompositionLocalOf<DialogPresentation> { DialogPresentation.Window }

/**
 * Window opens dialogs and sheets as platform windows; Overlay draws them in place over the
 * content.
 */
enum class DialogPresentation {
    Window,
    Overlay,
}
