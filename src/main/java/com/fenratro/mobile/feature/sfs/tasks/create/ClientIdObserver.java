/*
 * Routes a changed String value by id. With id 0 the target is a step 1 view model and the value
 * starts a client id lookup in that model's scope. With any other id the target is the parent
 * fragment and the value becomes its default color.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Id 0 loads the client id on a {@link SfsCreateTaskStep1ViewModel}; any other id stores the value
 * on a {@link CreateTaskParentFragment}.
 */
public final class ClientIdObserver implements Observer {
    public final int id;
    /**
     * Its type must match the id; a mismatched pair fails the cast in onChanged with a
     * ClassCastException.
     */
    public final Object target;

    public ClientIdObserver(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.id) {
            default: {
                String value = (String) object;
                ((CreateTaskParentFragment) this.target).defaultColor = value;
                break;
            }
            case 0: {
                SfsCreateTaskStep1ViewModel viewModel = (SfsCreateTaskStep1ViewModel) this.target;
                String value = (String) object;
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new SfsCreateTaskStep1ViewModel$getClientId$1(viewModel, value, null), 3);
            }
        }
    }
}
