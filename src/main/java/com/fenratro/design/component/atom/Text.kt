/*
 * Wraps the Material 3 Text so callers get the theme body style by default, while color,
 * alignment, line limit and overflow pass straight through.
 */
package com.fenratro.design.component.atom

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.fenratro.design.theme.FenratroTheme

@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = FenratroTheme.typography.body,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Color.Unspecified lets the style's color decide the text color, or the Material content
    // color when the style's color is also unspecified.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}
