package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda. It keeps the arguments of the last call so the selected BackHandler can be run
 * again with them.
 */
public final class BackHandlerRestartLambda implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;

    /**
     * The constructor takes classId last, but it is the first field.
     */
    public BackHandlerRestartLambda(boolean enabled, Function0 onBack, int changed, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            // Id 0 restarts BackHandlerKt.BackHandler. Every other id restarts the material3
            // BackHandler_androidKt.BackHandler.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags before they pass through
                // RecomposeScopeImplKt.updateChangedFlags. The composer's own int argument is not used here.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BackHandlerKt.BackHandler(enabled, onBack, composer, updatedChanged, 0);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BackHandler_androidKt.BackHandler(enabled, onBack, composer2, updatedChanged2, 0);
                return unit;
        }
    }
}
