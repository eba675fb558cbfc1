/*
 * Adapts two language screen actions to one-argument functions. Id 0 casts the argument to
 * Consumable and hands it to the fragment's event handler. Every other id ignores the argument and
 * runs the fragment's back action. Both paths return Unit.
 */
package com.fenratro.mobile.feature.profile.language;

import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageScreenCallback implements Function1 {
    // Selects which callback this instance implements.
    public final int id;
    public final LanguageFragment fragment;

    public LanguageScreenCallback(LanguageFragment languageFragment, int i) {
        this.id = i;
        this.fragment = languageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0:
                this.fragment.handleEvent((Consumable) it);
                return Unit.INSTANCE;
            default:
                this.fragment.handleBackAction();
                return Unit.INSTANCE;
        }
    }
}
