/*
 * Shows an indeterminate circular spinner with Material 3 default styling, sized and placed only
 * by the given modifier.
 */
package com.fenratro.design.component.atom

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
