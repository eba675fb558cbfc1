/*
 * Keeps the views of this layout in step with an SfsConfigurationViewModel. setVariable stores the
 * view model, and a change to its getShipFromStoreState LiveData arrives through onFieldChange;
 * both only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the LiveData's current string and passes it to the
 * PrimaryColorAdaptersKt calls for the app bar, button, three input layouts and two texts. The
 * insetter adapter calls run only when the full-invalidate bit 0x4 is set, which only
 * invalidateAll sets here.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationViewModel;

public class SfsConfigFragmentBindingImpl extends SfsConfigFragmentBinding  {

    /**
     * Pairs each listed R.id view id with a slot number from 9 to 25, one slot per id with no
     * gaps; the table is filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewConfig, 9);
        sViewsWithIds.put(R.id.llFlow, 10);
        sViewsWithIds.put(R.id.txtFlowLabel, 11);
        sViewsWithIds.put(R.id.txtFlowError, 12);
        sViewsWithIds.put(R.id.atxtFlowAutocomplete, 13);
        sViewsWithIds.put(R.id.llHub, 14);
        sViewsWithIds.put(R.id.txtHubLabel, 15);
        sViewsWithIds.put(R.id.txtHubError, 16);
        sViewsWithIds.put(R.id.atxtHubAutocomplete, 17);
        sViewsWithIds.put(R.id.txtPrinterIpLabel, 18);
        sViewsWithIds.put(R.id.txtPrinterIpError, 19);
        sViewsWithIds.put(R.id.etPrinterIp, 20);
        sViewsWithIds.put(R.id.clTestPrinter, 21);
        sViewsWithIds.put(R.id.imgTestPrinter, 22);
        sViewsWithIds.put(R.id.clAccessPhotoLibrary, 23);
        sViewsWithIds.put(R.id.imgAccessPhotoLibrary, 24);
        sViewsWithIds.put(R.id.space20dp, 25);
    }

    /**
     * Hands every view straight to the base constructor and sets no flags, so mDirtyFlags keeps
     * its default 0 and hasPendingBindings reports false until setVariable, invalidateAll or a
     * LiveData change sets a bit.
     */
    public SfsConfigFragmentBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, AutoCompleteTextView atxtFlowAutocomplete, AutoCompleteTextView atxtHubAutocomplete, ExtendedFloatingActionButton btnSave, ConstraintLayout clTestPrinter, ConstraintLayout clAccessPhotoLibrary, TextInputEditText etPrinterIp, ImageView imgTestPrinter, ImageView imgAccessPhotoLibrary, TextInputLayout tilFlow, TextInputLayout tilHub, TextInputLayout tilPrinterIp, MaterialToolbar toolbar, TextView txtFlowLabel, TextView txtFlowError, TextView txtHubLabel, TextView txtHubError, TextView txtPrinterIpLabel) {
        super(bindingComponent, root, appBar, atxtFlowAutocomplete, atxtHubAutocomplete, btnSave, clTestPrinter, clAccessPhotoLibrary, etPrinterIp, imgTestPrinter, imgAccessPhotoLibrary, tilFlow, tilHub, tilPrinterIp, toolbar, txtFlowLabel, txtFlowError, txtHubLabel, txtHubError, txtPrinterIpLabel);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags in one synchronized block means a bit set by another
        // thread while the bindings below run is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every step below sees the same instance
        // even if setVariable replaces mViewModel meanwhile.
        com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationViewModel viewModel = mViewModel;
        java.lang.String viewModelShipFromStorePrimaryColorJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShipFromStoreState = null;

        // Mask 0x7 covers all three bits, so a LiveData change (0x1), a new view model (0x2) or
        // invalidateAll (0x4) each re-read the color; after setVariable the flags are 0x2, and 0x2
        // & 0x7 = 2 runs this block while 0x2 & 0x4 = 0 skips the insetter block.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, so the color string also stays null
                // and is passed on as null.
                if (viewModel != null) {
                    // read viewModel.shipFromStoreState
                    viewModelShipFromStoreState = viewModel.getShipFromStoreState();
                }
                // Registering in local slot 0 is what routes later value changes of this LiveData
                // to onFieldChange with localFieldId 0; doing it on every pass lets a newly set
                // view model's LiveData take over that slot.
                updateLiveDataRegistration(0, viewModelShipFromStoreState);


                if (viewModelShipFromStoreState != null) {
                    // read viewModel.shipFromStoreState.getValue()
                    viewModelShipFromStorePrimaryColorJavaLangObjectNull = viewModelShipFromStoreState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Every adapter call below receives the same string, possibly null.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.firstInputLayout, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.secondInputLayout, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.thirdInputLayout, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextColor(this.firstText, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextColor(this.fifthText, viewModelShipFromStorePrimaryColorJavaLangObjectNull);
        }
        // Entered only on full invalidation, not when just the view model or the LiveData value
        // changes, so these calls do not repeat on each color update.
        if ((dirtyFlags & 0x4L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.fab, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including one from a LiveData change not yet bound, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because it also passes the 0x7
                // test in executeBindings and so re-runs every block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the LiveData registered in executeBindings, is handled; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShipFromStoreState((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShipFromStoreState(LiveData<String> viewModelShipFromStoreState, int fieldId) {
        // Only the BR._all id sets bit 0x1; returning true lets the base class request a rebind,
        // while any other id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 42 is the view model
        if (42 == variableId) {
            // The cast throws ClassCastException for an object of another type; null is accepted
            // and leads to a null color string in executeBindings.
            this.mViewModel = (SfsConfigurationViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Listeners on this binding hear that variable 42 changed, then requestRebind
            // schedules executeBindings with bit 0x2 set.
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            // Any id other than 42 is reported back as not set, leaving the view model and flags
            // untouched.
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShipFromStoreState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
