/*
 * Binds one selectable item-type row with a quantity stepper to an
 * ItemTypeSelectableWithQuantityUiModel. setItem stores the model, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits and clears them. It then reads every field from the model, or uses defaults when the model
 * is null, and writes the type name, quantity text, icon and both buttons in one pass. The
 * selection flag decides whether the icon shows. The quantity controls also need the model to
 * report them visible.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.ItemTypeSelectableWithQuantityUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class ItemTypeSelectableWithQuantityRowBindingImpl extends ItemTypeSelectableWithQuantityRowBinding {
    /**
     * Pending-change bits: 0x1 after setItem and 0x2 after invalidateAll. They are read and reset
     * to zero under the instance lock in executeBindings.
     */
    public long mDirtyFlags;

    public ItemTypeSelectableWithQuantityRowBindingImpl(DataBindingComponent component, View view, TextView view1,
            ImageView view2, MaterialButton button, MaterialButton button1, LinearLayout layout, TextView view3) {
        super(component, view, view1, view2, button, button1, layout, view3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bit is replaced. 0x2 alone still
                // falls inside the 0x3 mask that executeBindings tests, so every view is rewritten
                // on the next pass.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 23 is the id this binding accepts for its item variable. Any other id leaves the
            // binding untouched and returns false.
            if (23 == variableId) {
                setItem((ItemTypeSelectableWithQuantityUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(ItemTypeSelectableWithQuantityUiModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 23 that setVariable matches is announced to property-change listeners.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the model is observed, so changes inside an existing model never trigger a
        // rebind. New data has to arrive through setItem.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. A setItem that lands during binding
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemTypeSelectableWithQuantityUiModel item = this.mItem;
        // Hidden quantity controls become INVISIBLE rather than GONE, so they keep their space in
        // the row.
        int hiddenVisibility = View.INVISIBLE;
        String itemQuantityText = null;
        int quantityVisibility = 0;
        boolean itemIsEnabled;
        boolean itemIsHidden;
        int selectionVisibility;
        String itemTypeNameText;
        String itemColor;
        boolean itemIsPlusEnabled;

        if ((dirtyFlags & 0x3L) != 0L) {
            boolean itemIsVisible;
            int itemQuantity;
            boolean hasSelectedItem;
            // A null model gives null texts, no selection, disabled buttons and quantity 0. The
            // row then shows no name, an invisible icon and an invisible "0".
            if (item != null) {
                itemIsEnabled = item.isMinusEnabled();
                itemIsPlusEnabled = item.isPlusEnabled();
                itemColor = item.getSelectedColor();
                itemTypeNameText = item.getItemTypeName();
                itemIsVisible = item.getQuantityControlsVisible();
                itemQuantity = item.getQuantity();
                hasSelectedItem = item.getSelected();
            } else {
                itemColor = null;
                itemTypeNameText = null;
                hasSelectedItem = false;
                itemIsEnabled = false;
                itemIsPlusEnabled = false;
                itemIsVisible = false;
                itemQuantity = 0;
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                dirtyFlags |= hasSelectedItem ? 0x8L : 0x4L;
            }
            itemIsHidden = !itemIsVisible;
            // The int is rendered as plain digits, for example "3" for a quantity of 3.
            itemQuantityText = String.valueOf(itemQuantity);
            // Unselected rows use INVISIBLE, so the icon keeps its slot and the name does not
            // shift when the selection toggles.
            if (hasSelectedItem) {
                selectionVisibility = View.VISIBLE;
            } else {
                selectionVisibility = View.INVISIBLE;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= !itemIsVisible ? 0x20L : 0x10L;
            }
        } else {
            itemColor = null;
            itemTypeNameText = null;
            selectionVisibility = 0;
            itemIsEnabled = false;
            itemIsPlusEnabled = false;
            itemIsHidden = false;
        }
        long changed = dirtyFlags & 0x3L;
        if (changed != 0L) {
            // Quantity and buttons follow the selection only while the item is visible
            quantityVisibility = !itemIsHidden ? selectionVisibility : hiddenVisibility;
        }
        // Every view is written whenever either bit is set. For example, a selected model with
        // visible controls, quantity 2, isMinusEnabled false and isPlusEnabled true shows the icon
        // and "2", with the minus button visible but disabled and the plus button enabled.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.quantityText, itemQuantityText);
            this.quantityText.setVisibility(quantityVisibility);
            this.iconView.setVisibility(selectionVisibility);
            // The tint comes from the model's selected colour string, which is null when there is
            // no model.
            PrimaryColorAdaptersKt.applyImageTint(this.iconView, itemColor);
            this.decrementButton.setEnabled(itemIsEnabled);
            this.decrementButton.setVisibility(quantityVisibility);
            this.incrementButton.setEnabled(itemIsPlusEnabled);
            this.incrementButton.setVisibility(quantityVisibility);
            TextViewBindingAdapter.setText(this.typeNameText, itemTypeNameText);
        }
    }
}
