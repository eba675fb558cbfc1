/*
 * Composes one of three components with the captured modifier, chosen by kind. Kind 0 shows
 * LoadingOverlay, kind 1 shows CameraFallback, and any other value shows
 * MetadataFormKt.LoadingIndicator. The incoming flags are converted but not forwarded; each branch
 * passes updateChangedFlags(1) instead.
 */
package com.fenratro.design.component.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.contactless.ui.components.CameraFallbacksKt;
import com.fenratro.shared.metadata.ui.MetadataFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final Modifier modifier;

    public /* synthetic */ ModifierContentLambda(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Any kind other than 0 or 1, including negative values, falls to the default branch.
        // LoadingOverlay alone takes an extra trailing 0.
        switch (index) {
            case 0:
                LoadingOverlayKt.LoadingOverlay(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return unit;
            case 1:
                CameraFallbacksKt.CameraFallback(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                MetadataFormKt.LoadingIndicator(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
