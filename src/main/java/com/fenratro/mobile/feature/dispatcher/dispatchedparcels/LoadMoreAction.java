package com.fenratro.mobile.feature.dispatcher.dispatchedparcels;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LoadMoreAction implements Function0
{
    public final DispatchedParcelsFragment fragment;

    public LoadMoreAction(DispatchedParcelsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        DispatchedParcelsViewModel dispatchedParcelsViewModel = (DispatchedParcelsViewModel) fragment.viewModel.getValue();
        ((FenratroLogService) dispatchedParcelsViewModel.logService).logUserAction("DispatchedParcelsViewModel", "loadMore");
        // Only one page request is in flight at a time, and nothing loads once empty is set.
        // Because loading is set before the launch, a second call is ignored.
        if (!dispatchedParcelsViewModel.empty && !dispatchedParcelsViewModel.loading)
        {
            dispatchedParcelsViewModel.loading = true;
            // The page is bumped before the launch, and that new value is passed to the load.
            dispatchedParcelsViewModel.page++;
            BuildersKt.c(ViewModelKt.getViewModelScope(dispatchedParcelsViewModel), null, null, new DispatchedParcelsViewModel$loadPage$1(dispatchedParcelsViewModel, dispatchedParcelsViewModel.page, null), 3);
        }
        return Unit.INSTANCE;
    }
}
