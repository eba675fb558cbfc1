/*
 * Wraps a composable content function so that it runs inside a group the composer can skip. When
 * invoked with a composer and a changed mask, it either calls the content or jumps to the group's
 * end. The classId picks a switch branch, but both branches shown perform the same steps.
 */
package com.fenratro.design.component.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int classId;
    public final Function2<Composer, Integer, Unit> content;

    public ComposableContentLambda(int classId, Function2 content) {
        this.classId = classId;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Function2<Composer, Integer, Unit> function2 = this.content;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.classId) {
            case 0: {
                GapComposer gapComposer = (GapComposer) composer;
                // Runs the wrapped content unless the composer can skip this group.
                if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content receives a fresh changed mask of 0, not the caller's mask.
                    function2.invoke(gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    function2.invoke(gapComposer2, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
