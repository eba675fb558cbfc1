/*
 * Concrete binding for fragment_sfs_create_task_step_1. The public constructor has mapBindings
 * gather the layout's views into a 31-slot array, using viewIdIndexMap for slots 6 to 30, and the
 * private constructor hands the slots to the base class in field order. setVariable, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings clears the
 * bits under the lock, reads the view model's getPrimaryColor LiveData and passes its string to
 * the color adapters for the app bar and save button. The insetter calls on four views run only on
 * full invalidation, which the constructor triggers once.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class SfsCreateTaskStep1FragmentBindingImpl extends SfsCreateTaskStep1FragmentBinding {

    /**
     * Maps each R.id to its slot in the bindings array: 25 entries, slots 6 to 30. Slots 0 to 5
     * are not listed; the constructor reads them as the root ConstraintLayout, app bar, toolbar,
     * header text, rootLayout and save button.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.aTxtClientName, 6);
        viewIdIndexMap.put(R.id.txtClientNameError, 7);
        viewIdIndexMap.put(R.id.txtClientNotSelectedError, 8);
        viewIdIndexMap.put(R.id.aTxtPhone, 9);
        viewIdIndexMap.put(R.id.txtPhoneError, 10);
        viewIdIndexMap.put(R.id.aTxtAddress, 11);
        viewIdIndexMap.put(R.id.txtAddressError, 12);
        viewIdIndexMap.put(R.id.rgPaid, 13);
        viewIdIndexMap.put(R.id.rbPaidYes, 14);
        viewIdIndexMap.put(R.id.rbPaidNo, 15);
        viewIdIndexMap.put(R.id.txtPaidError, 16);
        viewIdIndexMap.put(R.id.etAmount, 17);
        viewIdIndexMap.put(R.id.txtAmountError, 18);
        viewIdIndexMap.put(R.id.etEmail, 19);
        viewIdIndexMap.put(R.id.etFloor, 20);
        viewIdIndexMap.put(R.id.rgElevator, 21);
        viewIdIndexMap.put(R.id.rbElevatorYes, 22);
        viewIdIndexMap.put(R.id.rbElevatorNo, 23);
        viewIdIndexMap.put(R.id.rgInterPhone, 24);
        viewIdIndexMap.put(R.id.rbInterPhoneYes, 25);
        viewIdIndexMap.put(R.id.rbInterPhoneNo, 26);
        viewIdIndexMap.put(R.id.etInterphoneCode, 27);
        viewIdIndexMap.put(R.id.etDigiCode1, 28);
        viewIdIndexMap.put(R.id.etDigiCode2, 29);
        viewIdIndexMap.put(R.id.etAdditionalInfo, 30);
    }
    // views
    public final LinearLayout rootLayout;

    /**
     * 31 is the array size, one more than the highest slot, 30, in viewIdIndexMap; a view given a
     * higher slot needs this number raised.
     */
    public SfsCreateTaskStep1FragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, viewIdIndexMap));
    }
    private SfsCreateTaskStep1FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example slot 11 is
        // R.id.aTxtAddress, cast to AutoCompleteTextView and passed as addressAutoComplete. A
        // wrong index or type fails here with ClassCastException.
        super(bindingComponent, root, (AutoCompleteTextView) bindings[11]
            , (AutoCompleteTextView) bindings[6]
            , (AutoCompleteTextView) bindings[9]
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[5]
            , (EditText) bindings[30]
            , (EditText) bindings[17]
            , (EditText) bindings[28]
            , (EditText) bindings[29]
            , (EditText) bindings[19]
            , (EditText) bindings[20]
            , (EditText) bindings[27]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[26]
            , (RadioButton) bindings[25]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[21]
            , (RadioGroup) bindings[24]
            , (RadioGroup) bindings[13]
            , (MaterialToolbar) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            );
        // Clears the tags on the views from slots 0 to 5 once they are held in fields.
        this.appBar.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.headerText.setTag(null);
        // Ties the root view to this binding, so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // Sets the flags to 0x4, so the first executeBindings runs both the color block and the
        // insetter block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 also passes the 0x7 test, so one full pass covers
                // any bits it replaces.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, since the constructor
        // leaves 0x4 pending.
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
        // variable id 42 is the view model
        if (42 == variableId) {
            // The cast throws ClassCastException for another type; a null view model leaves the
            // color string null in executeBindings.
            this.mViewModel = (com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Announces the change of variable 42, then schedules executeBindings with bit 0x2
            // set.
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
        // Slot 0 is the only observed field, registered in executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrimaryColor, int fieldId) {
        // Only BR._all marks bit 0x1; true lets the base class request a rebind.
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
        // Snapshot and reset happen together under the lock, so bits set during the pass below
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel viewModel = mViewModel;
        java.lang.String viewModelPrimaryColorJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor = null;

        // A color change alone gives flags 0x1: 0x1 & 0x7 = 1 runs this block and the adapters,
        // while 0x1 & 0x4 = 0 skips the insetter calls.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a view model the LiveData and its value stay null.
                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                // Runs on every pass so slot 0 follows whichever LiveData the current view model
                // returns.
                updateLiveDataRegistration(0, viewModelPrimaryColor);


                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.getValue()
                    viewModelPrimaryColorJavaLangObjectNull = viewModelPrimaryColor.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both adapter calls receive the same string, which may be null.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelPrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.saveButton, viewModelPrimaryColorJavaLangObjectNull);
        }
        // Entered only after invalidateAll, here once from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.saveButton, false, false, false, true, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.rootLayout, false, false, false, true, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.headerText, false, false, false, true, false, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPrimaryColor()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
