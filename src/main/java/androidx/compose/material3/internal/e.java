/*
 * A placement callback that places one captured child at a negative offset along a single axis,
 * with the axis chosen by kind.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int offset;

    /**
     * The offset comes first and the kind second, which is the reverse of how the fields are
     * declared.
     */
    public e(int i, int i2, Placeable placeable) {
        this.kind = i2;
        this.placeable = placeable;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int offset = this.offset;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Kind 0 shifts the child up along y and any other kind shifts it left along x; for
        // example, offset 8 places it at (0, -8) or (-8, 0).
        switch (kind) {
            case 0:
                Modifier modifier = AccessibilityUtilKt.a;
                Placeable.PlacementScope.e(placementScope, placeable, 0, -offset);
                return unit;
            default:
                Modifier modifier2 = AccessibilityUtilKt.a;
                Placeable.PlacementScope.e(placementScope, placeable, -offset, 0);
                return unit;
        }
    }
}
