/*
 * Declares one Compose font family from three bundled font resources, keyed by weight, so each
 * text style picks its file through the weight it asks for.
 */
@file:JvmName("FontsKt")

package com.fenratro.design.foundation.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.fenratro.mobile.R

/**
 * A weight with no exact entry here, such as Medium, is resolved by Compose's font matching among
 * these three.
 */
val fontFamily = FontFamily(
    Font(
        R.font.source_sans_pro,
        weight = FontWeight.Normal,
    ),
    Font(
        R.font.source_sans_pro_semibold,
        weight = FontWeight.SemiBold,
    ),
    Font(
        R.font.source_sans_pro_bold,
        weight = FontWeight.Bold,
    ),
)
