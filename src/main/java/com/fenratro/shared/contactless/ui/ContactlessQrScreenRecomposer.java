/*
 * Wraps one call of the IllustratedMessage composable as a two-argument function. Given a
 * Composer, it calls IllustratedMessage again with the mode, title, modifier, hint and content
 * captured at construction.
 */
package com.fenratro.shared.contactless.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactlessQrScreenRecomposer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final String $hint;
    public final Modifier $modifier;
    public final String $title;
    public final int mode;

    public ContactlessQrScreenRecomposer(int mode, String title, Modifier modifier, String hint, Function2 content, int changed, int defaults) {
        this.mode = mode;
        this.$title = title;
        this.$modifier = modifier;
        this.$hint = hint;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags get their low bit set and pass through updateChangedFlags before the
        // call, while $$default is forwarded exactly as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ContactlessQrScreenKt.IllustratedMessage(this.mode, this.$title, this.$modifier, this.$hint, this.$content, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
