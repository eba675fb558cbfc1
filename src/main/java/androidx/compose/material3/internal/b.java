/*
 * Two no-argument callbacks chosen by kind. Kind 0 passes the captured accessibility manager to
 * the listener's f and returns Unit. Any other kind launches a tooltip anchor coroutine on the
 * captured scope.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.material3.TooltipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class b implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public b(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((Listener) first).f((AccessibilityManager) second);
                return Unit.INSTANCE;
            default:
                BuildersKt.c((CoroutineScope) first, null, null, new BasicTooltipKt$anchorSemantics$1$1$1((TooltipState) second, null), 3);
                // Unlike kind 0, this case returns Boolean TRUE rather than Unit, so its caller
                // gets a boolean result.
                return Boolean.TRUE;
        }
    }
}
