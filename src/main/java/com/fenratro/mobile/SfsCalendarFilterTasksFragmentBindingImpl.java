/*
 * Colors the app bar from a String in the view model's mediator state and sets insets on the
 * buttons, the toolbar and the two texts. Setting the view model sets bit 0x2. executeBindings
 * fetches the state LiveData, registers it in observed slot 0 so later value changes come back
 * through onFieldChange as bit 0x1, and passes the current value to the color adapter. The inset
 * calls run only on the invalidate-all bit 0x4.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SfsCalendarFilterTasksFragmentBindingImpl extends SfsCalendarFilterTasksFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 are reserved for views found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgEdit, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
    }

    public SfsCalendarFilterTasksFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            AppBarLayout appBar, Button firstButton, Button secondButton, CalendarView calendarView,
            MaterialToolbar toolbar, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, appBar, firstButton, secondButton, calendarView, toolbar, firstTextView,
                secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks in executeBindings, so the color and the insets are all
                // reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the viewModel variable id. Any other id returns false.
        if (42 == variableId) {
            this.mViewModel = (SfsCalendarFilterTasksViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediatorState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediatorState(LiveData ViewModelMediatorState, int fieldId) {
        // Field id 0 reports a new state value. It sets bit 0x1 so the next pass reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelMediatorState = null;
        String viewModelMediatorStateGetValue = null;
        SfsCalendarFilterTasksViewModel viewModel = mViewModel;

        // Any of the three bits rereads the state, so a changed view model, a new value or an
        // invalidate-all all reach the app bar.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelMediatorState = viewModel.getMediatorState();
                    }
                    // Passing null when the view model is null removes any earlier registration in
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelMediatorState);

                    if (viewModelMediatorState != null) {
                        // The value is cast to String. A missing view model, LiveData or value
                        // passes null to the adapter.
                        viewModelMediatorStateGetValue = (String) viewModelMediatorState.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelMediatorStateGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The two buttons share one pattern of arguments and the two text views another. These
            // depend on no variable and run only on an invalidate-all pass.
            InsetterBindingAdapters.a(this.firstButton, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.secondButton, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
            InsetterBindingAdapters.a(this.firstTextView, false, false, false, true, false, false, false);
            InsetterBindingAdapters.a(this.secondTextView, false, false, false, true, false, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMediatorState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
