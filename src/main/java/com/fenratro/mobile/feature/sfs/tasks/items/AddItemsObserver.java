/*
 * Reacts to LiveData changes for the add-items screen and chooses the action by id. With id 0, a
 * new text is posted to the fragment's view as a StepDispatchRunnable, so it runs on a later
 * main-thread message and is skipped when there is no view. Any other id consumes a view model
 * event: an error is shown, and a task with items is returned to the previous screen as a fragment
 * result before navigating up.
 */
package com.fenratro.mobile.feature.sfs.tasks.items;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.Observer;

import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.mobile.feature.sfs.tasks.create.StepDispatchRunnable;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

/**
 * Observers of {@link SfsAddItemsFragment}: id 0 handles a text value on the view, any other id
 * handles view model events.
 */
public final class AddItemsObserver implements Observer {
    public final int id;
    public final SfsAddItemsFragment fragment;

    public AddItemsObserver(SfsAddItemsFragment sfsAddItemsFragment, int n) {
        this.id = n;
        this.fragment = sfsAddItemsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.id) {
            case 0: {
                String text = (String) object;
                View view = this.fragment.getView();
                if (view != null) {
                    // When there is no view, before onCreateView or after onDestroyView, the text
                    // is dropped.
                    view.post(new StepDispatchRunnable(this.fragment, 3, text));
                }
                break;
            }
            default: {
                // A null result matches neither check below and is ignored.
                SfsAddItemsViewModel.Event event = (SfsAddItemsViewModel.Event) ((Consumable) object).consume();
                if (event instanceof SfsAddItemsViewModel.Event.ShowError) {
                    FragmentExtensionsKt.showError(this.fragment, ((SfsAddItemsViewModel.Event.ShowError) event).getError(), null);
                    break;
                }
                if (!(event instanceof SfsAddItemsViewModel.Event.TaskWithItems)) break;
                SfsTask task = ((SfsAddItemsViewModel.Event.TaskWithItems) event).getTask();
                // Hands the task back to the previous screen, then leaves
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_TASK_VALUE", task);
                // The result is set before navigateUp, and both keys must match the ones the
                // previous screen's result listener reads.
                FragmentKt.setFragmentResult(this.fragment, "KEY_TASK_RESULT", bundle);
                androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).navigateUp();
            }
        }
    }
}
