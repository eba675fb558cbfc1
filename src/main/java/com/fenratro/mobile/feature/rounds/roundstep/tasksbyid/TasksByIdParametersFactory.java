/*
 * Builds the injection parameters for the tasks-by-id view model from its fragment each time it is
 * invoked.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid;

import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class TasksByIdParametersFactory implements Function0<ParametersHolder> {
    public final TasksByIdFragment fragment;

    public TasksByIdParametersFactory(TasksByIdFragment tasksByIdFragment) {
        this.fragment = tasksByIdFragment;
    }

    public final ParametersHolder invoke() {
        TasksByIdFragment tasksByIdFragment = this.fragment;
        // The parameters are positional: the task id from the navigation args is at index 0, and
        // the fragment's shared round view model is at index 1.
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{tasksByIdFragment.getNavArgs().getTaskId(), tasksByIdFragment.getSharedViewModel()}), null);
    }
}
