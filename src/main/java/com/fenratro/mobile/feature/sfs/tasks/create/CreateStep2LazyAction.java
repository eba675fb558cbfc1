package com.fenratro.mobile.feature.sfs.tasks.create;


import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import org.koin.core.parameter.ParametersHolderKt;

/**
 * Deferred actions of {@link SfsCreateTaskFragmentStep2}: id 0 loads the next days of timeslots,
 * any other id builds the Koin parameters of the step 2 view model.
 */
public final class CreateStep2LazyAction implements Function0 {
    /**
     * Selects the branch of invoke(): 0 loads more timeslots, any other value builds the view
     * model parameters.
     */
    public final int id;
    public final SfsCreateTaskFragmentStep2 fragment;

    public CreateStep2LazyAction(SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep2, int n) {
        this.id = n;
        this.fragment = sfsCreateTaskFragmentStep2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default: {
                // getValue() forces both lazy view models to exist. They go in as two parameters,
                // ShipFromStoreViewModel first.
                return ParametersHolderKt.parametersOf(this.fragment.getShipFromStoreViewModel(), this.fragment.getSharedViewModel());
            }
            case 0: {
                SfsCreateTaskStep2ViewModel sfsCreateTaskStep2ViewModel = this.fragment.getStep2ViewModel();
                // Only one request at a time, and only while more days are available
                if (!sfsCreateTaskStep2ViewModel.getLoading()) {
                    long pageIndex = sfsCreateTaskStep2ViewModel.getLoadCount();
                    long maxDays = sfsCreateTaskStep2ViewModel.getMaxPlanningDays();
                    // The page index counts blocks of 10 days. A page index of 2 with maxDays 25
                    // gives 20 < 25, so loading goes on.
                    if (pageIndex * 10L < maxDays) {
                        long remainingDays = maxDays - pageIndex * 10L;
                        // The step is capped at 10 days. With maxDays 14 it is 4; with maxDays 30
                        // it is 10.
                        long days = remainingDays < 10L ? remainingDays : 10L;
                        sfsCreateTaskStep2ViewModel.setEarliestDate(sfsCreateTaskStep2ViewModel.getEarliestDate().plusDays(days));
                        // The flag is set before the coroutine starts, so a second call in between
                        // hits the isLoading check and is skipped.
                        sfsCreateTaskStep2ViewModel.setLoading(true);
                        sfsCreateTaskStep2ViewModel.getTimeslots();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
