/*
 * Turns an editor action on the add-barcode input field into a barcode submission. When the
 * keyboard sends a submit action, the trimmed field text goes to the adapter's item-click
 * callback, and the field is then cleared for the next barcode. The binding is cast to
 * AddBarcodeBinding each time an event arrives.
 */
package com.fenratro.mobile.feature.metadata.barcode;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.AddBarcodeBinding;

import kotlin.text.StringsKt;

public final
class BarcodeInputEditorActionListener implements TextView.OnEditorActionListener {

    public final BarcodeListAdapter adapter;
    /**
     * This must be an AddBarcodeBinding, because onEditorAction casts it to that type before
     * reading inputEditText.
     */
    public final ViewDataBinding binding;

    public
    BarcodeInputEditorActionListener(ViewDataBinding viewDataBinding, BarcodeListAdapter barcodeListAdapter) {
        this.binding = viewDataBinding;
        this.adapter = barcodeListAdapter;
    }

    @Override
    public final
    boolean onEditorAction(TextView textView, int i3, KeyEvent keyEvent) {
        // Only the Done, Go and Next actions or an Enter key press submit the barcode
        if (i3 != EditorInfo.IME_ACTION_DONE && i3 != EditorInfo.IME_ACTION_GO && i3 != EditorInfo.IME_ACTION_NEXT && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }
        AddBarcodeBinding addBarcodeBinding = (AddBarcodeBinding) this.binding;
        Editable text = addBarcodeBinding.inputEditText.getText();
        if (text != null) {
            String barcode = StringsKt.trim(text.toString()).toString();
            // Text of only spaces trims to an empty string, so nothing is submitted or cleared,
            // but the action is still reported as handled.
            if (barcode.length() > 0) {
                this.adapter.getOnItemClick().invoke(barcode);
                Editable current = addBarcodeBinding.inputEditText.getText();
                if (current != null) {
                    current.clear();
                }
            }
        }
        return true;
    }
}
