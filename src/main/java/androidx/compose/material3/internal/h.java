/*
 * Four one-argument callbacks over one captured object, chosen by kind. Kind 0 builds a tooltip
 * dispose handle. Kind 1 runs a step on a traversed semantics node. Kind 2 places a child at the
 * origin. Any other kind feeds a float state into a graphics layer scope.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
    public final int kind;
    public final Object first;

    public h(int i, Object obj) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The incoming argument is ignored; the result wraps only the captured tooltip
                // state.
                return new BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1((TooltipState) first);
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) first;
                TraversableNode traversableNode = (TraversableNode) obj;
                // getClass throws on a null node, and the cast that follows throws for any node
                // that is not a ParentSemanticsNode.
                traversableNode.getClass();
                ParentSemanticsNode parentSemanticsNode = (ParentSemanticsNode) traversableNode;
                // Sets the node's C flag, runs its B block on the captured receiver, then passes
                // the node to SemanticsModifierNodeKt.b, and returns FALSE to the traversal.
                parentSemanticsNode.C = true;
                parentSemanticsNode.B.invoke(semanticsPropertyReceiver);
                SemanticsModifierNodeKt.b(parentSemanticsNode);
                return Boolean.FALSE;
            case 2:
                Placeable.PlacementScope.e((Placeable.PlacementScope) obj, (Placeable) first, 0, 0);
                return unit;
            default:
                // The state is read again on each call, and its float goes to the layer scope's b.
                float floatValue = ((Number) ((State) first).getValue()).floatValue();
                ReusableGraphicsLayerScope reusableGraphicsLayerScope = (ReusableGraphicsLayerScope) ((GraphicsLayerScope) obj);
                reusableGraphicsLayerScope.b(floatValue);
                return unit;
        }
    }
}
