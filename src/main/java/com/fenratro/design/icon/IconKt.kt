/*
 * Draws a drawable resource as a Material 3 icon, loading it as a painter and tinting it with the
 * caller's colour or else the surrounding content colour.
 */
@file:JvmName("IconKt")

package com.fenratro.design.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
@JvmName("DrawIcon")
fun DrawIcon(
    iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    // A null contentDescription leaves the icon without an accessibility label.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
