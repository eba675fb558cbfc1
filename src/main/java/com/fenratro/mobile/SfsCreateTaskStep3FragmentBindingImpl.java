/*
 * Binds the third create-task screen's views to a SfsCreateTaskStep3ViewModel. Its views come from
 * a 48-slot array, and it passes the view model's ship-from-store state string to the
 * applyBackgroundColor and applyPrimaryColor adapters for the app bar and save button. Three
 * events mark bits in the shared mDirtyFlags field and then request a rebind: setting the view
 * model marks 0x2, a change reported by the observed LiveData marks 0x1, and invalidateAll marks
 * 0x4. executeBindings later takes and clears those bits under the lock. It updates only the views
 * the bits select, and it runs the fixed insetter calls only when 0x4 is set.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

public class SfsCreateTaskStep3FragmentBindingImpl extends SfsCreateTaskStep3FragmentBinding  {

    /**
     * Pairs each listed layout id with its slot in the array that mapBindings fills. The indexes
     * run from 7 to 47, so they stay below the 48 slots requested in the constructor. Slots 0 to 6
     * are not listed here, and the constructor clears the tags on the views it reads from several
     * of them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgClientName, 7);
        sViewsWithIds.put(R.id.txtClientName, 8);
        sViewsWithIds.put(R.id.etClientName, 9);
        sViewsWithIds.put(R.id.imgPhone, 10);
        sViewsWithIds.put(R.id.txtPhone, 11);
        sViewsWithIds.put(R.id.etPhone, 12);
        sViewsWithIds.put(R.id.imgAddress, 13);
        sViewsWithIds.put(R.id.txtAddress, 14);
        sViewsWithIds.put(R.id.etAddress, 15);
        sViewsWithIds.put(R.id.txtAddressError, 16);
        sViewsWithIds.put(R.id.imgTimeSlot, 17);
        sViewsWithIds.put(R.id.txtTimeSlot, 18);
        sViewsWithIds.put(R.id.etTimeSlot, 19);
        sViewsWithIds.put(R.id.imgAmount, 20);
        sViewsWithIds.put(R.id.txtAmount, 21);
        sViewsWithIds.put(R.id.etAmount, 22);
        sViewsWithIds.put(R.id.imgFloor, 23);
        sViewsWithIds.put(R.id.txtFloor, 24);
        sViewsWithIds.put(R.id.txtElevator, 25);
        sViewsWithIds.put(R.id.txtInterPhone, 26);
        sViewsWithIds.put(R.id.etFloor, 27);
        sViewsWithIds.put(R.id.etElevator, 28);
        sViewsWithIds.put(R.id.etInterPhone, 29);
        sViewsWithIds.put(R.id.etBottomLine, 30);
        sViewsWithIds.put(R.id.clInterphoneCode, 31);
        sViewsWithIds.put(R.id.imgInterphoneCode, 32);
        sViewsWithIds.put(R.id.txtInterphoneCode, 33);
        sViewsWithIds.put(R.id.etInterphoneCode, 34);
        sViewsWithIds.put(R.id.imgDigiCode, 35);
        sViewsWithIds.put(R.id.txtDigiCode1, 36);
        sViewsWithIds.put(R.id.txtDigiCode2, 37);
        sViewsWithIds.put(R.id.etDigiCode1, 38);
        sViewsWithIds.put(R.id.etDigiCode2, 39);
        sViewsWithIds.put(R.id.etDigiCodeBottomLine, 40);
        sViewsWithIds.put(R.id.imgEmail, 41);
        sViewsWithIds.put(R.id.txtEmail, 42);
        sViewsWithIds.put(R.id.etEmail, 43);
        sViewsWithIds.put(R.id.imgInfo, 44);
        sViewsWithIds.put(R.id.txtInfo, 45);
        sViewsWithIds.put(R.id.etInfo, 46);
        sViewsWithIds.put(R.id.llButtons, 47);
    }

    /**
     * Kept in this class instead of the parent. It is filled from slot 4 and gets its inset setup
     * when a full invalidation is handled.
     */
    public final LinearLayout uiCreateTaskLayout;

    /**
     * mapBindings walks the view tree under root once and fills 48 slots, indexed 0 to 47, using
     * the views' tags and sViewsWithIds. The private constructor then casts each slot to its view
     * type.
     */
    public SfsCreateTaskStep3FragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }
    /**
     * Each slot index must match the view type cast here and the parameter order of the parent
     * constructor. A mismatch with the layout throws a ClassCastException at this point.
     */
    private SfsCreateTaskStep3FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then ties the root view
        // to this binding, and invalidateAll makes the first executeBindings apply every binding,
        // including the one-time inset setup.
        this.appBar.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.uiCreateTaskLayout = (LinearLayout) bindings[4];
        this.uiCreateTaskLayout.setTag(null);
        this.uiCreateTaskTitle.setTag(null);
        this.uiErrorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them, leaving only 0x4. The 0x7 and 0x4 tests in
     * executeBindings both include that bit, so every binding runs on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters, observers and executeBindings use.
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
        // Only id 42 is accepted. The view model is stored straight into the field, bit 0x2 is
        // marked and a rebind is requested. Any other id returns false, telling the caller this
        // layout does not own that variable.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel) variable;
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
        // Local field 0 is the ship-from-store LiveData registered in executeBindings. Other ids
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShipFromStoreState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShipFromStoreState(LiveData ViewModelShipFromStoreState, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1 and returns true to request a rebind. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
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
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and is handled by a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShipFromStoreStateValue = null;
        com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel viewModel = mViewModel;
        LiveData viewModelShipFromStoreState = null;

        // A new view model (0x2) can expose a different LiveData, so the LiveData is looked up
        // again and re-registered whenever any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shipFromStoreState
                    viewModelShipFromStoreState = viewModel.getShipFromStoreState();
                }
                // Registering null, when there is no view model or it returns no LiveData, drops
                // the previous observer. The old LiveData then stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelShipFromStoreState);

                // When no LiveData is present, the value stays null and both color adapters
                // receive null.
                if (viewModelShipFromStoreState != null) {
                    // read viewModel.shipFromStoreState.getValue()
                    viewModelShipFromStoreStateValue = (java.lang.String) viewModelShipFromStoreState.getValue();
                }
        }
        // Both adapters receive the same state string, so the app bar and save button always
        // change together.
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelShipFromStoreStateValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.saveButton, viewModelShipFromStoreStateValue);
        }
        // Runs only when the invalidate-all bit is set, as at construction. Setting the view model
        // or a LiveData change never repeats these insetter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.saveButton, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.titleText, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.uiCreateTaskLayout, false, false, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.uiCreateTaskTitle, false, false, false, true, true, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.uiErrorText, false, false, false, true, false, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShipFromStoreState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
