/*
 * Turns a no-argument click callback into a single event sent to the stored handler, with the
 * event chosen by variant. Variants 0 and 1 send the transport document regenerate and retry
 * events. Variants 2 to 10 send contactless scanner events such as back, torch, start scanning,
 * continue, skip and the skip dialog answers, and any other variant sends the form's next event.
 * The handler must accept whichever event family its variant produces.
 */
package com.fenratro.feature.transportdocument.ui;

import com.fenratro.shared.contactless.presentation.UiEvent;
import com.fenratro.shared.metadata.presentation.FormEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransportDocumentActions implements Function0 {
    public final int variant;
    public final Function1 handler;

    public TransportDocumentActions(int i, Function1 function1) {
        this.variant = i;
        this.handler = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched once before the switch because two variants send this same singleton.
        UiEvent.InvalidCodeDismissed invalidCodeDismissed = UiEvent.InvalidCodeDismissed.INSTANCE;
        switch (this.variant) {
            case 0:
                this.handler.invoke(com.fenratro.feature.transportdocument.presentation.UiEvent.RegenerateTapped.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.handler.invoke(com.fenratro.feature.transportdocument.presentation.UiEvent.RetryTapped.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.handler.invoke(UiEvent.BackTapped.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.handler.invoke(UiEvent.TorchTapped.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.handler.invoke(UiEvent.StartScanningTapped.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.handler.invoke(UiEvent.ContinueTapped.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.handler.invoke(UiEvent.SkipTapped.INSTANCE);
                return Unit.INSTANCE;
            // Variants 7 and 8 both dismiss the invalid code prompt, so two separate triggers lead
            // to one event.
            case 7:
                this.handler.invoke(invalidCodeDismissed);
                return Unit.INSTANCE;
            case 8:
                this.handler.invoke(invalidCodeDismissed);
                return Unit.INSTANCE;
            case 9:
                this.handler.invoke(UiEvent.SkipConfirmed.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.handler.invoke(UiEvent.SkipDismissed.INSTANCE);
                return Unit.INSTANCE;
            // Every variant from 11 upward, and any negative value, lands here.
            default:
                this.handler.invoke(FormEvent.NextTapped.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
