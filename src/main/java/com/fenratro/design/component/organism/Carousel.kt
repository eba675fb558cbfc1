/*
 * Stacks a horizontal pager above a control row that holds a left chevron, the caller's centered
 * content and a right chevron. The caller owns pagerState, so pager swipes and chevron taps move
 * the same currentPage. Both chevrons' enabled flags are recomputed from that page on each
 * recomposition. A chevron tap launches scrollToPage to the neighbouring page, which jumps there
 * without animation.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import kotlinx.coroutines.launch

@Composable
public fun Carousel(
    pagerState: PagerState,
    previousDescription: String,
    nextDescription: String,
    modifier: Modifier,
    contentPadding: PaddingValues,
    centerContent: @Composable (() -> Unit),
    pageContent: @Composable (page: Int) -> Unit
) {
    // The scope is tied to this composable, so a pending chevron scroll is cancelled if the
    // carousel leaves composition.
    val scope = rememberCoroutineScope()
    val colors = FenratroTheme.colors
    val chevronTint = colors.neutral.icon
    Column(modifier = modifier.fillMaxWidth()) {
        // weight(1f) gives the pager all the height left after the control row is measured.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = { page -> pageContent(page) }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Enabled only above page 0, so the minus-one target never goes below 0. currentPage
            // is read when the tap runs, not when the button was composed.
            IconButton(
                R.drawable.design_ic_chevron_left_24dp,
                contentDescription = previousDescription,
                onClick = { scope.launch { pagerState.scrollToPage(pagerState.currentPage - 1) } },
                enabled = pagerState.currentPage > 0,
                color = chevronTint
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) { centerContent() }
            // Enabled only below the last page. With pageCount 5 it is enabled on pages 0 to 3,
            // and with 0 or 1 pages it stays disabled.
            IconButton(
                R.drawable.design_ic_chevron_right_24dp,
                contentDescription = nextDescription,
                onClick = { scope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) } },
                enabled = pagerState.currentPage < pagerState.pageCount - 1,
                color = chevronTint
            )
        }
    }
}
