/*
 * Holds the arguments of one IconButton call, namely the icon id, description, click callback,
 * modifier, enabled flag, a color packed in a long and the size. It replays them into
 * IconButtonKt.IconButton each time it is invoked with a composer.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final int iconId;
    public final String contentDescription;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final IconButtonSize size;
    public final int changed;
    public final int changed2;

    public IconButtonLambda(int iconId, String contentDescription, Function0 onClick, Modifier modifier, boolean enabled, long color, IconButtonSize size, int changed, int changed2) {
        this.iconId = iconId;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The 1 bit is ORed into the stored changed word before updateChangedFlags, so the value
        // passed on always has it set. changed2 goes through unchanged, and the Integer argument
        // is only unboxed.
        IconButtonKt.IconButton(this.iconId, this.contentDescription, this.onClick, this.modifier, this.enabled, this.color, this.size, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
