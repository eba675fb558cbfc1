/*
 * Shows one filter label. setText stores the string and marks bit 0x1, invalidateAll marks 0x2,
 * and executeBindings writes the current text to the TextView when either bit is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterItemBindingImpl extends FilterItemBinding  {

    public final TextView textView;

    public FilterItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a single slot, which holds the TextView this binding writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 18 is the text variable id; any other id returns false.
        if (18 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The text is a plain String with no observed fields, so only setText or invalidateAll
        // marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setText that arrives mid-pass from being lost: its
            // bit goes into the fresh word and requests another pass.
            mDirtyFlags = 0;
        }
        String text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 is the text bit or the full-refresh bit; a null text is passed to the
            // adapter unchanged.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
