/*
 * Holds every argument of one Button call and replays it whenever it is invoked with a composer,
 * returning Unit. The constructor captures the values once, and each invoke passes the same label,
 * click callback, modifier, style, tone, size, enabled flag and icon to ButtonKt.Button, along
 * with the composer it receives.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.design.icon.FenratroIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonStyle style;
    public final ButtonTone tone;
    public final ButtonSize size;
    public final boolean enabled;
    public final FenratroIcon icon;
    public final int changed;
    public final int changed2;

    public ButtonLambda(String label, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonTone tone, ButtonSize size, boolean enabled, FenratroIcon icon, int changed, int changed2) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.tone = tone;
        this.size = size;
        this.enabled = enabled;
        this.icon = icon;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored changed word has its 1 bit ORed in before updateChangedFlags, so 0 becomes 1,
        // and changed2 passes through as stored. The Integer argument is only unboxed.
        ButtonKt.Button(this.label, this.onClick, this.modifier, this.style, this.tone, this.size, this.enabled, this.icon, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
