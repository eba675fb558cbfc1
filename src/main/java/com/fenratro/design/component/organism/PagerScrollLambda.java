/*
 * Serves as a no-argument callback that passes one of two Carousel coroutine blocks, each built
 * around the captured PagerState, to BuildersKt.c on the captured scope. caseIndex 0 picks
 * CarouselKt$Carousel$1$2$1$1$1, and any other value picks CarouselKt$Carousel$1$2$3$1$1.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollLambda implements Function0 {
    public final /* synthetic */ int caseIndex;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public /* synthetic */ PagerScrollLambda(int caseIndex, PagerState pagerState, CoroutineScope coroutineScope) {
        this.caseIndex = caseIndex;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        PagerState pagerState = this.pagerState;
        switch (index) {
            case 0:
                // A new block is created on every invocation and passed with null for the two
                // middle arguments and 3 as the last. The callback returns Unit right after the
                // call.
                BuildersKt.c(coroutineScope, null, null, new CarouselKt$Carousel$1$2$1$1$1(pagerState, null), 3);
                return unit;
            default:
                BuildersKt.c(coroutineScope, null, null, new CarouselKt$Carousel$1$2$3$1$1(pagerState, null), 3);
                return unit;
        }
    }
}
