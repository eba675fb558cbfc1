/*
 * Holds the confirm and dismiss labels and callbacks of a dialog's buttons and lays them out
 * through AlertDialogKt when invoked with a composer. A classId of 0 chooses DialogButtonRow, and
 * any other value chooses DialogButtonColumn.
 */
package com.fenratro.design.component.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogActionLambda implements Function2 {
    public final Function0<Unit> onConfirm;
    public final String confirmLabel;
    public final String dismissLabel;
    public final Function0<Unit> onDismiss;
    public final int classId;

    public AlertDialogActionLambda(String confirmLabel, Function0 onConfirm, String dismissLabel, Function0 onDismiss, int changed, int classId) {
        this.classId = classId;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.dismissLabel = dismissLabel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast the second argument to Integer, which throws on null or another type.
        // They then pass the same four values in the same order, so only the layout differs, and
        // the classId given at construction alone picks row or column.
        switch (this.classId) {
            case 0:
                ((Integer) obj2).getClass();
                AlertDialogKt.DialogButtonRow(this.confirmLabel, onConfirm, dismissLabel, onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                AlertDialogKt.DialogButtonColumn(this.confirmLabel, onConfirm, dismissLabel, onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
