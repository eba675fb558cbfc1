package com.fenratro.mobile.feature.sfs.tasks;

import com.fenratro.core.model.sfs.SfsHubWithTasks;
import com.fenratro.core.model.sfs.SfsTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Kind 0 logs the list size and submits the list to the task adapter. Other kinds turn hubs with
 * tasks into header and task rows.
 */
public final class TaskListMapper implements Function1 {
    public final int kind;
    public final Object target;

    public TaskListMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SfsTaskListAdapter sfsTaskListAdapter = (SfsTaskListAdapter) obj2;
                List list = (List) obj;
                Timber.d("Refresh issuee: " + list.size());
                sfsTaskListAdapter.r(list);
                return Unit.a;
            default:
                SfsTasksViewModel sfsTasksViewModel = (SfsTasksViewModel) obj2;
                List list2 = (List) obj;
                ListBuilder builder = CollectionsKt.s();
                // A null list yields no rows. An empty list yields a zero-count header for the
                // selected hub plus one no-items row.
                if (list2 == null || !list2.isEmpty()) {
                    if (list2 != null) {
                        // Hubs are ordered, and tasks within each hub, by the comparators from
                        // SfsTasksViewModel. For example, hubs with 3 and 1 tasks give 6 rows:
                        // header, 3 tasks, header, 1 task.
                        for (SfsHubWithTasks sfsHubWithTasks : (List<SfsHubWithTasks>) CollectionsKt.j0(list2, new SfsTasksViewModel$mapTaskToUiModels$lambda$0$$inlined$sortedBy$1<>())) {
                            builder.add(new SfsTaskListUiModel.SfsHubHeader(sfsHubWithTasks.numTasks, sfsHubWithTasks.id, sfsHubWithTasks.name));
                            Iterable<SfsTask> sortedTasks = (Iterable<SfsTask>) CollectionsKt.j0(sfsHubWithTasks.tasks, new SfsTasksViewModel$mapTaskToUiModels$lambda$0$1$$inlined$sortedBy$1<>());
                            ArrayList arrayList = new ArrayList(CollectionsKt.q(sortedTasks, 10));
                            for (SfsTask sfsTask : sortedTasks) {
                                arrayList.add(new SfsTaskListUiModel.SfsTaskItem(sfsTask, sfsTasksViewModel.dateFormatter));
                            }
                            builder.addAll(arrayList);
                        }
                    }
                } else {
                    builder.add(new SfsTaskListUiModel.SfsHubHeader(0, sfsTasksViewModel.tasksParams.hubId, sfsTasksViewModel.selectedHubName));
                    // The no-items row holds the current time in milliseconds, so two empty
                    // results build rows with different values.
                    builder.add(new SfsTaskListUiModel.SfsTaskNoItem(String.valueOf(System.currentTimeMillis())));
                }
                return CollectionsKt.o(builder);
        }
    }
}
