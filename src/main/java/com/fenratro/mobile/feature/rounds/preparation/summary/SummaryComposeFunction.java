/*
 * Supplies three Compose-facing lambdas, chosen by kind. Kinds 0 and 1 combine three Boolean
 * inputs into a single flag. Any other kind is a composable body that shows the
 * contactless_qr_camera_failed string in the theme's body typography.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import com.fenratro.design.component.atom.TextKt;
import com.fenratro.design.theme.FenratroTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SummaryComposeFunction implements Function3 {
    public final int kind;

    public SummaryComposeFunction(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object isPreparing, Object isScanning, Object isAssigned) {
        switch (this.kind) {
            case 0: {
                boolean assigned;
                boolean scanning = (Boolean) isPreparing;
                boolean scanning2 = (Boolean) isScanning;
                boolean assigned2 = (Boolean) isAssigned;
                assigned = false;
                // True only when the first input is true and at least one of the other two is; for
                // example, (true, false, true) gives true, while (false, true, true) gives false.
                if (scanning && (scanning2 || assigned2)) {
                    assigned = true;
                }
                return assigned;
            }
            case 1: {
                boolean first = (Boolean) isPreparing;
                Boolean second = (Boolean) isScanning;
                Boolean third = (Boolean) isAssigned;
                // True if any input is true; only (false, false, false) gives false.
                return first || second.booleanValue() || third.booleanValue();
            }
            default: {
                // In this branch the first argument is ignored; the second must be the Composer
                // and the third the changed-flags int.
                Composer composer = (Composer) isScanning;
                int changed = (Integer) isAssigned;
                // Skip recomposition when the inputs are unchanged.
                boolean shouldRender = (changed & 0x11) != 16;
                GapComposer gapComposer = (GapComposer) composer;
                // The mask 0x11 keeps bits 0 and 4. For changed = 16 the masked value is 16, so
                // shouldRender is false. For changed = 17 or 0 it is true. The low bit is passed
                // on separately.
                if (gapComposer.N(changed & 1, shouldRender)) {
                    TextKt.Text(StringResources_androidKt.a(com.fenratro.mobile.R.string.contactless_qr_camera_failed,
                            gapComposer), null, null, FenratroTheme.getCurrent(gapComposer).typography.body, new TextAlign(3), 0, 0,
                            gapComposer, 0, 102);
                } else {
                    gapComposer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
