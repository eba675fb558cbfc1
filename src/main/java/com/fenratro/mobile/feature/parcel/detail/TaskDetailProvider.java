package com.fenratro.mobile.feature.parcel.detail;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.crashreporting.services.CrashReportService;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase;
import com.fenratro.mobile.integration.location.FenratroLocationProvider;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

/**
 * Kind 0 builds the task view model parameters. Kind 1 returns the current actions UI model. Any
 * other kind navigates through the global directions.
 */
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
            case 0:
                // Order is parameter order: parcel id, location use case, round id. Each invoke
                // builds a new use case from the fragment's location provider and crash report
                // service.
                Object[] elements = {taskDetailFragment.getArgs().parcelId, new GetCurrentUserLocationUseCase(taskDetailFragment.c0(), (FenratroLocationProvider) taskDetailFragment.locationProvider.getValue(), (CrashReportService) taskDetailFragment.crashReportService.getValue()), taskDetailFragment.getArgs().roundId};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);

            case 1:
                return (TaskDetailUiModel) taskDetailFragment.getViewModel().actionsLiveData.d();

            default:
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(taskDetailFragment), MainDirections$Companion.globalDirections(7, null, false));
                return Unit.INSTANCE;
        }
    }
}
