/*
 * Packs five unrelated one-argument callbacks into one class, chosen by kind, with two captured
 * objects. Kind 0 passes the accessibility manager to a listener when the lifecycle event is
 * ON_RESUME. Kind 1 launches a tooltip keyboard coroutine for each focus state. Kind 2 keeps a
 * scaled size in mutable state. Kind 3 builds an outline from a shape inside a draw cache and
 * returns a draw step that wraps a kind 4 instance, and kind 4 paints that outline in the
 * producer's color.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.camera.camera2.impl.r;
import androidx.compose.animation.core.Transition;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class a implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Ignores the label position argument and fixes kind 2, so the animated factor state goes in
     * first and the target size state goes in second.
     */
    public a(TextFieldLabelPosition.Attached attached, Transition.TransitionAnimationState transitionAnimationState, MutableState mutableState) {
        this.kind = 2;
        this.first = transitionAnimationState;
        this.second = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Listener listener = (Listener) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                // Every event other than ON_RESUME is ignored, but the callback still returns
                // Unit.
                if (((Lifecycle.Event) obj) == Lifecycle.Event.ON_RESUME) {
                    listener.e(accessibilityManager);
                }
                return unit;
            case 1:
                BuildersKt.c((CoroutineScope) first, null, null, new BasicTooltipKt$keyboardBehavior$1$1((FocusState) obj, (TooltipState) second, null), 3);
                return unit;
            case 2:
                // Scales the size by the animated factor and stores it only when it differs.
                State state = (State) first;
                MutableState mutableState = (MutableState) second;
                Size size = (Size) obj;
                float floatValue = ((Number) state.getValue()).floatValue();
                // A Size packs the width as raw float bits in the high 32 bits of one long and the
                // height in the low 32 bits; for example, 100 by 40 with factor 0.5 gives 50 by
                // 20.
                float intBitsToFloat = Float.intBitsToFloat((int) (size.packedValue >> 32)) * floatValue;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) * floatValue;
                // The state is written only when the width or the height differs from the stored
                // size.
                if (Float.intBitsToFloat((int) (((Size) mutableState.getValue()).packedValue >> 32)) != intBitsToFloat || Float.intBitsToFloat((int) (((Size) mutableState.getValue()).packedValue & 4294967295L)) != intBitsToFloat2) {
                    long packedSize = (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat) << 32);
                    mutableState.setValue(new Size(packedSize));
                }
                return unit;
            case 3:
                // The outline is computed once, when the cache scope is evaluated, from the
                // shape's a method with the scope's layout direction; the returned draw step
                // reuses that outline.
                Outline outline = ((Shape) first).a(((CacheDrawScope) obj).n.i(), ((CacheDrawScope) obj).n.getLayoutDirection(), (CacheDrawScope) obj);
                return ((CacheDrawScope) obj).a(new r(14, new a(outline, 4, (ColorProducer) second)));
            default:
                // The color producer is asked for its color on each draw, while the outline stays
                // the one captured in kind 3.
                OutlineKt.a((DrawScope) obj, (Outline) first, ((ColorProducer) second).a());
                return unit;
        }
    }

    public a(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
