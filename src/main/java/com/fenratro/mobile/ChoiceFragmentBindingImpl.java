/*
 * Shows or hides three role cards from three LiveData<Boolean> values of a ChoiceViewModel, and
 * turns card clicks into navigation events on that view model. setVariable and LiveData change
 * notices set bits in mDirtyFlags. executeBindings takes and clears them, then re-reads and
 * re-registers each LiveData whose own bit, the view model bit or the full-rebind bit is set, and
 * passes the unboxed values to the cards' visibility. Click listeners are installed once, on the
 * full rebind, and each click reads mViewModel at that moment.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.choice.ChoiceViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ChoiceFragmentBindingImpl extends ChoiceFragmentBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title gets slot 4 so mapping can find it; nothing in this class binds it.
        sViewsWithIds.put(R.id.choice_title, 4);
    }
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback2;

    public ChoiceFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root ConstraintLayout, 1 the dispatcher card, 2 the driver card, 3
        // the collection point manager card and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChoiceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[2]
            );
        this.collectionPointManagerCard.setTag(null);
        this.dispatcherCard.setTag(null);
        this.driverCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field names and source ids differ: mCallback1 carries id 3, mCallback3 id 1 and
        // mCallback2 id 2. _internalCallbackOnClick dispatches on the id, so the id decides which event
        // fires.
        mCallback1 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the full rebind it marks installs non-null listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 passes every mask in executeBindings, so on its own it forces all three
                // LiveData reads and the listener setup.
                mDirtyFlags = 0x10L;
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
        if (42 == variableId) {
            this.mViewModel = (ChoiceViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is in all three masks 0x19, 0x1a and 0x1c, so a new view model causes
                // all three LiveData to be read and registered again, replacing the observers on
                // the old ones.
                mDirtyFlags |= 0x8L;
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
        // Local field ids match the slots given to updateLiveDataRegistration: 0 is secondary, 1
        // tertiary and 2 primary; only a whole-object (BR._all) notice sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryUserState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTertiaryUserState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryUserState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryUserState(LiveData<Boolean> ViewModelSecondaryUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTertiaryUserState(LiveData<Boolean> ViewModelTertiaryUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryUserState(LiveData<Boolean> ViewModelPrimaryUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        LiveData<Boolean> viewModelSecondaryUserState = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelSecondaryUserStateGet = false;
        LiveData<Boolean> viewModelTertiaryUserState = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelTertiaryUserStateGet = false;
        ChoiceViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelPrimaryUserState = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryUserStateGet = false;

        // 0x1f means any bit at all; each inner mask is one LiveData's own bit plus the view model
        // bit (0x8) and the full-rebind bit (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: the secondary LiveData changes and the flags become 0x1; 0x1 & 0x19 is
            // nonzero, so this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the other
            // two cards are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryUserState
                        viewModelSecondaryUserState = viewModel.getSecondaryUserState();
                    }
                    // Registers slot 0 on the current LiveData and replaces any earlier one;
                    // without a view model it passes null, which leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelSecondaryUserState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryUserState.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelSecondaryUserStateGet = ViewDataBinding.safeUnbox(viewModelSecondaryUserState != null ? viewModelSecondaryUserState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tertiaryUserState
                        viewModelTertiaryUserState = viewModel.getTertiaryUserState();
                    }
                    updateLiveDataRegistration(1, viewModelTertiaryUserState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tertiaryUserState.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelTertiaryUserStateGet = ViewDataBinding.safeUnbox(viewModelTertiaryUserState != null ? viewModelTertiaryUserState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryUserState
                        viewModelPrimaryUserState = viewModel.getPrimaryUserState();
                    }
                    updateLiveDataRegistration(2, viewModelPrimaryUserState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryUserState.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryUserStateGet = ViewDataBinding.safeUnbox(viewModelPrimaryUserState != null ? viewModelPrimaryUserState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on a full rebind, because the three callbacks are final and
            // never change.
            this.collectionPointManagerCard.setOnClickListener(mCallback1);
            this.dispatcherCard.setOnClickListener(mCallback3);
            this.driverCard.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a missing view model, a missing LiveData or a null value into false,
            // so the card is given false in each of those cases.
            ViewAdaptersKt.setVisible(this.collectionPointManagerCard, androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryUserStateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewAdaptersKt.setVisible(this.dispatcherCard, androidXDatabindingViewDataBindingSafeUnboxViewModelSecondaryUserStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdaptersKt.setVisible(this.driverCard, androidXDatabindingViewDataBindingSafeUnboxViewModelTertiaryUserStateGet);
        }
    }
    // sourceId 1: dispatcher card, 2: driver card, 3: collection point manager card
    @Override
    public final void _internalCallbackOnClick(View callback, int sourceId) {
        // Each branch logs the user action, then sets a new Consumable wrapping the matching
        // navigation event on the view model's event LiveData; with no view model the click does
        // nothing.
        if (sourceId == 1) {
            ChoiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getLogService().logUserAction("ChoiceViewModel", "onDispatcherClicked");
                viewModel.getEvent().setValue(new Consumable<>(ChoiceViewModel.Event.GoToDispatcherHome.INSTANCE));
            }
        } else if (sourceId == 2) {
            ChoiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getLogService().logUserAction("ChoiceViewModel", "onDriverClicked");
                viewModel.getEvent().setValue(new Consumable<>(ChoiceViewModel.Event.GoToDriverHome.INSTANCE));
            }
        } else if (sourceId == 3) {
            ChoiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getLogService().logUserAction("ChoiceViewModel", "onCollectionPointManagerClicked");
                viewModel.getEvent().setValue(new Consumable<>(ChoiceViewModel.Event.GoToCollectionPointManagerHome.INSTANCE));
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSecondaryUserState()
        flag 1 (0x2L): viewModel.getTertiaryUserState()
        flag 2 (0x4L): viewModel.getPrimaryUserState()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
