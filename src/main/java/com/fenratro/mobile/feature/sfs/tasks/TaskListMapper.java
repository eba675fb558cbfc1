/*
 * Maps task data for the task list, chosen by kind. Kind 0 submits a ready list to the adapter and
 * logs its size. Any other kind flattens hubs into list rows: hubs sorted by name, each followed
 * by its tasks sorted by start time. An empty hub list instead yields one header for the selected
 * hub, followed by a no-items placeholder.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import com.fenratro.core.model.sfs.SfsHubWithTasks;
import com.fenratro.core.model.sfs.SfsTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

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
                sfsTaskListAdapter.submitList(list);
                return Unit.INSTANCE;
            default:
                SfsTasksViewModel sfsTasksViewModel = (SfsTasksViewModel) obj2;
                List list2 = (List) obj;
                List builder = CollectionsKt.createListBuilder();
                // A null list passes this test, but the inner null check then skips it, so null
                // yields an empty result; an empty non-null list takes the else branch instead.
                if (list2 == null || !list2.isEmpty()) {
                    if (list2 != null) {
                        // compareValues puts a null name before any non-null one, and the same
                        // holds for null start values below.
                        for (SfsHubWithTasks sfsHubWithTasks : (List<SfsHubWithTasks>) CollectionsKt.sortedWith(list2, (a, b) -> ComparisonsKt.compareValues(((SfsHubWithTasks) a).getName(), ((SfsHubWithTasks) b).getName()))) {
                            // Example: hub "B" with tasks starting at 10:00 and 09:00, and hub "A"
                            // with one task, give Header A, A's task, Header B, the 09:00 task and
                            // then the 10:00 task.
                            builder.add(new SfsTaskListUiModel.SfsHubHeader(sfsHubWithTasks.getId(), sfsHubWithTasks.getName(), sfsHubWithTasks.getNumTasks()));
                            Iterable<SfsTask> sortedTasks = (Iterable<SfsTask>) (List) CollectionsKt.sortedWith(sfsHubWithTasks.getTasks(), (a, b) -> ComparisonsKt.compareValues(((SfsTask) a).getStart(), ((SfsTask) b).getStart()));
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedTasks, 10));
                            for (SfsTask sfsTask : sortedTasks) {
                                arrayList.add(new SfsTaskListUiModel.SfsTaskItem(sfsTask, sfsTasksViewModel.getDateFormatter()));
                            }
                            builder.addAll(arrayList);
                        }
                    }
                } else {
                    // The header count is 0 because this branch is only reached when no hubs came
                    // back.
                    builder.add(new SfsTaskListUiModel.SfsHubHeader(sfsTasksViewModel.getTasksParams().getHubId(), sfsTasksViewModel.getSelectedHubName(), 0));
                    // The placeholder's key is the current time in milliseconds, so each build
                    // gives it a fresh key.
                    builder.add(new SfsTaskListUiModel.SfsTaskNoItem(String.valueOf(System.currentTimeMillis())));
                }
                return CollectionsKt.build(builder);
        }
    }
}
