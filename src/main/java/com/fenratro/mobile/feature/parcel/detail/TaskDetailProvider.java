/*
 * Supplies values for the task detail fragment, reading from it each time invoke runs. Kind 0
 * builds the Koin parameters for its view model, kind 1 returns the current actions UI model, and
 * any other kind opens the barcode scanner and returns Unit.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.crashreporting.services.CrashReportService;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase;
import com.fenratro.mobile.integration.location.FenratroLocationProvider;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class TaskDetailProvider implements Function0 {

    public final int kind;
    public final TaskDetailFragment fragment;

    public TaskDetailProvider(TaskDetailFragment taskDetailFragment, int i) {
        this.kind = i;
        this.fragment = taskDetailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TaskDetailFragment taskDetailFragment = this.fragment;
        switch (i) {
            // The third parameter is the negation of the readOnly argument, so a read-only task
            // passes false and an editable task passes true.
            case 0:
                // Order is parameter order: parcel id, location use case, arrival flag. Each invoke
                // builds a new use case from the fragment's location provider and crash report
                // service.
                Object[] elements = {taskDetailFragment.getArgs().getParcelId(), new GetCurrentUserLocationUseCase(taskDetailFragment.requireContext(), (FenratroLocationProvider) taskDetailFragment.getLocationProvider().getValue(), (CrashReportService) taskDetailFragment.getCrashReportService().getValue()), !taskDetailFragment.getArgs().getReadOnly()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);

            case 1:
                // LiveData.getValue returns null until a value has been set, so callers must
                // handle a null model.
                return (TaskDetailUiModel) taskDetailFragment.getViewModel().getActionsLiveData().getValue();

            default:
                // safeNavigate uses the fragment's own NavController, with the scanner direction
                // built from MainDirections.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(taskDetailFragment), MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
                return Unit.INSTANCE;
        }
    }
}
