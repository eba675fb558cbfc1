/*
 * Binds an SfsAddItemUiModel to a row. setItem stores the model and marks it dirty.
 * executeBindings then copies the name, the quantity as text, and whether minus is enabled into
 * the views. No observable fields are watched, so the views change only after setItem or
 * invalidateAll.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemUiModel;

public class SfsAddItemBindingImpl extends SfsAddItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the plus button is found by id, in slot 4. Slots 0 to 3 come from binding tags,
        // which gives the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plus, 4);
    }

    @SuppressWarnings("deprecation")
    public SfsAddItemBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SfsAddItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            );
        // Clears the binding tags mapBindings used to find these views. The plus button has no tag
        // to clear.
        this.quantityInput.setTag(null);
        this.nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.minusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all. Both it and the item bit 0x1 fall inside mask 0x3, so
                // either one reruns the whole bind.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the item variable id used in setItem. Any other id returns false.
        if (23 == variableId) {
            setItem((SfsAddItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable SfsAddItemUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields to report changes.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemQuantity = null;
        SfsAddItemUiModel item = mItem;
        String itemName = null;
        boolean itemEnableMinus = false;
        int itemQuantityValue = 0;

        // Example: a model with quantity 5 puts "5" in the input. A null item gives a null name, a
        // disabled minus button and the text "0".
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                    itemEnableMinus = item.isMinusEnabled();
                    itemQuantityValue = item.getQuantity();
                }

                itemQuantity = String.valueOf(itemQuantityValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, itemQuantity);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            // Only the minus button's enabled state is bound. The plus button is never changed
            // here.
            this.minusButton.setEnabled(itemEnableMinus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
