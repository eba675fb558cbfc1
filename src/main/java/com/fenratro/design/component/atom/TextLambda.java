/*
 * Replays one Text call each time it is invoked with a composer, using the stored text, modifier,
 * style, a color packed in a long, the alignment, maxLines and overflow.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for Text. Overflow and maxLines are both plain ints, so they are passed in
 * Text's order: maxLines, then overflow.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final long color;
    public final TextAlign textAlign;
    public final int overflow;
    public final int maxLines;
    public final int changed;
    public final int changed2;

    /**
     * The constructor takes overflow before maxLines. Both are ints, so the compiler cannot catch
     * a call site that swaps them.
     */
    public TextLambda(String text, Modifier modifier, TextStyle style, long color, TextAlign textAlign, int overflow, int maxLines, int changed, int changed2) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.textAlign = textAlign;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed has its 1 bit ORed in before updateChangedFlags, and changed2 is passed through
        // as stored. The Integer argument is only unboxed.
        TextKt.Text(this.text, this.modifier, this.style, this.color, this.textAlign, this.maxLines, this.overflow, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
