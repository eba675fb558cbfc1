/*
 * Starts loading the dispatcher list for one platform as a coroutine in the view model's scope,
 * wrapped as a no-argument function that can be run later. The platform id is captured once at
 * construction.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DispatcherListLoadAction implements Function0 {
    public final String platformId;
    public final DispatcherListViewModel viewModel;

    public DispatcherListLoadAction(DispatcherListViewModel dispatcherListViewModel, String str) {
        this.platformId = str;
        this.viewModel = dispatcherListViewModel;
    }

    public final Object invoke() {
        DispatcherListViewModel dispatcherListViewModel = this.viewModel;
        // launch returns at once, so invoke returns Unit before the list is loaded. The coroutine
        // is cancelled along with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(dispatcherListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatcherListViewModel$getDispatcherList$1(dispatcherListViewModel, this.platformId, null));
        return Unit.INSTANCE;
    }
}
