/*
 * Handles the three yes/no radio questions on step 1 of task creation, chosen by type: 0 for the
 * first, 1 for the second, any other value for the third. Each case reads whether that group's yes
 * button is checked. It then builds a copy of the view model's current task through copy$default
 * with that answer passed in, and pushes a new State holding the copy. The first case also hides
 * the first question's error view. The third shows or hides the details block to match the answer.
 * The group and checkedId arguments are not read; the answer always comes from the binding.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.view.View;
import android.widget.RadioGroup;

import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.mobile.SfsCreateTaskStep1FragmentBinding;

public final class SfsCreateTaskCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final SfsCreateTaskFragmentStep1 fragment;

    public SfsCreateTaskCheckedListener(SfsCreateTaskFragmentStep1 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = this.type;
        int gone = View.GONE;
        SfsCreateTaskFragmentStep1 fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    SfsCreateTaskStep1FragmentBinding binding = fragment.binding;
                    boolean checked = binding.radioFirstYes.isChecked();
                    SfsCreateTaskStep1FragmentBinding currentBinding = fragment.binding;
                    // The error view and the state are only touched while the binding is present.
                    if (currentBinding != null) {
                        View errorView = currentBinding.firstQuestionError;
                        // Giving any answer hides the first question's error view.
                        errorView.setVisibility(View.GONE);
                        SfsCreateTaskStep1ViewModel viewModel = fragment.getViewModel();
                        // The new task starts from currentState().task, so the answer is applied
                        // on top of whatever the step already holds.
                        SfsTask task = SfsTask.copy$default(viewModel.currentState().task, null, null, null, 0.0, 0.0,
                                null, null, null, null, null, null, checked, 0.0F, null, null, null, null, null, null,
                                null, null, null, null, 0, null, -32769, -1, -1);
                        SfsCreateTaskStep1ViewModel.State newState = new SfsCreateTaskStep1ViewModel.State(task);
                        // Setting a whole new State built from the copy replaces the step's state
                        // rather than editing the old one in place.
                        viewModel.getStateDelegate().setState(newState);
                    }
                    return;
                }
            case 1:
                {
                    SfsCreateTaskStep1ViewModel viewModel = fragment.getViewModel();
                    SfsCreateTaskStep1FragmentBinding binding = fragment.binding;
                    // The second answer is read from radioSecondYes and passed as checked in its
                    // own slot of the copy.
                    boolean checked = binding.radioSecondYes.isChecked();
                    SfsTask task = SfsTask.copy$default(viewModel.currentState().task, null, null, null, 0.0, 0.0, null,
                            null, null, null, null, null, null, 0.0F, null, null, null, null, checked, null, null, null,
                            null, null, 0, null, -2097153, -1, -1);
                    SfsCreateTaskStep1ViewModel.State newState = new SfsCreateTaskStep1ViewModel.State(task);
                    viewModel.getStateDelegate().setState(newState);
                    return;
                }
            // Every type other than 0 and 1 handles the third question.
            default:
                {
                    SfsCreateTaskStep1FragmentBinding binding = fragment.binding;
                    boolean checked = binding.radioThirdYes.isChecked();
                    SfsCreateTaskStep1ViewModel viewModel = fragment.getViewModel();
                    SfsTask task = SfsTask.copy$default(viewModel.currentState().task, null, null, null, 0.0, 0.0, null,
                            null, null, null, null, null, null, 0.0F, null, null, null, null, null, checked, null, null,
                            null, null, 0, null, -4194305, -1, -1);
                    SfsCreateTaskStep1ViewModel.State newState = new SfsCreateTaskStep1ViewModel.State(task);
                    // The state is pushed before the view is changed, so the stored answer and the
                    // shown details block agree.
                    viewModel.getStateDelegate().setState(newState);
                    SfsCreateTaskStep1FragmentBinding currentBinding = fragment.binding;
                    View details = currentBinding.thirdQuestionDetails;
                    // The details block shows only while the third answer is yes. It runs after the state push, so the view
                    // follows the stored answer.
                    details.setVisibility(checked ? View.VISIBLE : gone);
                    return;
                }
        }
    }
}
