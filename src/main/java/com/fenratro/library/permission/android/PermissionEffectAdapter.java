/*
 * Re-invokes the permission effects composable for the stored controller whenever Compose calls it
 * with a Composer and an int. The int is unboxed and dropped, so nothing from the caller's mask
 * reaches the call.
 */
package com.fenratro.library.permission.android;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenratro.library.permission.PermissionController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionEffectAdapter implements Function2 {
    public final int variant;
    public final PermissionController controller;

    public PermissionEffectAdapter(PermissionController permissionController, int i, int i2) {
        this.variant = i2;
        this.controller = permissionController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // No changed mask is stored, so the call always passes only the lowest bit of the
                // changed mask.
                PermissionEffectsKt.PermissionEffects(this.controller, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PermissionEffectsKt.PermissionEffects(this.controller, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
