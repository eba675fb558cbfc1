package com.fenratro.design.theme

import androidx.compose.runtime.Composable

import com.fenratro.design.foundation.Shapes
import com.fenratro.design.foundation.Spacing
import com.fenratro.design.foundation.color.Colors
import com.fenratro.design.foundation.typography.Typography

/**
 * The getters read composition locals, so they are only callable in composition and return the
 * nearest provided values.
 */
object FenratroTheme {
    val colors: Colors
        @Composable get() = LocalColors.current

    val shapes: Shapes
        @Composable get() = LocalShapes.current

    val spacing: Spacing
        @Composable get() = LocalSpacing.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}
