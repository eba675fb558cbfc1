/*
 * Binds the input dialog layout. The view tree is mapped into three slots: the root FrameLayout, a
 * TextInputLayout and the edit text. setInputText stores the string, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then passes the current string to applyTextInputColors on
 * the TextInputLayout whenever bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

@SuppressWarnings("unchecked")
public class DialogInputBindingImpl extends DialogInputBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit text has an id. Its slot 2 is the view handed to the base constructor,
        // while slot 1 is kept here as mboundView1.
        sViewsWithIds.put(R.id.input, 2);
    }
    public final TextInputLayout mboundView1;

    public DialogInputBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The constructor ends with this call, so the first
                // pass applies the colors even before any text is set, with inputText still null.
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
        // Variable id 26 is the only id accepted; any other id returns false.
        if (26 == variableId) {
            setInputText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setInputText(String inputText) {
        this.mInputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no objects, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inputText = mInputText;

        // 0x3 combines 0x1 (setInputText) and 0x2 (invalidateAll). Example: setInputText alone
        // gives 0x1 & 0x3 = 0x1, so the colors are reapplied with the new text.
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyTextInputColors(this.mboundView1, inputText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputText
        flag 1 (0x2L): null
    flag mapping end*/
}
