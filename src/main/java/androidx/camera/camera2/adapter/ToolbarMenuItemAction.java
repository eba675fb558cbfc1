/*
 * Turns a toolbar menu click into one of four screen actions, chosen by the kind given at
 * construction. The constructor stores kind, owner and value unchanged. onMenuItemClick then casts
 * owner and value to the pair of types that kind expects. Kind 13 enters barcode search mode.
 * Kinds 14 and 15 log the click and clear a signature pad. Every other kind resets the
 * reason-selection input.
 */
package androidx.camera.camera2.adapter;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.halcyonmobile.android.common.extensions.view.ViewExtensionsKt;
import com.fenratro.mobile.AssignBarcodeToRoundFragmentBinding;
import com.fenratro.mobile.DispatcherSignatureBinding;
import com.fenratro.mobile.R;
import com.fenratro.mobile.SignatureBinding;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundFragment;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel;
import com.fenratro.mobile.feature.rounds.signature.SignatureFragment;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureFragment;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel;

/**
 * One holder for the toolbar menu callbacks. kind picks the behaviour, and owner and value hold two captured
 * values whose types depend on kind.
 */
public final class ToolbarMenuItemAction implements Toolbar.OnMenuItemClickListener {
    /**
     * Only 13, 14 and 15 have their own branch, so any other number, 0 included, runs the
     * reason-selection reset.
     */
    public final int kind;
    /**
     * For kind 13 this is the view binding; for 14, 15 and the default it is the fragment.
     */
    public final Object owner;
    public final Object value;

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        switch (i) {
            case 13:
                // Kind 13 swaps the usual order: owner is the binding and value the fragment.
                AssignBarcodeToRoundFragmentBinding assignBarcodeToRoundFragmentBinding = (AssignBarcodeToRoundFragmentBinding) owner;
                AssignBarcodeToRoundFragment assignBarcodeToRoundFragment = (AssignBarcodeToRoundFragment) value;
                // Returning false leaves the click unconsumed, so this listener handles only the
                // search item.
                if (menuItem.getItemId() != R.id.search) {
                    return false;
                }
                TextInputEditText textInputEditText = assignBarcodeToRoundFragmentBinding.barcodeInput;
                // Calling getClass() on a null barcodeInput throws NullPointerException before
                // focus is requested.
                textInputEditText.getClass();
                ViewExtensionsKt.focusInput(textInputEditText);
                AssignBarcodeToRoundViewModel viewModel = assignBarcodeToRoundFragment.getViewModel();
                ((FenratroLogService) viewModel.getLogService()).logUserAction("AssignBarcodeToRoundViewModel", "onEnterSearchModeClicked");
                // The view model learns that the keyboard should show only after the input already
                // has focus and the action is logged.
                viewModel.getKeyboardVisible().setValue(Boolean.TRUE);
                return true;
            // The item id is not checked, so any menu item clears the pad.
            case 14:
                SignatureFragment signatureFragment = (SignatureFragment) owner;
                SignatureBinding signatureBinding = (SignatureBinding) value;
                ((FenratroLogService) signatureFragment.getLogService()).logUserAction("SignatureFragment", "onClearClicked");
                signatureBinding.signaturePad.clear();
                return true;
            // Kind 15 follows kind 14 with the dispatcher fragment and binding, and it also
            // ignores which item was clicked.
            case 15:
                DispatcherSignatureFragment dispatcherSignatureFragment = (DispatcherSignatureFragment) owner;
                DispatcherSignatureBinding dispatcherSignatureBinding = (DispatcherSignatureBinding) value;
                ((FenratroLogService) dispatcherSignatureFragment.getLogService()).logUserAction("DispatcherSignatureFragment", "onClearClicked");
                dispatcherSignatureBinding.signaturePad.clear();
                return true;
            // Any kind outside 13 to 15 lands here. If owner or value has another type, the cast
            // fails with ClassCastException at click time.
            default:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) value;
                ReasonSelectionViewModel reasonSelectionViewModel = ((ReasonSelectionFragment) owner).getReasonSelectionViewModel();
                ((FenratroLogService) reasonSelectionViewModel.getLogService()).logInfo("ReasonSelectionViewModel", "[MOB-2633] onClearProvidedData()");
                // The image is reset to Uri.EMPTY, not null, and the custom reason to an empty
                // string; then the text field is cleared.
                reasonSelectionViewModel.getImageUriData().setValue(Uri.EMPTY);
                reasonSelectionViewModel.getCustomReason().setValue("");
                materialAutoCompleteTextView.setText(null);
                return true;
        }
    }

    /**
     * General form: owner and value are each cast per kind in the method that reads them.
     */
    public ToolbarMenuItemAction(Object owner, int i, Object value) {
        // No checks run here, so a kind that does not match its objects only fails when a click
        // reaches the casts.
        this.kind = i;
        this.owner = owner;
        this.value = value;
    }
}
