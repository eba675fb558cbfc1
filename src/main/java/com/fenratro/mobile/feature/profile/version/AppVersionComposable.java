/*
 * Supplies the composable content for the app version screen as a two-argument function that takes
 * the composer and an int of flags. Id 0 wraps a nested instance with id 1 in FenratroAppTheme. Id
 * 1 draws AppDetailsScreen with a callback built from the fragment. Both branches pass bits of the
 * flags to the composer's check before drawing anything, and take the else path when that check
 * fails.
 */
package com.fenratro.mobile.feature.profile.version;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.room.coroutines.c;

import com.fenratro.design.theme.FenratroAppThemeKt;
import com.fenratro.feature.about.ui.AppDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppVersionComposable implements Function2 {
    // Selects which composable content this instance renders.
    public final int id;
    public final AppVersionFragment fragment;

    public AppVersionComposable(AppVersionFragment appVersionFragment, int i) {
        this.id = i;
        this.fragment = appVersionFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object iVar, Object num) {
        Composer composer = (Composer) iVar;
        // In the checks below, intValue & 1 keeps bit 0. (intValue & 3) != 2 is false only when
        // the low two bits read binary 10. For example, 6 gives 2 and so false, while 7 gives 3
        // and so true.
        int intValue = (Integer) num;
        // Any id other than 0 takes this branch, not only 1; the themed branch below only ever
        // creates id 1.
        if (this.id != 0) {
            GapComposer gapComposer = (GapComposer) composer;
            if (gapComposer.N(intValue & 1, (intValue & 3) != 2)) {
                boolean changed = gapComposer.h(this.fragment);
                Object remembered = gapComposer.K();
                // Remember the details screen callback until the fragment changes
                if (changed || remembered == Composer.Companion.a) {
                    remembered = new c(29, this.fragment);
                    gapComposer.f0(remembered);
                }
                AppDetailsScreenKt.AppDetailsScreen((Function0) remembered, null, null, gapComposer, 0);
            } else {
                gapComposer.Q();
            }
        } else {
            GapComposer gapComposer2 = (GapComposer) composer;
            if (gapComposer2.N(intValue & 1, (intValue & 3) != 2)) {
                // The themed content is a nested instance with id 1, so the details screen is
                // always drawn inside FenratroAppTheme on this path.
                FenratroAppThemeKt.FenratroAppTheme(null, null, false,
                        ComposableLambdaKt.b(1542542166, new AppVersionComposable(this.fragment, 1), gapComposer2), gapComposer2, 3072);
            } else {
                gapComposer2.Q();
            }
        }
        return Unit.INSTANCE;
    }
}
