/*
 * Replays one of three overlay calls when invoked with a composer, choosing by classId: an action
 * sheet, a dialog surface or a progress dialog. Each receives the stored modifier and payload.
 * Every branch casts the payload without checking, so a payload whose type does not match the
 * classId makes the cast throw ClassCastException.
 */
package com.fenratro.design.component.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayComposableLambda implements Function2 {
    public final Modifier modifier;
    public final int classId;
    // Action list, dialog content or progress text, depending on classId.
    public final Object payload;

    public OverlayComposableLambda(Serializable payload, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.payload = payload;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object payload = this.payload;
        Modifier modifier = this.modifier;
        switch (this.classId) {
            case 0:
                ((Integer) obj2).getClass();
                // A classId of 0 needs an ArrayList payload, which is passed as the action list.
                ActionSheetKt.ActionSheetContent((ArrayList) payload, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // A classId of 1 casts the payload to Function3, and a ComposableLambdaImpl from
                // the second constructor satisfies that cast. This branch's changed mask starts
                // from 49 rather than 1.
                DialogSurfaceKt.DialogSurface(modifier, (kotlin.jvm.functions.Function3) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Any classId other than 0 or 1 lands here and needs a String payload.
                ProgressDialogKt.ProgressDialog((String) payload, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 1, so content given here always reaches the DialogSurface branch.
     */
    public OverlayComposableLambda(Modifier modifier, ComposableLambdaImpl content, int changed) {
        this.classId = 1;
        this.modifier = modifier;
        this.payload = content;
    }
}
