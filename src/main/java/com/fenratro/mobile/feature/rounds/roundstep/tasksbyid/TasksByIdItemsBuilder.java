/*
 * Turns a round and a string into the list of UI items for the tasks-by-id screen. It asks the
 * view model's tasks use case for the steps that match the view model's stored round step id. Each
 * step becomes one item that also carries the same round and string.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid;

import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TasksByIdItemsBuilder implements Function2 {
    public final TasksByIdViewModel viewModel;

    public TasksByIdItemsBuilder(TasksByIdViewModel tasksByIdViewModel) {
        this.viewModel = tasksByIdViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Round round = (Round) obj;
        String str = (String) obj2;
        // Both arguments are checked for null through getClass, so a null round or string throws
        // before the use case is called.
        round.getClass();
        str.getClass();
        TasksByIdViewModel tasksByIdViewModel = this.viewModel;
        Iterable<RoundStep> steps = tasksByIdViewModel.tasksUseCase.getTasks(round, tasksByIdViewModel.roundStepId);
        // The list is presized to the step count when the steps form a Collection, and to 10
        // otherwise. For example, 3 steps give capacity 3 and three items, all sharing one round
        // and string.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
        for (RoundStep step : steps) {
            arrayList.add(new TasksByIdItemUiModel(step, round, str));
        }
        return arrayList;
    }
}
