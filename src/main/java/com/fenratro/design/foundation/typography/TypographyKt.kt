/*
 * Builds the app's text styles: a helper fills a TextStyle from size, line height and weight on
 * the shared font family, and the typography value applies it once per role of Typography.
 */
@file:JvmName("TypographyKt")

package com.fenratro.design.foundation.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Centre alignment with Trim.None spreads the spare line height evenly above and below the glyphs
 * on every line, first and last included; a 16.sp body in a 24.sp line gets its extra space split
 * between top and bottom.
 */
fun createTextStyle(size: TextUnit, height: TextUnit, fontWeight: FontWeight) = TextStyle(
    fontFamily = fontFamily,
    fontSize = size,
    fontWeight = fontWeight,
    lineHeight = height,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Action, title and body share 16.sp on 24.sp and differ only by weight; label keeps the same 1.5
 * height ratio at 12.sp on 18.sp, while headline uses 1.4.
 */
val typography = Typography(
    headline = createTextStyle(
        size = 20.sp,
        height = 28.sp,
        fontWeight = FontWeight.Bold
    ),
    action = createTextStyle(
        size = 16.sp,
        height = 24.sp,
        fontWeight = FontWeight.Bold
    ),
    title = createTextStyle(
        size = 16.sp,
        height = 24.sp,
        fontWeight = FontWeight.SemiBold
    ),
    body = createTextStyle(
        size = 16.sp,
        height = 24.sp,
        fontWeight = FontWeight.Normal
    ),
    label = createTextStyle(
        size = 12.sp,
        height = 18.sp,
        fontWeight = FontWeight.Normal
    )
)
