/*
 * Draws one Text with a stored string in the action typography and a color taken from the stored
 * NeutralColors, or skips it when the composer reports nothing to do. ExposedDropdownMenuLambda
 * builds it with branch 0 for the text field's label. Unlike the restart callbacks beside it, each
 * invoke reads the flag word it is given.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.fenratro.design.foundation.color.NeutralColors;
import com.fenratro.design.theme.FenratroTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two text slots, chosen by branch. Branch 0 uses textSecondary and any other
 * value uses textPrimary, both in the action style (Material labelLarge).
 */
public final class TextContentLambda implements Function2 {
    public final int branch;
    public final String text;
    public final NeutralColors colors;

    public TextContentLambda(String text, NeutralColors colors, int branch) {
        this.branch = branch;
        this.text = text;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        NeutralColors neutralColors = this.colors;
        String text = this.text;
        switch (branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Skipping needs the flag word masked with 3 to equal 2, meaning the 2 bit is set
                // and the 1 bit is clear; 0, 1 and 3 all draw. The caller's Integer drives this,
                // so a non-Integer argument throws ClassCastException.
                if (((GapComposer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text(text, null, FenratroTheme.INSTANCE.getTypography(composer, 6).getAction(), neutralColors.textSecondary, null, 0, 0, composer, 0, 114);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (((GapComposer) composer2).shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Any branch other than 0, negatives included, ends up here. The Text call
                    // matches branch 0 apart from the color.
                    TextKt.Text(text, null, FenratroTheme.INSTANCE.getTypography(composer2, 6).getAction(), neutralColors.textPrimary, null, 0, 0, composer2, 0, 114);
                } else {
                    ((GapComposer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
