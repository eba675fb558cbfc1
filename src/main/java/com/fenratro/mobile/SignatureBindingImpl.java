/*
 * Binds the signature screen to a SignatureViewModel. The floating button's enabled state follows
 * signatureEnabled, and the app bar and button colors follow theme. The constructor maps a 10-slot
 * view array, clears tags and marks everything dirty. setVariable and the two LiveData change
 * handlers set bits in dirtyFlags. executeBindings takes and clears the bits under the lock,
 * re-reads only the affected values, and applies them. The window-inset setup runs only on a full
 * rebind.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SignatureBindingImpl extends SignatureBinding {

    /**
     * Views with ids but no binding expressions get slots 5 to 9; the description text and
     * signature pad reach the base class through these slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 5);
        sViewsWithIds.put(R.id.guide_end, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.signature, 8);
        sViewsWithIds.put(R.id.signature_pad, 9);
    }

    // Dirty bits: 0x1 signatureEnabled, 0x2 theme, 0x4 viewModel, 0x8 rebind all
    public long dirtyFlags = -1L;
    public final ConstraintLayout contentLayout;

    public SignatureBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are no included layouts, so no include table is passed, and mapBindings fills 10
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots line up with the base-class parameters: 1 app bar, 4 floating button, 7
        // description, 9 signature pad, 2 toolbar.
        super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4],
            (android.widget.TextView) bindings[7],
            (com.github.gcacace.signaturepad.views.SignaturePad) bindings[9],
            (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        Guideline guideEnd = (Guideline) bindings[6];
        Guideline guideStart = (Guideline) bindings[5];
        MaterialCardView signatureCard = (MaterialCardView) bindings[8];
        this.appBar.setTag(null);
        this.fab.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Kept as a field because executeBindings applies insets to it on a full rebind.
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks every bit dirty so the first executeBindings writes all values and sets the
        // insets.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit and lies in every mask executeBindings tests (0xf,
                // 0xd, 0xe, 0x8), so every block runs.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the viewModel variable id; other ids are ignored and return false.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.rounds.signature.SignatureViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is in masks 0xd and 0xe, so a new view model re-reads both LiveData
                // values, but the insets are not set again.
                dirtyFlags |= 0x4L;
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
        // Slot 0 is signatureEnabled and slot 1 is theme, matching the updateLiveDataRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignatureEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignatureEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSignatureEnabled, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets a bit; other field ids report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.lifecycle.LiveData<java.lang.String> ViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes posted while the views are updated are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelSignatureEnabledUnboxed = false;
        com.fenratro.mobile.feature.rounds.signature.SignatureViewModel viewModel = mViewModel;
        java.lang.String viewModelThemeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTheme = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignatureEnabled = null;
        java.lang.Boolean viewModelSignatureEnabledValue = null;

        // 0xf covers every bit, so this outer test only skips reading when nothing at all is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is signatureEnabled, view model and rebind-all; a theme-only change (0x2) skips
            // this read.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.signatureEnabled
                        viewModelSignatureEnabled = viewModel.getSignatureEnabled();
                    }
                    // Re-points observation slot 0 at the current LiveData, or clears the slot
                    // when there is no view model.
                    updateLiveDataRegistration(0, viewModelSignatureEnabled);


                    if (viewModelSignatureEnabled != null) {
                        // read viewModel.signatureEnabled.getValue()
                        viewModelSignatureEnabledValue = viewModelSignatureEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.signatureEnabled.getValue())
                    viewModelSignatureEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignatureEnabledValue);
            }
            // 0xe is theme, view model and rebind-all; a signatureEnabled-only change (0x1) skips
            // this read.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(1, viewModelTheme);


                    if (viewModelTheme != null) {
                        // read viewModel.theme.getValue()
                        viewModelThemeValue = viewModelTheme.getValue();
                    }
            }
        }
        // The theme string colors both the app bar background and the floating button; a null
        // string is passed through to the adapters unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelThemeValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.fab.setEnabled(viewModelSignatureEnabledUnboxed);
        }
        // Only a full rebind (0x8) sets the insets, so this block runs once after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            InsetterBindingAdapters.a(this.contentLayout, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
}
