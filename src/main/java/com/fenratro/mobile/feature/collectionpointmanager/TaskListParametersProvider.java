/*
 * Supplies Koin injection parameters for the task list. Each call reads the fragment's
 * HomeViewModel and wraps it as the only parameter of a new ParametersHolder, so a dependency
 * resolved with it receives that view model.
 */
package com.fenratro.mobile.feature.collectionpointmanager;

import com.fenratro.mobile.feature.HomeViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class TaskListParametersProvider implements Function0 {

    public final TaskListFragment fragment;

    public TaskListParametersProvider(TaskListFragment taskListFragment) {
        this.fragment = taskListFragment;
    }

    @Override
    public final Object invoke() {
        Object value = fragment.getHomeViewModel();
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{(HomeViewModel) value}), null);
    }
}
