/*
 * Receives a fragment result that carries a task and puts that task into the task details view
 * model. When the bundle holds an SfsTask under "KEY_TASK_VALUE", the view model's task is
 * replaced. A new state is then built from that task plus its items mapped into rows. A bundle
 * without that key leaves everything unchanged, and the request key is only checked for null.
 */
package com.fenratro.mobile.feature.sfs.details;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.mobile.shared.util.DefaultStateDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskArgumentHandler implements Function2 {
    public final SfsTaskDetailsFragment fragment;

    public TaskArgumentHandler(SfsTaskDetailsFragment sfsTaskDetailsFragment) {
        this.fragment = sfsTaskDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        // getClass() throws NullPointerException on a null key or bundle before anything is read.
        str.getClass();
        bundle.getClass();
        SfsTask sfsTask = BundleCompat.getSerializable(bundle, "KEY_TASK_VALUE", SfsTask.class);
        if (sfsTask != null) {
            SfsTaskDetailsFragment sfsTaskDetailsFragment = this.fragment;
            SfsTaskDetailsViewModel viewModel = sfsTaskDetailsFragment.getViewModel();
            viewModel.getClass();
            DefaultStateDelegate defaultStateDelegate = viewModel.getStateDelegate();
            // setTask runs before setState, so when the new state is published the view model's
            // task already holds the same object.
            viewModel.setTask(sfsTask);
            List list = sfsTask.getItems();
            SfsTaskDetailsViewModel.State state = (SfsTaskDetailsViewModel.State) defaultStateDelegate.getStateFlow().getValue();
            ArrayList mapItems = SfsTaskDetailsViewModel.Companion.mapItems(list);
            // State takes the new task together with its item rows, matching viewModel.task.
            SfsTask sfsTask2 = sfsTask;
            sfsTask2.getClass();
            defaultStateDelegate.setState(new SfsTaskDetailsViewModel.State(sfsTask2, mapItems));
        }
        return Unit.INSTANCE;
    }
}
