/*
 * Turns a pager's page changes into a lifecycle-bound flow of positions, emitted only while the
 * pager is settling.
 */
package com.fenratro.mobile.shared

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

fun getUserPageSelectionFlow(pager: ViewPager2, lifecycle: Lifecycle): Flow<Int> {
    val selectedPageState = MutableStateFlow<Int?>(null)
    val scrollState = MutableStateFlow<Int?>(null)
    lifecycle.addObserver(
        LifecyclePageChangeListener(
            pager = pager,
            onPageSelected = FlowValueSetter(selectedPageState, 0),
            onScrollStateChanged = FlowValueSetter(scrollState, 1),
        ),
    )
    // Both states start as null and combine reruns on either change; a page is passed on only
    // while the state is SCROLL_STATE_SETTLING, so a swipe that settles on page 2 emits 2, and
    // every other pairing becomes null and is filtered out.
    return combine(selectedPageState, scrollState) { page, state ->
        if (state == ViewPager2.SCROLL_STATE_SETTLING) page else null
    }.filterNotNull()
}
