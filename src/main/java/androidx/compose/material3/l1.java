/*
 * A restart function for a text composable: it captures every argument of TextKt.b plus two
 * changed bitmasks and a default mask. On invoke it calls TextKt.b again with the composer it is
 * given. Color, font size, letter spacing and line height are held as raw long values and
 * forwarded unchanged.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l1 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    public final int changed;
    public final int changedTwo;
    public final int defaultFlags;

    /**
     * The fields keep TextKt.b's parameter order, so invoke forwards them one to one.
     */
    public l1(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
                          TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
                          int maxLines, int minLines, TextStyle style, int changed, int changedTwo,
                          int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask has bit 1 ORed in before updateChangedFlags; the second is updated
        // as is, and defaultFlags is passed unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedTwo = RecomposeScopeImplKt.updateChangedFlags(this.changedTwo);
        TextKt.b(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, updatedChanged, updatedChangedTwo, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
