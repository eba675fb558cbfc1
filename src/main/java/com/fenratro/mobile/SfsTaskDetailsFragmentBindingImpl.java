/*
 * Binds the task-details screen layout to a SfsCreateTaskStep3ViewModel. It recolors the app bar
 * from the view model's ship-from-store state and makes six one-time InsetterBindingAdapters.a
 * calls. The public constructor walks the inflated tree into a 62-slot array, and the private one
 * casts those slots into the superclass's typed fields and then calls invalidateAll to schedule
 * the first pass. setVariable and the LiveData observer only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and decides which views to touch, with
 * each bit's meaning given in the flag mapping at the end of the class.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

public class SfsTaskDetailsFragmentBindingImpl extends SfsTaskDetailsFragmentBinding  {

    /**
     * Maps each view id to its slot in the bindings array so mapBindings can place views that only
     * carry an id; slots 8 through 61 are filled from this table, and slots below 8 are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClientName, 8);
        sViewsWithIds.put(R.id.txtClientName, 9);
        sViewsWithIds.put(R.id.etClientName, 10);
        sViewsWithIds.put(R.id.imgPhone, 11);
        sViewsWithIds.put(R.id.txtPhone, 12);
        sViewsWithIds.put(R.id.etPhone, 13);
        sViewsWithIds.put(R.id.imgAddress, 14);
        sViewsWithIds.put(R.id.txtAddress, 15);
        sViewsWithIds.put(R.id.etAddress, 16);
        sViewsWithIds.put(R.id.txtAddressError, 17);
        sViewsWithIds.put(R.id.imgAmount, 18);
        sViewsWithIds.put(R.id.txtAmount, 19);
        sViewsWithIds.put(R.id.etAmount, 20);
        sViewsWithIds.put(R.id.imgEmail, 21);
        sViewsWithIds.put(R.id.txtEmail, 22);
        sViewsWithIds.put(R.id.etEmail, 23);
        sViewsWithIds.put(R.id.txtDelivery, 24);
        sViewsWithIds.put(R.id.imgProgress, 25);
        sViewsWithIds.put(R.id.txtProgress, 26);
        sViewsWithIds.put(R.id.txtStatus, 27);
        sViewsWithIds.put(R.id.etProgress, 28);
        sViewsWithIds.put(R.id.etStatus, 29);
        sViewsWithIds.put(R.id.etProgressBottomLine, 30);
        sViewsWithIds.put(R.id.imgTimeSlot, 31);
        sViewsWithIds.put(R.id.txtTimeSlot, 32);
        sViewsWithIds.put(R.id.etTimeSlot, 33);
        sViewsWithIds.put(R.id.txtAdditionalInformation, 34);
        sViewsWithIds.put(R.id.imgFloor, 35);
        sViewsWithIds.put(R.id.txtFloor, 36);
        sViewsWithIds.put(R.id.txtElevator, 37);
        sViewsWithIds.put(R.id.txtInterPhone, 38);
        sViewsWithIds.put(R.id.etFloor, 39);
        sViewsWithIds.put(R.id.etElevator, 40);
        sViewsWithIds.put(R.id.etInterPhone, 41);
        sViewsWithIds.put(R.id.etBottomLine, 42);
        sViewsWithIds.put(R.id.clInterphoneCode, 43);
        sViewsWithIds.put(R.id.imgInterphoneCode, 44);
        sViewsWithIds.put(R.id.txtInterphoneCode, 45);
        sViewsWithIds.put(R.id.etInterphoneCode, 46);
        sViewsWithIds.put(R.id.imgDigiCode, 47);
        sViewsWithIds.put(R.id.txtDigiCode1, 48);
        sViewsWithIds.put(R.id.txtDigiCode2, 49);
        sViewsWithIds.put(R.id.etDigiCode1, 50);
        sViewsWithIds.put(R.id.etDigiCode2, 51);
        sViewsWithIds.put(R.id.etDigiCodeBottomLine, 52);
        sViewsWithIds.put(R.id.imgInfo, 53);
        sViewsWithIds.put(R.id.txtInfo, 54);
        sViewsWithIds.put(R.id.etInfo, 55);
        sViewsWithIds.put(R.id.txtItems, 56);
        sViewsWithIds.put(R.id.rvItems, 57);
        sViewsWithIds.put(R.id.txtTechnicalInformation, 58);
        sViewsWithIds.put(R.id.imgTaskId, 59);
        sViewsWithIds.put(R.id.txtTaskId, 60);
        sViewsWithIds.put(R.id.etTaskId, 61);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView02;
    public final android.widget.Space mboundView4;

    public SfsTaskDetailsFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 62 is the array size and must be at least one more than the largest slot used, 61, or a
        // slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    private SfsTaskDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so the argument order must match the superclass
        // constructor's parameters and the slot numbers must agree with sViewsWithIds; a wrong
        // slot gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[55]
            , (android.widget.TextView) bindings[41]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the views this binding owns once they are located; the root instead
        // gets tagged with this binding by setRootTag below.
        this.appBarLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView02 = (android.widget.LinearLayout) bindings[5];
        this.mboundView02.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[6];
        this.mboundView4.setTag(null);
        this.speedDial.setTag(null);
        this.toolbar.setTag(null);
        this.txtHeader.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings also runs the one-time
        // InsetterBindingAdapters.a block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both masks in executeBindings (0x7 and
                // 0x4), so a full pass runs every block.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including the all-ones start value
            // until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted, and the same id is announced through notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel) variable;
            synchronized(this) {
                // Bit 0x2 marks a new view model; it lies inside mask 0x7, so the next pass
                // fetches and re-registers the state LiveData of the new model.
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
                // Local field 0 is the LiveData registered in executeBindings; any other id
                // returns false and causes no rebind.
                return onChangeViewModelShipFromStoreState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShipFromStoreState(androidx.lifecycle.LiveData<java.lang.String> ViewModelShipFromStoreState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, and returning true makes the base
        // class request a rebind; other field ids return false.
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a bit set while this pass runs
            // survives for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShipFromStoreStateGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShipFromStoreState = null;
        com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits; for example, a new LiveData value sets only 0x1, so this
        // block re-reads the value and recolors the app bar while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shipFromStoreState
                    viewModelShipFromStoreState = viewModel.getShipFromStoreState();
                }
                // Registers the LiveData under local field 0 so its changes reach onFieldChange
                // case 0; with no view model it receives null, which drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelShipFromStoreState);


                if (viewModelShipFromStoreState != null) {
                    // read viewModel.shipFromStoreState.getValue()
                    viewModelShipFromStoreStateGet = viewModelShipFromStoreState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The color argument is null when there is no view model or the LiveData has no value
            // yet.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelShipFromStoreStateGet);
        }
        // Bit 0x4 comes only from invalidateAll, so these calls run on the first pass and after
        // each full invalidation, never on a data change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView0, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView02, false, false, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView4, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.speedDial, false, false, false, false, false, true, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.txtHeader, false, false, false, true, false, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShipFromStoreState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
