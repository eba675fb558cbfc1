/*
 * Renders a QR module matrix onto a Canvas: it paints a white background first, then a black
 * square for each set module, and exposes the caller's description to accessibility services.
 */
package com.fenratro.feature.transportdocument.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.fenratro.feature.transportdocument.presentation.UiQrCodeModules

/**
 * Draws a [UiQrCodeModules] matrix on a white background, each set module as a square.
 */
@Composable
internal fun QrCode(
    modules: UiQrCodeModules,
    contentDescription: String,
    modifier: Modifier,
) {
    Canvas(
        modifier = modifier
            .background(color = Color.White, shape = RectangleShape)
            .semantics { this.contentDescription = contentDescription },
    ) {
        // Module side comes from width only, so a non-square canvas would distort the rows; for
        // example, width 250 px and size 25 give 10 px modules.
        val moduleSize = size.width / modules.size
        repeat(modules.size) { row ->
            repeat(modules.size) { column ->
                if (modules.modules[row * modules.size + column]) {
                    // The grid is row-major: in a 25-wide grid, row 2, column 3 is index 53, drawn
                    // at (30, 20) with 10 px modules.
                    drawRect(
                        color = Color.Black,
                        topLeft = Offset(column * moduleSize, row * moduleSize),
                        size = Size(moduleSize, moduleSize),
                    )
                }
            }
        }
    }
}
