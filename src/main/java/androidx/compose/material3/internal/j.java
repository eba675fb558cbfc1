/*
 * A dismiss action for a tooltip popup: when the captured tooltip is visible, it launches a
 * coroutine on the captured scope and writes false to the shared visibility state.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class j implements Function0 {
    public final TooltipState state;
    public final CoroutineScope scope;
    public final MutableState visibleState;

    public j(TooltipState tooltipState, CoroutineScope coroutineScope, MutableState mutableState) {
        this.state = tooltipState;
        this.scope = coroutineScope;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        TooltipState tooltipState = this.state;
        // When the tooltip is not visible, the call does nothing and returns Unit, so repeated
        // dismissals leave the state alone.
        if (tooltipState.isVisible()) {
            BuildersKt.c(this.scope, null, null, new BasicTooltipKt$TooltipPopup$1$1$1(tooltipState, null), 3);
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
