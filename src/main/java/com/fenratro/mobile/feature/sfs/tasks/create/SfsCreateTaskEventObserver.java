/*
 * A LiveData observer for step 1 of task creation, where one class serves five streams picked by
 * type. Type 0 takes a string and posts a StepDispatchRunnable to the fragment's root view. Type 1
 * consumes a one-shot event and reacts to empty fields, a move to the next step, or an error.
 * Types 2, 3 and any other value turn a list of suggestions into a dropdown adapter for the
 * client-name, phone or address field, then open that dropdown. Each call replaces the field's
 * adapter, so only the latest list is offered.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.fenratro.mobile.SfsCreateTaskStep1FragmentBinding;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SfsCreateTaskEventObserver implements Observer {
    public final int type;
    public final SfsCreateTaskFragmentStep1 fragment;

    public SfsCreateTaskEventObserver(SfsCreateTaskFragmentStep1 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        SfsCreateTaskFragmentStep1 fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    String text = (String) value;
                    View view = fragment.getView();
                    if (view != null) {
                        // Posting runs the dispatch later on the view's message queue. When the
                        // fragment has no view, the text is dropped.
                        view.post(new StepDispatchRunnable(fragment, 0, text));
                    }
                    return;
                }
            case 1:
                {
                    SfsCreateTaskStep1ViewModel.Event event =
                            (SfsCreateTaskStep1ViewModel.Event) ((Consumable) value).consume();
                    if (event instanceof SfsCreateTaskStep1ViewModel.Event.EmptyFields) {
                        // Reveal the marker view of every field left empty
                        for (EEmptyFields field : (ArrayList<EEmptyFields>) ((SfsCreateTaskStep1ViewModel.Event.EmptyFields) event).fields) {
                            View view = fragment.getView();
                            if (view != null) {
                                View fieldView = view.findViewById(field.getViewId());
                                if (fieldView != null) {
                                    fieldView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if (event instanceof SfsCreateTaskStep1ViewModel.Event.Next) {
                        // Next hands control to the fragment to move on to step 2.
                        fragment.navigateToStep2();
                    } else if (event instanceof SfsCreateTaskStep1ViewModel.Event.ShowError) {
                        // The error carried by the event is shown through the shared fragment
                        // extension, with null as its last argument.
                        FragmentExtensionsKt.showError(fragment,
                                ((SfsCreateTaskStep1ViewModel.Event.ShowError) event).error, null);
                    }
                    return;
                }
            case 2:
                {
                    List list = (List) value;
                    // A null list leaves the current adapter and dropdown as they are.
                    if (list != null) {
                        // simple_dropdown_item_1line shows each item's toString on a single line.
                        ArrayAdapter adapter = new ArrayAdapter<>(fragment.requireContext(),
                                android.R.layout.simple_dropdown_item_1line, list);
                        SfsCreateTaskStep1FragmentBinding binding = fragment.getViewBinding();
                        binding.clientNameAutoComplete.setAdapter(adapter);
                        // Any exception from opening the dropdown is printed and ignored, and the
                        // adapter set above stays in place.
                        try {
                            SfsCreateTaskStep1FragmentBinding currentBinding = fragment.getViewBinding();
                            currentBinding.clientNameAutoComplete.showDropDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Same steps as the client-name case, applied to the phone field.
                    List list = (List) value;
                    if (list != null) {
                        ArrayAdapter adapter = new ArrayAdapter<>(fragment.requireContext(),
                                android.R.layout.simple_dropdown_item_1line, list);
                        SfsCreateTaskStep1FragmentBinding binding = fragment.getViewBinding();
                        binding.phoneAutoComplete.setAdapter(adapter);
                        try {
                            SfsCreateTaskStep1FragmentBinding currentBinding = fragment.getViewBinding();
                            currentBinding.phoneAutoComplete.showDropDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            // Covers every type other than 0 to 3, here the address field.
            default:
                {
                    List list = (List) value;
                    if (list != null) {
                        ArrayAdapter adapter = new ArrayAdapter<>(fragment.requireContext(),
                                android.R.layout.simple_dropdown_item_1line, list);
                        SfsCreateTaskStep1FragmentBinding binding = fragment.getViewBinding();
                        binding.addressAutoComplete.setAdapter(adapter);
                        try {
                            SfsCreateTaskStep1FragmentBinding currentBinding = fragment.getViewBinding();
                            currentBinding.addressAutoComplete.showDropDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
        }
    }
}
