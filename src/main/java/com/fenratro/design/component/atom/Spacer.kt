package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

/**
 * Horizontal gap of [size] dp between the items of a row.
 */
@Composable
fun FenratroSpacer(size: Int) {
    Spacer(modifier = Modifier.width(size.dp))
}
