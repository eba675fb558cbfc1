/*
 * Compose content for the recipient identification fragment, where kind selects the layer. The
 * default kind wraps the app theme around a nested instance of this class with kind 0, and kind 0
 * renders the recipient identification screen for the parcel id from the fragment's navigation
 * arguments. Kind 0 builds two callbacks, a reference to the fragment's onBackRequested and a
 * RecipientIdentificationBackAction, and stores each in the composer so that later recompositions
 * reuse them while the fragment stays the same.
 */
package com.fenratro.mobile.feature.rounds.roundstep.identification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenratro.design.theme.FenratroAppThemeKt;
import com.fenratro.feature.recipientidentification.ui.RecipientIdentificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class RecipientIdentificationContent implements Function2 {
    public final int kind;
    public final RecipientIdentificationFragment fragment;

    public RecipientIdentificationContent(RecipientIdentificationFragment recipientIdentificationFragment, int i) {
        this.kind = i;
        this.fragment = recipientIdentificationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        // changed arrives boxed as an Integer, and its low two bits feed the condition below:
        // changed 2 gives (2 & 3) != 2 as false, and changed 3 gives true.
        int changed = ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.N(changed & 1, (changed & 3) != 2)) {
                    RecipientIdentificationFragment recipientIdentificationFragment = this.fragment;
                    String str = ((RecipientIdentificationFragmentArgs) recipientIdentificationFragment.navArgs.getValue()).parcelId;
                    boolean fragmentChanged = gapComposer.h(recipientIdentificationFragment);
                    Object onBackRequested = gapComposer.K();
                    Object empty = Composer.Companion.a;
                    // A new method reference is built only when h reports true for the fragment or
                    // the stored value from K equals Composer.Companion.a. Otherwise the stored
                    // reference is reused, so the same callback object is passed on each
                    // recomposition.
                    if (fragmentChanged || onBackRequested == empty) {
                        RecipientIdentificationFragment$onCreateView$1$1$1$1$1 backRequestedReference = new RecipientIdentificationFragment$onCreateView$1$1$1$1$1(0, recipientIdentificationFragment, RecipientIdentificationFragment.class, "onBackRequested", "onBackRequested()V", 0);
                        gapComposer.f0(backRequestedReference);
                        onBackRequested = backRequestedReference;
                    }
                    Function0 function0 = (Function0) ((KFunction) onBackRequested);
                    boolean fragmentChangedAgain = gapComposer.h(recipientIdentificationFragment);
                    Object onClose = gapComposer.K();
                    // The second callback follows the same reuse rule as the first but is checked
                    // separately, so each callback has its own stored entry.
                    if (fragmentChangedAgain || onClose == empty) {
                        onClose = new RecipientIdentificationBackAction(recipientIdentificationFragment);
                        gapComposer.f0(onClose);
                    }
                    RecipientIdentificationScreenKt.RecipientIdentificationScreen(str, function0, (Function0) onClose, null, gapComposer, 0);
                } else {
                    gapComposer.Q();
                }
                break;
            default:
                GapComposer themeComposer = (GapComposer) composer;
                if (themeComposer.N(changed & 1, (changed & 3) != 2)) {
                    FenratroAppThemeKt.FenratroAppTheme(null, null, false, ComposableLambdaKt.b(503598056, new RecipientIdentificationContent(this.fragment, 0), themeComposer), themeComposer, 3072);
                } else {
                    themeComposer.Q();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
