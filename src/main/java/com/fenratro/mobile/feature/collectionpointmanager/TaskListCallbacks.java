/*
 * Runs one of three task-list callbacks, chosen by the action code fixed at construction, and the
 * runtime type of target must match that code. Action 0 takes a Boolean and shows or hides the
 * toolbar profile item on a TaskListFragmentBinding. Action 1 takes a tapped TaskItem and opens
 * its task detail from a TaskListFragment. Any other code maps a list of Parcel objects to
 * TaskItem rows, using target as the DateFormatter.
 */
package com.fenratro.mobile.feature.collectionpointmanager;

import android.view.MenuItem;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.TaskListFragmentBinding;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import com.fenratro.mobile.shared.resource.providers.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TaskListCallbacks implements Function1 {

    // Selects which callback this instance runs; target is the object it acts on.
    public final int action;
    public final Object target;

    public TaskListCallbacks(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n2 = this.action;
        Unit unit = Unit.INSTANCE;
        Object object3 = this.target;
        switch (n2) {
            case 0: {
                TaskListFragmentBinding taskListFragmentBinding = (TaskListFragmentBinding)object3;
                Boolean visible = (Boolean)object;
                MenuItem menuItem = taskListFragmentBinding.toolbar.getMenu().findItem(com.fenratro.mobile.R.id.profile);
                menuItem.setVisible(visible);
                return unit;
            }
            case 1: {
                TaskItem taskItem = (TaskItem)object;
                TaskListFragment taskListFragment = (TaskListFragment)object3;
                String string2 = "TaskListFragment";
                Parcel parcel = taskItem.getParcel();
                String string3 = parcel.getId();
                // Logs the tap under the screen name, with the parcel id as the detail, before
                // navigation starts.
                taskListFragment.getLogService().logUserAction(string2, string3);
                // Navigates by parcel id with the fixed flags true, false, false.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(taskListFragment),
                        MainDirections.Companion.openTaskDetailFragment(parcel.getId(), true, false, false));
                return unit;
            }
            default: {
                List list = (List)object;
                // Presizes the result to the list's size when it is a Collection and to 10
                // otherwise; an empty list yields an empty ArrayList.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Parcel parcel : (Iterable<Parcel>)list) {
                    // Every row shares the one DateFormatter held in target, and rows keep the
                    // order of the input list.
                    TaskItem taskItem = new TaskItem(parcel, (DateFormatter)object3);
                    arrayList.add(taskItem);
                }
                return arrayList;
            }
        }
    }
}
