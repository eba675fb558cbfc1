package com.fenratro.design.component.organism

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without a provider, dialogs open as platform windows. Changing the provided value recomposes the
 * whole subtree.
 */
public val LocalDialogPresentation = staticCompositionLocalOf<DialogPresentation> { DialogPresentation.Dialog }
