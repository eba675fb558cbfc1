/*
 * NFC dialog binding with no expressions to evaluate: it carries the views it is given and keeps
 * the pending-binding bookkeeping that ViewDataBinding expects. The mapper builds it from views it
 * has already mapped and then calls invalidateAll. executeBindings only clears the flags, so a
 * rebind changes no view.
 */
package com.fenratro.mobile.controlparameters.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.R;
import com.fenratro.mobile.controlparameters.capture.NfcCaptureControlParameterViewModel;

public class DialogNfcCaptureControlParameterBindingImpl extends DialogNfcCaptureControlParameterBinding  {

    /**
     * Slot numbers for mapBindings; the mapper's casts read the same indices, so changing one side
     * alone hands views of the wrong type to the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.nfcScanningContainer, 2);
        sViewsWithIds.put(R.id.nfcFailedContainer, 3);
        sViewsWithIds.put(R.id.nfcFailedMessage, 4);
        sViewsWithIds.put(R.id.retryNfcButton, 5);
        sViewsWithIds.put(R.id.nfcDisabledContainer, 6);
        sViewsWithIds.put(R.id.enableNfcButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
        sViewsWithIds.put(R.id.nfcNotWorkingButton, 9);
    }

    // dirty flag
    public long mDirtyFlags;

    /**
     * Views arrive already mapped; tag clearing and root registration are done by the mapper after
     * construction.
     */
    public DialogNfcCaptureControlParameterBindingImpl(DataBindingComponent _bindingComponent, View _root,
            Button cancelButton, Button enableNfcButton, LinearLayout nfcDisabledContainer,
            LinearLayout nfcFailedContainer, TextView nfcFailedMessage, Button nfcNotWorkingButton,
            LinearLayout nfcScanningContainer, Button retryNfcButton, TextView titleView) {
        super(_bindingComponent, _root, cancelButton, enableNfcButton, nfcDisabledContainer, nfcFailedContainer,
                nfcFailedMessage, nfcNotWorkingButton, nfcScanningContainer, retryNfcButton, titleView);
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
        // The cast throws ClassCastException for a value of another type; the binding has no field
        // for it, and any other id returns false.
        if (42 == variableId) {
            NfcCaptureControlParameterViewModel viewModel = (NfcCaptureControlParameterViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value works here; it keeps hasPendingBindings true until the requested
            // pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
