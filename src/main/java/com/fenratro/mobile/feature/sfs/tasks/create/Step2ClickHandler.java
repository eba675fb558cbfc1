/*
 * Handles clicks on the step 2 task-creation screen and picks the action by an id fixed at
 * construction. Two ids move the day strip one position left or right: they read the layout
 * manager's fully visible positions and smooth-scroll. One id opens the discard dialog with the
 * fragment's default color, and one navigates up. Every other id copies the selected timeslot into
 * the shared task and emits Next, or emits SelectTimeslot when nothing is selected.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.core.model.sfs.SfsTimeslot;
import com.fenratro.mobile.SfsCreateTaskStep2FragmentBinding;
import com.fenratro.mobile.shared.Consumable;

import kotlin.text.StringsKt;

/**
 * Click actions of {@link SfsCreateTaskFragmentStep2}: 0 previous day, 1 next day, 2 discard dialog,
 * 3 navigate back, any other id confirms the selected timeslot.
 */
public final class Step2ClickHandler implements View.OnClickListener {
    /**
     * Ids 0 to 3 have fixed actions, and every other value confirms the timeslot, so a new action
     * needs its own case here.
     */
    public final int id;
    public final SfsCreateTaskFragmentStep2 fragment;

    public Step2ClickHandler(SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep2, int n) {
        this.id = n;
        this.fragment = sfsCreateTaskFragmentStep2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 3: {
                FragmentKt.findNavController(this.fragment).navigateUp();
                break;
            }
            case 2: {
                this.fragment.showDiscardDialog(this.fragment.getDefaultColor());
                break;
            }
            case 0: {
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding = this.fragment.getBinding();
                RecyclerView.LayoutManager layoutManager = sfsCreateTaskStep2FragmentBinding.daysRecyclerView.getLayoutManager();
                // The cast assumes the days list uses a LinearLayoutManager or a subclass; any
                // other manager throws a ClassCastException.
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // Position of the first completely visible day, -1 if none
                int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                // Stops at position 0, where the first day is already shown, and at -1, where no
                // day is fully visible. For example, a first fully visible position of 4 scrolls
                // to 3.
                if (firstVisibleItemPosition <= 0) break;
                this.fragment.getBinding().daysRecyclerView.smoothScrollToPosition(firstVisibleItemPosition - 1);
                break;
            }
            case 1: {
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding = this.fragment.getBinding();
                RecyclerView.LayoutManager layoutManager = sfsCreateTaskStep2FragmentBinding.daysRecyclerView.getLayoutManager();
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // Position of the last completely visible day, -1 if none
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // With 7 days, a last visible position of 5 scrolls to 6, and 6 does nothing. A
                // value of -1 passes the check and scrolls to 0, as long as at least one day
                // exists.
                if (lastVisibleItemPosition < manager.getItemCount() - 1) {
                    this.fragment.getBinding().daysRecyclerView.smoothScrollToPosition(lastVisibleItemPosition + 1);
                }
                break;
            }
            default: {
                SfsCreateTaskStep2ViewModel sfsCreateTaskStep2ViewModel = this.fragment.getStep2ViewModel();
                MutableLiveData<Consumable<SfsCreateTaskStep2ViewModel.Event>> mutableLiveData = sfsCreateTaskStep2ViewModel.getEvents();
                // Without a selection the task is left untouched, and SelectTimeslot is emitted
                // instead of Next.
                if (sfsCreateTaskStep2ViewModel.getSelectedTimeslot() == null) {
                    mutableLiveData.setValue(new Consumable<SfsCreateTaskStep2ViewModel.Event>(SfsCreateTaskStep2ViewModel.Event.SelectTimeslot.INSTANCE));
                    break;
                }
                // A null shared task skips the copy, but Next is still emitted below.
                SfsTask sfsTask = sfsCreateTaskStep2ViewModel.getSharedViewModel().getTask();
                if (sfsTask != null) {
                    String string = sfsTask.getName();
                    // The name check is read before any field changes; a null or whitespace-only
                    // name counts as no name.
                    boolean hasName = !(string == null || StringsKt.isBlank(string));
                    SfsTimeslot sfsTimeslot = sfsCreateTaskStep2ViewModel.getSelectedTimeslot();
                    sfsTask.setSourceTimeslotId(sfsTimeslot.getSourceTimeslotId());
                    sfsTask.setTimeslotId(sfsTimeslot.getTimeslotId());
                    sfsTask.setStart(sfsTimeslot.getStart());
                    sfsTask.setStop(sfsTimeslot.getStop());
                    // A null reason is stored as an empty string, so the task never receives null
                    // here.
                    string = sfsTimeslot.getUnavailableReason();
                    if (string == null) {
                        string = "";
                    }
                    sfsTask.setUnavailableReason(string);
                    // A named task keeps its own service time
                    sfsTask.setServiceTime(hasName ? sfsTask.getServiceTime() : sfsTimeslot.getServiceTime());
                }
                // LiveData.setValue must run on the main thread, which a click listener does.
                mutableLiveData.setValue(new Consumable<SfsCreateTaskStep2ViewModel.Event>(SfsCreateTaskStep2ViewModel.Event.Next.INSTANCE));
            }
        }
    }
}
