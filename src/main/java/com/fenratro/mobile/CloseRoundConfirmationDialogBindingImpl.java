/*
 * Binds the close-round confirmation dialog's layout to a CloseRoundConfirmationViewModel. The
 * constructor finds the two buttons and the recycler view once. The view model's shared-state
 * string colors all three views. Each button's click listener logs the action and posts a
 * navigation event. invalidateAll, setVariable and onFieldChange record changes as bits in
 * mDirtyFlags: 0x1 for the observed sharedState LiveData, 0x2 for a new view model and 0x4 for a
 * full invalidation. executeBindings takes and clears those bits under the object's lock before
 * updating any view.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.close.dialog.CloseRoundConfirmationViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class CloseRoundConfirmationDialogBindingImpl extends CloseRoundConfirmationDialogBinding implements OnClickListener.Listener {

    /**
     * Gives view ids that have no binding expression a slot in the array that mapBindings builds,
     * so slots 4 to 9 are still found. Slot 0 is the root, 1 the recycler view, 2 the cancel
     * button and 3 the confirm button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // we use the dirty flag to track updates on each binding (setVariableX method) and update the UI in executeBindings() method (which is called automatically if any of binded values is updated).
    public long mDirtyFlags = -1L;
    /**
     * mCallback2 reports source id 1 and is attached to button. mCallback3 reports id 2 and is
     * attached to confirmButton. Both end up in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.parcel_item_guide_start, 4);
        sViewsWithIds.put(R.id.parcel_item_guide_end, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.divider_top, 8);
        sViewsWithIds.put(R.id.divider_bottom, 9);
    }

    public CloseRoundConfirmationDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Resolves all 10 view slots under root in one pass and hands the array to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CloseRoundConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (StyleAwareMaterialButton) bindings[2]
                , (ExtendedFloatingActionButton) bindings[3]
                , (RecyclerView) bindings[1]
                );
        this.button.setTag(null);
        this.confirmButton.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Marks the binding fully dirty so the first executeBindings applies the colors and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone is enough because each check in
                // executeBindings masks with 0x7 or 0x4, and both contain it.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (42 == variableId) {
            this.mViewModel = (CloseRoundConfirmationViewModel) variable;
            synchronized(this) {
                // The sharedState read reruns because 0x7 includes 0x2. The click listeners are
                // not reattached, since that block needs 0x4.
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
                // viewModel.sharedState
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // sourceId 1 is the cancel button, 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // With a null view model, either click does nothing. Cancel logs onCancelClicked and posts
        // NavigateBack. Confirm logs onConfirmClicked and posts NavigateToFailureReason. Each
        // event is wrapped in a Consumable and set on the events LiveData.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CloseRoundConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("CloseRoundConfirmationViewModel", "onConfirmClicked");
                    viewModel.getEvents().setValue(new Consumable<>(CloseRoundConfirmationViewModel.Event.NavigateToFailureReason.INSTANCE));
                }
            }
        } else {
            CloseRoundConfirmationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ((FenratroLogService) viewModel.getLogService()).logUserAction("CloseRoundConfirmationViewModel", "onCancelClicked");
                viewModel.getEvents().setValue(new Consumable<>(CloseRoundConfirmationViewModel.Event.NavigateBack.INSTANCE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so any change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelSharedState = null;
        String viewModelSharedStateGetValue = null;
        CloseRoundConfirmationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSharedState = viewModel.getSharedState();
                }
                // Moves local field 0's observation to the current view model's LiveData. Passing
                // null drops the previous observation, so a replaced view model stops driving the
                // colors.
                updateLiveDataRegistration(0, viewModelSharedState);

                if (viewModelSharedState != null) {
                    viewModelSharedStateGetValue = viewModelSharedState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, or a LiveData with no value yet, passes null to all three color
            // adapters.
            PrimaryColorAdaptersKt.applyPrimary(this.button, viewModelSharedStateGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, viewModelSharedStateGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelSharedStateGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
        }
    }
}
