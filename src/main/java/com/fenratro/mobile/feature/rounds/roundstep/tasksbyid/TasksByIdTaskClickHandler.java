/*
 * Handles a click on a task row. It logs the step id, then opens the round step detail screen for
 * the row's parcel id through safeNavigate on the fragment's navigation controller.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TasksByIdTaskClickHandler implements Function1 {
    public final TasksByIdFragment fragment;

    public TasksByIdTaskClickHandler(TasksByIdFragment tasksByIdFragment) {
        this.fragment = tasksByIdFragment;
    }

    public final Object invoke(Object obj) {
        TasksByIdItemUiModel tasksByIdItemUiModel = (TasksByIdItemUiModel) obj;
        // getClass throws NullPointerException for a null row before logging.
        tasksByIdItemUiModel.getClass();
        TasksByIdFragment tasksByIdFragment = this.fragment;
        ((FenratroLogService) tasksByIdFragment.getLogService()).logUserAction("TasksByIdFragment", "onTaskClicked, " + tasksByIdItemUiModel.getStepId());
        String str = tasksByIdItemUiModel.getParcelId();
        // A row without a parcel id is still logged but causes no navigation, so clicking it has
        // no visible effect.
        if (str != null) {
            NavigationExtKt.safeNavigate(FragmentKt.findNavController(tasksByIdFragment), TasksByIdFragmentDirections.INSTANCE.actionTasksByIdFragmentToRoundStepDetailFragment(str));
        }
        return Unit.INSTANCE;
    }
}
