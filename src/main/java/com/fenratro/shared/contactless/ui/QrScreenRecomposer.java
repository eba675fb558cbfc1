/*
 * Wraps a call of the ContactlessQrScreen composable as a function of a Composer and an Integer.
 * The code, purpose, timeout progress, retry, back and event callbacks, modifier and view model
 * are captured once. Each invoke passes them back in that same order, together with the Composer
 * and the updated changed flags.
 */
package com.fenratro.shared.contactless.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel;
import com.fenratro.shared.contactless.presentation.UiCodePurpose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QrScreenRecomposer implements Function2 {
    public final int $$changed;
    public final String $code;
    public final Function0 $onBack;
    public final Function1 $onEvent;
    public final Function0 $onRetry;
    public final ContactlessQrViewModel $viewModel;
    public final UiCodePurpose $purpose;
    /**
     * This is a boxed Float, so the progress may be null and is passed on unchanged.
     */
    public final Float $timeoutProgress;
    public final Modifier $modifier;

    public QrScreenRecomposer(String code, UiCodePurpose purpose, Float timeoutProgress, Function0 onRetry, Function0 onBack, Function1 onEvent, Modifier modifier, ContactlessQrViewModel viewModel, int changed) {
        this.$code = code;
        this.$purpose = purpose;
        this.$timeoutProgress = timeoutProgress;
        this.$onRetry = onRetry;
        this.$onBack = onBack;
        this.$onEvent = onEvent;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Unlike ContactlessQrScreenRecomposer, no stored value is forwarded in the last position;
        // a fixed 0 is passed.
        ContactlessQrScreenKt.ContactlessQrScreen(this.$code, this.$purpose, this.$timeoutProgress, this.$onRetry, this.$onBack, this.$onEvent, this.$modifier, this.$viewModel, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
