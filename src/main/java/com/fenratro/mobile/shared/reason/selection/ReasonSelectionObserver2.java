/*
 * Relays changes from several LiveData sources into one MediatorLiveData. Each kind casts the new
 * value to its source's type: Boolean for kind 0 and for any kind above 3, Uri for kind 1,
 * FailedReason for kind 2 and String for kind 3. Every kind then calls the view model's static
 * onSourceChanged with the same view model and mediator, and returns Unit to fit Kotlin's
 * Function1 shape.
 */
package com.fenratro.mobile.shared.reason.selection;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;

import com.fenratro.core.model.FailedReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReasonSelectionObserver2 implements Function1 {
    public final int kind;
    public final ReasonSelectionViewModel viewModel;
    public final MediatorLiveData liveData;

    public ReasonSelectionObserver2(ReasonSelectionViewModel reasonSelectionViewModel, MediatorLiveData mediatorLiveData, int i) {
        this.kind = i;
        this.viewModel = reasonSelectionViewModel;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming value is only cast and is not passed on, because onSourceChanged takes just
        // the view model and the mediator, so every source leads to the same call. A non-null
        // value of another type throws ClassCastException before that call.
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                ReasonSelectionViewModel.onSourceChanged(this.viewModel, this.liveData);
                return Unit.INSTANCE;
            }
            case 1: {
                Uri uri = (Uri) obj;
                ReasonSelectionViewModel.onSourceChanged(this.viewModel, this.liveData);
                return Unit.INSTANCE;
            }
            case 2: {
                FailedReason reason = (FailedReason) obj;
                ReasonSelectionViewModel.onSourceChanged(this.viewModel, this.liveData);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) obj;
                ReasonSelectionViewModel.onSourceChanged(this.viewModel, this.liveData);
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                ReasonSelectionViewModel.onSourceChanged(this.viewModel, this.liveData);
                return Unit.INSTANCE;
            }
        }
    }
}
