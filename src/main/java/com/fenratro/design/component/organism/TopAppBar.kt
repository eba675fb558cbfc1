/*
 * Wraps the Material 3 TopAppBar with brand colours and a fixed 56 dp height, and takes a plain
 * string title that it renders as Text.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenratro.design.theme.FenratroTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Container and scrolled container both use primary, so the bar keeps one colour when content
    // scrolls under it. All content colours use onPrimary.
    val color = FenratroTheme.colors.brand
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = color.primary,
        scrolledContainerColor = color.primary,
        navigationIconContentColor = color.onPrimary,
        titleContentColor = color.onPrimary,
        actionIconContentColor = color.onPrimary,
    )
    // This call resolves to the imported Material 3 TopAppBar, not to this function, because
    // explicit imports take priority over declarations in the same package.
    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = 56.dp,
        colors = colors,
    )
}
