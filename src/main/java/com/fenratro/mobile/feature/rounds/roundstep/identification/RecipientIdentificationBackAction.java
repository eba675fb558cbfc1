/*
 * Back action passed to the recipient identification screen: invoking it navigates up from the
 * fragment and returns Unit, so it fits a no-argument Kotlin callback parameter.
 */
package com.fenratro.mobile.feature.rounds.roundstep.identification;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecipientIdentificationBackAction implements Function0 {
    public final RecipientIdentificationFragment fragment;

    public RecipientIdentificationBackAction(RecipientIdentificationFragment recipientIdentificationFragment) {
        this.fragment = recipientIdentificationFragment;
    }

    @Override
    public final Object invoke() {
        FragmentKt.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
