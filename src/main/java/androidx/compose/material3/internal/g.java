/*
 * Five no-argument computations over one draggable state, selected by kind. Kind 0 finds a value
 * by searching past the current value's anchor toward the offset. Kind 1 gives a clamped progress
 * fraction between two anchors. Kind 2 gives a target value for the offset. Kinds 3 and 4 read the
 * anchors alone or pair them with another state value.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public g(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float f = 0.0f;
        AnchoredDraggableState anchoredDraggableState = this.state;
        switch (kind) {
            case 0:
                // A non-null value in the l state skips the search and is returned unchanged.
                Object value = ((SnapshotMutableStateImpl) anchoredDraggableState.l).getValue();
                if (value == null) {
                    float offset = anchoredDraggableState.e();
                    // A NaN offset skips the anchor search, and the current value from g is
                    // returned instead.
                    if (!Float.isNaN(offset)) {
                        MutableState mutableState = anchoredDraggableState.g;
                        Object currentValue = ((SnapshotMutableStateImpl) mutableState).getValue();
                        MapDraggableAnchors mapDraggableAnchors = (MapDraggableAnchors) anchoredDraggableState.d();
                        float anchorOffset = mapDraggableAnchors.c(currentValue);
                        // When c maps the current value exactly to the offset, or to NaN, the
                        // current value is returned.
                        if (anchorOffset != offset && !Float.isNaN(anchorOffset)) {
                            // If that position is below the offset, e is asked with true,
                            // otherwise with false; a non-null answer is returned, and a null
                            // answer falls through to the current value.
                            if (anchorOffset < offset) {
                                Object upperValue = mapDraggableAnchors.e(offset, true);
                                if (upperValue != null) {
                                    return upperValue;
                                }
                            } else {
                                Object lowerValue = mapDraggableAnchors.e(offset, false);
                                if (lowerValue != null) {
                                    return lowerValue;
                                }
                            }
                        }
                        value = currentValue;
                    } else {
                        value = ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                    }
                }
                return value;
            case 1:
                // Fraction of the way from the current anchor to the other anchor.
                float currentAnchor = ((MapDraggableAnchors) anchoredDraggableState.d()).c(((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                float distance = ((MapDraggableAnchors) anchoredDraggableState.d()).c(anchoredDraggableState.i.getValue()) - currentAnchor;
                // A distance at or under 1e-6, or a NaN distance, makes the fraction 1.
                if (Math.abs(distance) > 1.0E-6f && !Float.isNaN(distance)) {
                    float fraction = (anchoredDraggableState.g() - currentAnchor) / distance;
                    // f starts at 0, so a fraction below 1e-6 reports 0 and one above 0.999999
                    // snaps to 1; for example, anchors 0 and 200 with position 50 give 0.25.
                    if (!(fraction < 1.0E-6f)) {
                        f = fraction > 0.999999f ? 1.0f : fraction;
                    }
                } else {
                    f = 1.0f;
                }
                return Float.valueOf(f);
            case 2:
                Object targetValue = ((SnapshotMutableStateImpl) anchoredDraggableState.l).getValue();
                if (targetValue == null) {
                    float offset = anchoredDraggableState.e();
                    if (!Float.isNaN(offset)) {
                        // With a valid offset the result comes from the state's c, called with the
                        // offset, 0 and the current value from g.
                        targetValue = anchoredDraggableState.c(offset, 0.0f, ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                    } else {
                        targetValue = ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                    }
                }
                return targetValue;
            case 3:
                // Kind 3 returns d as is, and the default kind pairs it with the current value of
                // h.
                return anchoredDraggableState.d();
            default:
                return new Pair(anchoredDraggableState.d(), anchoredDraggableState.h.getValue());
        }
    }
}
