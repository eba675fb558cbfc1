/*
 * Wraps a call of the TorchToggle composable as a function of a Composer and an Integer. It
 * replays the torch state, change callback and modifier captured at construction, with the stored
 * changed flags.
 */
package com.fenratro.shared.contactless.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.contactless.presentation.UiTorch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TorchRecomposer implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onTorchChange;
    public final UiTorch $torch;
    public final int kind;

    public TorchRecomposer(UiTorch torch, Function1 onTorchChange, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.$torch = torch;
        this.$onTorchChange = onTorchChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        Modifier modifier = this.$modifier;
        Function1 onTorchChange = this.$onTorchChange;
        UiTorch uiTorch = this.$torch;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Both kind values lead to the same TorchToggle call with the same arguments, so kind does
        // not change the outcome.
        switch (this.kind) {
            case 0:
                // The low bit is set on the stored flags before updateChangedFlags, as in the
                // other replaying wrappers beside this one.
                ContactlessQrScreenKt.TorchToggle(uiTorch, onTorchChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                ContactlessQrScreenKt.TorchToggle(uiTorch, onTorchChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return unit;
    }
}
