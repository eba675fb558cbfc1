/*
 * Handles the task list screen's observed values, chosen by kind. Kind 0 reacts to configuration
 * events by opening the configuration screen, or by calling whichHub after saved data. Kind 1
 * turns a tapped task row into an ItemClicked event, and kind 2 posts a deferred action for a
 * string. Kind 3 handles that ItemClicked event by opening the task details, and shows errors. Any
 * other kind treats the string as a search query, filters the view model's tasks and republishes
 * them grouped by hub.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.Consumable;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class SfsTasksObserver implements Function1<Object, Object> {
    public final int kind;
    public final SfsTasksFragment fragment;

    public SfsTasksObserver(SfsTasksFragment sfsTasksFragment, int i) {
        this.kind = i;
        this.fragment = sfsTasksFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SfsTasksFragment sfsTasksFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Events arrive wrapped in Consumable and are consumed here; a null result matches
                // no branch and is ignored.
                SfsConfigurationActivityViewModel.Event event = (SfsConfigurationActivityViewModel.Event) ((Consumable) obj).consume();
                if (event instanceof SfsConfigurationActivityViewModel.Event.ShowConfigScreen) {
                    FragmentKt.findNavController(sfsTasksFragment).navigate(R.id.action_sfsTasksFragment_to_sfsConfigFragment);
                } else if (event instanceof SfsConfigurationActivityViewModel.Event.ConfigScreenDataSaved) {
                    SfsTasksViewModel tasksViewModel = sfsTasksFragment.getTasksViewModel();
                    tasksViewModel.getClass();
                    tasksViewModel.whichHub();
                }
                return unit;
            case 1:
                SfsTaskListUiModel.SfsTaskItem sfsTaskItem = (SfsTaskListUiModel.SfsTaskItem) obj;
                sfsTaskItem.getClass();
                SfsTasksViewModel itemViewModel = sfsTasksFragment.getTasksViewModel();
                itemViewModel.getClass();
                // The tap is not handled here. It goes out through the view model's get_errors
                // live data as an ItemClicked event and comes back through kind 3, which does the
                // navigation.
                itemViewModel.get_errors().setValue(new Consumable<>(new SfsTasksViewModel.Event.ItemClicked(sfsTaskItem.getTask())));
                return unit;
            case 2:
                String str = (String) obj;
                str.getClass();
                View view = sfsTasksFragment.getView();
                if (view != null) {
                    // When the fragment has no view, the string is dropped.
                    view.post(new androidx.activity.DeferredAppAction(sfsTasksFragment, 29, str));
                }
                return unit;
            case 3:
                SfsTasksViewModel.Event event2 = (SfsTasksViewModel.Event) ((Consumable) obj).consume();
                if (event2 instanceof SfsTasksViewModel.Event.ItemClicked) {
                    SfsTask sfsTask = ((SfsTasksViewModel.Event.ItemClicked) event2).getTask();
                    int i = R.id.fragmentSfsTaskDetails;
                    Bundle bundle = new Bundle();
                    // The task is passed under the "task" key, the same key the task details speed
                    // dial uses when it opens the edit and add-items screens.
                    bundle.putSerializable("task", sfsTask);
                    FragmentExtensionsKt.a(sfsTasksFragment).navigate(i, bundle);
                } else if (event2 instanceof SfsTasksViewModel.Event.ShowError) {
                    com.fenratro.mobile.shared.extensions.FragmentExtensionsKt.showError(sfsTasksFragment,
                            ((SfsTasksViewModel.Event.ShowError) event2).getError(), null);
                }
                return unit;
            default:
                String str2 = (String) obj;
                str2.getClass();
                SfsTasksViewModel tasksViewModel2 = sfsTasksFragment.getTasksViewModel();
                tasksViewModel2.getClass();
                MutableLiveData mutableLiveData = tasksViewModel2.getHubsWithTasksResult();
                ArrayList arrayList = tasksViewModel2.tasks;
                // An empty query skips filtering, so the whole task list is grouped and shown.
                if (str2.length() != 0) {
                    // The query and each field are lowercased with Locale.ROOT, so case is ignored
                    // in the same way whatever the device locale is.
                    String lowerCase = str2.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    // A task is kept as soon as one field passes, checked in this order:
                    // person, taskId, trackingId, address, phone, order. Null fields
                    // are skipped.
                    for (Object element : arrayList) {
                        SfsTask task = (SfsTask) element;
                        String str3 = task.getPerson();
                        if (str3 == null || !StringsKt.contains(str3.toLowerCase(Locale.ROOT), lowerCase, false)) {
                            // taskId is dereferenced without a null check, so every task must
                            // carry one.
                            String lowerCase3 = task.getTaskId().toLowerCase(Locale.ROOT);
                            lowerCase3.getClass();
                            if (!StringsKt.contains(lowerCase3, lowerCase, false)) {
                                String str4 = task.getTrackingId();
                                if (str4 == null || !StringsKt.contains(str4.toLowerCase(Locale.ROOT), lowerCase, false)) {
                                    String str5 = task.getAddress();
                                    if (str5 == null || !StringsKt.contains(str5.toLowerCase(Locale.ROOT), lowerCase, false)) {
                                        String str6 = task.getPhone();
                                        // The phone is compared without lowercasing, so letters in
                                        // the query only match if the phone holds them in lower
                                        // case.
                                        if (str6 == null || !StringsKt.contains(str6, lowerCase, false)) {
                                            String str7 = task.getOrder();
                                            if (str7 == null || !StringsKt.contains(str7.toLowerCase(Locale.ROOT), lowerCase, false)) {
                                                // No searched field contains the query
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Example: the query "AB-12" becomes "ab-12". A task with no person and
                        // the taskId "X-AB-120" passes on taskId and is added here without its
                        // later fields being read.
                        arrayList2.add(element);
                    }
                    arrayList = arrayList2;
                }
                // groupTasksByHub receives the filtered list, or the full task list when the query
                // is empty, and its result becomes the new value of getHubsWithTasksResult.
                mutableLiveData.setValue(tasksViewModel2.groupTasksByHub(arrayList));
                return unit;
        }
    }
}
