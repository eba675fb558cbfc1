/*
 * Binds a MetadataModel.DropdownInput to a dropdown row. setInput stores the model and marks bit
 * 0x1, invalidateAll marks bit 0x2, and both then request a rebind. executeBindings later takes
 * and clears the flags, reads the color, label, error flag and error resource from the input, and
 * writes them to the title view, the value view and the TextInputLayout through shared adapter
 * functions. The setters and the binding pass share the flag word, so every access to it is
 * synchronized.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.MetadataLabel;
import com.fenratro.mobile.feature.metadata.MetadataModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class DropDownTypeBindingImpl extends DropDownTypeBinding  {

    /**
     * Maps the auto_complete id to slot 4 of the bindings array, so mapBindings puts that untagged
     * view where the constructor casts it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_complete, 4);
    }

    public DropDownTypeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a five-slot array: slots 0 to 3 hold the tagged views,
        // and slot 4 holds the view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DropDownTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AutoCompleteTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        // Once mapBindings has read the binding tags, they are cleared from the views.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.inputLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first full bind; it replaces the all-ones initial value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Overwriting a pending input bit loses nothing,
                // because executeBindings handles both bits under the same mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 23 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows nothing was applied.
        if (23 == variableId) {
            setInput((MetadataModel.DropdownInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setInput(MetadataModel.DropdownInput Input) {
        this.mDropdownInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The input is read as a plain value and none of its fields are observed, so field changes
        // never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setInput that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MetadataModel.DropdownInput input = mDropdownInput;
        String primaryColor = null;
        MetadataLabel label = null;
        boolean hasTitleError = false;
        Integer errorRes = null;
        int errorResValue = 0;

        // Mask 0x3 covers the input bit and the full-refresh bit. With a null input, every value
        // keeps its default: no color, no label and the title hidden, and safeUnbox turns the null
        // error resource into 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (input != null) {
                    // read input.primaryColor
                    primaryColor = input.getPrimaryColor();
                    // read input.label
                    label = input.getLabel();
                    // read input.hasErrorRes
                    hasTitleError = input.getHasErrorRes();
                    // read input.errorRes
                    errorRes = input.getErrorRes();
                }

                // read safeUnbox(errorRes)
                errorResValue = ViewDataBinding.safeUnbox(errorRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdaptersKt.setVisible(this.titleView, hasTitleError);
            // The title view shows the error resource and is visible only when hasErrorRes is
            // true; the value view gets the label.
            TextViewAdaptersKt.setTextRes(this.titleView, errorResValue);
            TextViewAdaptersKt.setMetadataLabel(this.valueView, label);
            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, primaryColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): null
    flag mapping end*/
}
