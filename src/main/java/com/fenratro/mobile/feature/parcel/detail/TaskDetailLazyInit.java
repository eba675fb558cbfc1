/*
 * Runs one of two deferred initializers for the task detail view model, chosen by kind. Kind 0
 * builds the title LiveData from the task_detail string, and any other kind reloads the model and
 * returns Unit.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.resource.providers.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskDetailLazyInit implements Function0 {
    // Selects which initializer this instance runs.
    public final int kind;
    public final TaskDetailViewModel model;

    public TaskDetailLazyInit(final TaskDetailViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final TaskDetailViewModel model = this.model;
        switch (kind) {
            case 0: {
                final StringProvider stringProvider = model.getMetadataViewModel().getStringProvider();
                String string;
                // With no string provider, the LiveData starts with a null value instead of
                // throwing, so its observers must accept null.
                if (stringProvider != null) {
                    string = stringProvider.getString(R.string.task_detail);
                }
                else {
                    string = null;
                }
                return new MutableLiveData<>(string);
            }
            default: {
                model.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
