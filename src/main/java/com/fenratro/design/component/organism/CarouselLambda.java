/*
 * Calls CarouselKt.Carousel again with a fixed set of captured arguments: pager state, title,
 * subtitle, modifier, content padding, page content and trailing content. The int arriving as p2
 * is converted, but the flags handed to Carousel are computed by updateChangedFlags from a
 * constant with bit 0 set.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselLambda implements Function2 {
    public final PagerState pagerState;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final PaddingValuesImpl contentPadding;
    public final Function2 content;
    public final ComposableLambdaImpl trailingContent;

    public /* synthetic */ CarouselLambda(PagerState pagerState, String title, String subtitle, Modifier modifier, PaddingValuesImpl contentPadding, Function2 content, ComposableLambdaImpl trailingContent, int flags) {
        this.pagerState = pagerState;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.content = content;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // trailingContent is cast to Function3 here, so the stored ComposableLambdaImpl must
        // implement that interface or the call throws ClassCastException.
        CarouselKt.Carousel(this.pagerState, this.title, this.subtitle, this.modifier, this.contentPadding, this.content, (kotlin.jvm.functions.Function3) this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(1 | 1769472));
        return Unit.INSTANCE;
    }
}
